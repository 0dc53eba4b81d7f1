/*
 * Shows a step screen of the CV-creation flow and sends the user onward or out of the flow. The
 * view model is shared with the hosting activity, and its progress flag shows or hides the loader
 * overlay. System back and the back icon act the same way: the home activity opens when the host
 * activity's comingFrom is "AddCvFragment", and otherwise the activity finishes. The Next button
 * always goes to the profile picture screen. A private method picks a destination from the cached
 * user and basic details instead.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.databinding.FragmentStepsScreenBinding
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.utils.NavigationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StepsScreenFragment: Hilt_StepsScreenFragment() {

    /**
     * Set in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentStepsScreenBinding

    /**
     * Scoped to the hosting activity, so other fragments of the same activity that use
     * activityViewModels see this same instance and its data.
     */
    private val viewModelCommon: CVCreateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStepsScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created enabled, so it takes system back presses as soon as it is registered.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A detached fragment has no activity to cast. The cast throws ClassCastException
                // if the host is not CVCreateActivity.
                if (activity != null && isAdded) {
                    if ((activity as CVCreateActivity).comingFrom != null) {
                        if ((activity as CVCreateActivity).comingFrom == "AddCvFragment") {
                            NavigationUtils.callHomeActivity(requireActivity(), 0)
                        } else {
                            activity?.finish()
                        }
                    } else {
                        activity?.finish()
                    }
                }
            }
        }
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks do not pile up when the view is recreated.
        dispatcher.addCallback(viewLifecycleOwner, callback)

        binding.ivBack.setOnClickListener {
            if (activity != null && isAdded) {
                if ((activity as CVCreateActivity).comingFrom != null) {
                    if ((activity as CVCreateActivity).comingFrom == "AddCvFragment") {
                        NavigationUtils.callHomeActivity(requireActivity(), 0)
                    } else {
                        requireActivity().finish()
                    }
                } else {
                    requireActivity().finish()
                }
            }
        }
        binding.btnNext.setOnClickListener {
            findNavController().navigate(R.id.action_stepsScreenFragment_to_profilePictureFragment)
        }

        // Observed with the view's lifecycle, so updates stop once the view is destroyed. true
        // shows the overlay and false hides it.
        viewModelCommon.progress.observe(viewLifecycleOwner)
        {
            when (it) {
                true -> binding.loader.loaderOverlay.visibility=View.VISIBLE
                false -> binding.loader.loaderOverlay.visibility=View.GONE
            }
        }
    }

    /**
     * Checks in priority order. A completion of exactly 34 comes first, then a missing profile
     * picture, then complete location data. For example, completion 34 with introduction_video ""
     * leads to the intro video screen.
     */
    private fun navigateToNextScreen() {
        val userDetailsResource = viewModelCommon._userDetails.value
        val userDetails = userDetailsResource?.data
        val basicDetailsResource = viewModelCommon._basicDetails.value
        val basicDetails = basicDetailsResource?.data

        if (userDetails != null && basicDetails != null) {
            if (userDetails.data.basic_profile_completion != null  && userDetails.data.basic_profile_completion == 34) {
                if (userDetails.data.introduction_video == null || userDetails.data.introduction_video!!.isEmpty()) {
                    findNavController().navigate(R.id.action_stepsScreenFragment_to_introVideoFragment)
                } else {
                    findNavController().navigate(R.id.action_stepsScreenFragment_to_educationDetailsFragment)
                }
            } else if (userDetails.data.profile_picture == null) {
                findNavController().navigate(R.id.action_stepsScreenFragment_to_profilePictureFragment)
            } else if (userDetails.data.country_living_in_id > 0
                && basicDetails.data.nationality > 0
                && basicDetails.data.street_address != null
                && basicDetails.data.get_preferred_locations != null && basicDetails.data.get_preferred_locations.isNotEmpty()
                && basicDetails.data.timezone_id != 0) {
                findNavController().navigate(R.id.action_stepsScreenFragment_to_basicDetailsFragment)
            } else {
                findNavController().navigate(R.id.action_stepsScreenFragment_to_locationDetailsFragment)
            }
        } else {
            // Used when either cached resource, or its data, is still null.
            findNavController().navigate(R.id.action_stepsScreenFragment_to_profilePictureFragment)        }
    }
}

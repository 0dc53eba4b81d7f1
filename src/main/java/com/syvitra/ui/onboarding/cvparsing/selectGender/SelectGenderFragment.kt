/*
 * Runs the gender step of the CV-parsing onboarding flow: the user picks one of two options, the
 * choice is sent through SelectGenderViewModel, and the reply decides which onboarding screen
 * comes next. The selection lives in the string field gender, which the click listeners write and
 * updateGender and the observer read. onCreateView wires the listeners and onViewCreated starts
 * observing. Next calls updateGender, and the observer then answers the LOADING, SUCCESS and ERROR
 * states that the view model posts.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentSelectGenderBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

@AndroidEntryPoint(Fragment::class)
class SelectGenderFragment : Hilt_SelectGenderFragment() {
    /**
     * Kept across view recreation and inflated only while null, so a fragment that returns from
     * the back stack keeps the same view tree and its highlighted option.
     */
    private var selectGenderBinding: FragmentSelectGenderBinding? = null
    private val viewModel: SelectGenderViewModel by viewModels()
    // "0" = none selected, "1" = male, "2" = female
    private var gender: String = "0"

    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (selectGenderBinding == null) {
            selectGenderBinding =
                FragmentSelectGenderBinding.inflate(inflater)
        }
        // Runs on every onCreateView, so the listeners are attached again to the reused binding.
        listeners()
        return selectGenderBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransitionManager.beginDelayedTransition(selectGenderBinding!!.root)
        observers()
    }

    private fun listeners() {
        selectGenderBinding!!.btnNext.setEnabled(false)
        // Handle hardware back button click
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up each time the view is created again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // Handle on-screen back button click
        selectGenderBinding!!.btnBack.setOnClickListener { v: View? ->
            findNavController().navigateUp()
        }
        // Restores the button state from the current selection, so a user coming back with "1" or
        // "2" can press Next without picking again.
        selectGenderBinding!!.btnNext.setEnabled(gender != "0")
        selectGenderBinding!!.btnNext.setOnClickListener { view: View? ->
            if (gender.isNotEmpty() && gender != "0") {
                updateGender()
            }
        }
        selectGenderBinding!!.llMale.setOnClickListener {
            // Does nothing if male is already selected, so a choice can be switched to the other
            // option but never cleared back to "0".
            if (gender == "0" || gender == "2") {
                selectGenderBinding!!.llMale.setBackgroundResource(R.drawable.bk_access_selected_with_stroke)
                selectGenderBinding!!.ivSelectedMale.setVisibility(View.VISIBLE)
                selectGenderBinding!!.llFemale.setBackgroundResource(R.drawable.selection_black_border_thin_bg)
                selectGenderBinding!!.ivSelectedFemale.setVisibility(View.INVISIBLE)
                gender = "1"
                selectGenderBinding!!.btnNext.setEnabled(true)
            }
        }
        selectGenderBinding!!.llFemale.setOnClickListener {
            if (gender == "0" || gender == "1") {
                selectGenderBinding!!.llMale.setBackgroundResource(R.drawable.selection_black_border_thin_bg)
                selectGenderBinding!!.ivSelectedMale.setVisibility(View.INVISIBLE)
                selectGenderBinding!!.llFemale.setBackgroundResource(R.drawable.bk_access_selected_with_stroke)
                selectGenderBinding!!.ivSelectedFemale.setVisibility(View.VISIBLE)
                gender = "2"
                selectGenderBinding!!.btnNext.setEnabled(true)
            }
        }
    }

    private fun observers() {
        viewModel._updateDetails.observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    selectGenderBinding!!.loader.loaderOverlay.setVisibility(View.GONE)
                    // Any value other than "1" is reported as FEMALE, which holds because the
                    // request is only sent with "1" or "2".
                    if (gender == "1") {
                        MoEAnalyticsHelper.setGender(
                            requireContext(),
                            UserGender.MALE
                        )
                    } else {
                        MoEAnalyticsHelper.setGender(
                            requireContext(),
                            UserGender.FEMALE
                        )
                    }
                    // Continue with the first onboarding step that is still incomplete
                    val getBasicDetail = res.data
                    // The checks run in order and the first unset field picks the destination. For
                    // example, with an address present and country_living_in_id equal to 0, the
                    // country screen opens even if later fields are also empty. When every field
                    // is filled, the flow goes on to total experience.
                    if (getBasicDetail?.data?.street_address == null) {
                        findNavController().navigate(R.id.homeAddressFragment)
                    } else if (getBasicDetail.data?.country_living_in_id == 0) {
                        findNavController().navigate(R.id.selectCountryLivinginFragment)
                    } else if (getBasicDetail.data?.number_of_dependents == null) {
                        findNavController().navigate(R.id.noDependentFragment)
                    } else if (getBasicDetail.data?.is_passport_valid == null) {
                        findNavController().navigate(R.id.validPassportFragment)
                    } else if (getBasicDetail.data?.introduction_video == null) {
                        findNavController().navigate(R.id.introVideoFragment)
                    } else if ((getBasicDetail.data?.choose_preferred_location_id == null) || (getBasicDetail.data?.choose_preferred_location_id == 0)) {
                        findNavController().navigate(R.id.selectPreferredLocationFragment)
                    } else {
                        findNavController().navigate(R.id.totalExperienceFragment)
                    }
                }

                Status.LOADING -> {
                    selectGenderBinding!!.loader.loaderOverlay.setVisibility(View.VISIBLE)
                }

                Status.ERROR -> {
                    selectGenderBinding!!.loader.loaderOverlay.setVisibility(View.GONE)
                    // A null message becomes the text "null" before it is handed to the error
                    // handler.
                    val msg = res.message.toString()
                    ApiUtil.manageApiErrorR(msg, requireContext(), requireActivity())
                }

                else -> {}
            }
        }
    }

    private fun updateGender() {
        // LinkedHashMap keeps the fields in insertion order: gender_id first, then userid.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["gender_id"] = gender
        map["userid"] = Prefs.getStringValues(requireContext(), "id").toString()
        // Also stores the numeric code on CVParsingNewActivity, so "2" becomes 2 there, before the
        // request is made.
        CVParsingNewActivity.genderId = gender.toInt()
        // Check user is sign in
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
        val token = sharedPreferences.getString("token", null)
        // The request is sent only when a non-empty token is stored and the network is available;
        // otherwise Next does nothing visible and no loader appears.
        if (token != null && !token.isEmpty()) {
            val mToken =
                sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                // Launched in the fragment's lifecycleScope, so the call is cancelled if the
                // fragment is destroyed.
                lifecycleScope.launch { viewModel.updateBasicDetails(mToken, map) }
            }
        }
    }
}

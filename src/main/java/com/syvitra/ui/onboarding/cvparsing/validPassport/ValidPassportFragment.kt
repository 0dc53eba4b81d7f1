/*
 * Asks the user whether they hold a valid passport, keeps the answer as a string flag, and sends
 * it to the backend before moving on through onboarding. Tapping Yes or No restyles both tiles and
 * enables Next. Next builds a request map and passes it with the saved token to the view model's
 * updateBasicDetails. The fragment observes the view model's _updateDetails LiveData: loading
 * shows an overlay, success records an analytics attribute and picks the next screen from the
 * returned data, and error hands the message to ApiUtil.manageApiErrorR.
 */
package com.syvitra.ui.onboarding.cvparsing.validPassport

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentValidPassportBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ValidPassportFragment : Hilt_ValidPassportFragment() {
    private lateinit var validPassportBinding: FragmentValidPassportBinding
    private val viewModel: SelectGenderViewModel by viewModels()
    /**
     * "-1" means no choice yet, "1" means Yes and "0" means No; being a fragment field, it
     * outlives a recreated view along with the binding.
     */
    private var validPassport: String = "-1"
    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the existing binding when the view is recreated
        if (!::validPassportBinding.isInitialized) {
            validPassportBinding = FragmentValidPassportBinding.inflate(inflater)
        }
        // Runs on every onCreateView, so the click listeners are set again on the reused binding
        // each time the view is created.
        listeners()
        return validPassportBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps Next disabled until a choice exists and re-enables it when the view is recreated
        // after a choice was made.
        validPassportBinding.btnNext.isEnabled = validPassport != "-1"
        observers()
    }

    private fun listeners() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // system back and the on-screen back button both navigate up.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    findNavController().navigateUp()
                }
            })
        validPassportBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        validPassportBinding.btnNext.setOnClickListener {
            // Stops Next from sending anything until Yes or No has been picked.
            if (validPassport.isNotEmpty() && validPassport != "-1") {
                updateValidPassport()
            }
        }
        validPassportBinding.llYes.setOnClickListener {
            // Only acts when Yes is not already selected, so repeated taps do nothing; No switches
            // to its unselected drawable.
            if (validPassport == "-1" || validPassport == "0") {
                validPassportBinding.llYes.setBackgroundResource(R.drawable.green_stroke_rect_selected)
                validPassportBinding.ivSelectedYes.visibility = View.VISIBLE
                validPassportBinding.llNo.setBackgroundResource(R.drawable.bg_red_stroke_rounded_corners_transparent_solid)
                validPassportBinding.ivSelectedNo.visibility = View.GONE
                validPassport = "1"
                validPassportBinding.btnNext.isEnabled = true
            }
        }
        validPassportBinding.llNo.setOnClickListener {
            // Mirror of the Yes handler: Yes takes its plain drawable and No takes the selected
            // one.
            if (validPassport == "-1" || validPassport == "1") {
                validPassportBinding.llYes.setBackgroundResource(R.drawable.green_stroke_rect)
                validPassportBinding.ivSelectedYes.visibility = View.GONE
                validPassportBinding.llNo.setBackgroundResource(R.drawable.bg_red_stroke_rounded_corners)
                validPassportBinding.ivSelectedNo.visibility = View.VISIBLE
                validPassport = "0"
                validPassportBinding.btnNext.isEnabled = true
            }
        }
    }

    private fun observers() {
        // Observed with viewLifecycleOwner so updates stop once the view is gone.
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    validPassportBinding.loader.loaderOverlay.visibility = View.GONE

                    // Any value other than "1" is reported as "Not valid".
                    if (validPassport == "1")
                        MoEAnalyticsHelper.setUserAttribute(requireContext(),"Passport valid","Valid")
                    else
                        MoEAnalyticsHelper.setUserAttribute(requireContext(),"Passport valid","Not valid")


                    // A null introduction_video leads to the intro video screen. Otherwise a
                    // location id of 0 or null leads to the preferred-location screen, and any
                    // other id leads to total experience. For example, a video present with
                    // location id 0 goes to selectPreferredLocationFragment.
                    if (it?.data?.data?.introduction_video == null) {
                        findNavController().navigate(R.id.introVideoFragment)
                    } else {
                        if (it?.data?.data?.choose_preferred_location_id == 0 || it?.data?.data?.choose_preferred_location_id == null) {
                            findNavController().navigate(R.id.selectPreferredLocationFragment)
                        } else {
                            findNavController().navigate(R.id.totalExperienceFragment)
                        }
                    }

                }

                Status.ERROR -> {
                    validPassportBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    validPassportBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {

                }
            }
        }
    }


    private fun updateValidPassport() {
        val update: MutableMap<String, String> = mutableMapOf()
        // The request carries only the choice and the user id read from Prefs under "id".
        update["is_valid_passport"] = validPassport
        update["userid"] = Prefs.getStringValues(requireContext(), "id").toString()

        // Save the passport validity state in CVParsingNewActivity
        CVParsingNewActivity.isPassportValid = validPassport.toInt()

        // With no saved token or no network, nothing is sent and no loader appears, but the
        // activity's isPassportValid has already been set above.
        val token =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("token", null)
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                // Launched in lifecycleScope, so the call is cancelled if the fragment is
                // destroyed.
                lifecycleScope.launch {
                    viewModel.updateBasicDetails(token, update)
                }
            }
        }
    }

}

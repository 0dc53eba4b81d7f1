/*
 * Collects the user's number of dependents during onboarding and picks the next onboarding screen
 * from what the server returns. onCreateView creates the binding and wires the listeners, and
 * onViewCreated disables Next and starts observing the view model. Typing enables Next. A click
 * saves the trimmed value on CVParsingNewActivity and sends it with the stored user id through
 * SelectBirthDateViewModel.updateBasicDetails. The observer shows the loader while loading and
 * routes on success.
 */
package com.syvitra.ui.onboarding.cvparsing.noDependent

import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentNoDependentBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NoDependentFragment : Hilt_NoDependentFragment() {

    private lateinit var noDependentBinding: FragmentNoDependentBinding

    @Inject
    lateinit var networkHandler: NetworkHandler

    private val viewModel : SelectBirthDateViewModel by viewModels()
    //--------------------------------override method----------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (!::noDependentBinding.isInitialized) {
            noDependentBinding = FragmentNoDependentBinding.inflate(inflater)
        }
        listeners()
        return noDependentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next starts disabled, and only the text watcher below turns it on.
        noDependentBinding.btnNext.isEnabled  = false
        observers()
    }

    //--------------------------------custom method-----------------------------------------------------------
    private fun listeners(){
        val onBackPressedCallback  =object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // system back then navigates up like btnBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        noDependentBinding.etNoDependent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any "required" error from an earlier empty submit is cleared as soon as the text
                // changes.
                noDependentBinding.tilNoDependent.error = null
                // For example, deleting the last digit gives "" and disables Next, and typing "2"
                // enables it.
                noDependentBinding.btnNext.isEnabled  = (!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        noDependentBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        noDependentBinding.btnNext.setOnClickListener {
            // This guards a click made while the field is empty by showing the required-field
            // error instead of sending anything.
            if (noDependentBinding.etNoDependent.text!!.isNotEmpty()) {
                updateNoDependent()
            } else {
                noDependentBinding.tilNoDependent.error = resources.getString(R.string.number_of_dependents_is_required)
            }
        }
    }

    private fun observers(){
        // A null emission leaves the status null, so it matches none of the branches and is
        // ignored.
        viewModel._updateDetails.observe(viewLifecycleOwner){
            when(it?.status)
            {
                Status.SUCCESS -> {
                    noDependentBinding.loader.loaderOverlay.visibility = View.GONE

                    MoEAnalyticsHelper.setUserAttribute(requireContext(), "Number of dependents", noDependentBinding.etNoDependent.text.toString().trim())

                    // Missing steps are checked in a fixed order: passport validity, then intro
                    // video, then preferred location, and otherwise total experience. For example,
                    // with a passport value, a video and a location id of 0, the user goes to
                    // selectPreferredLocationFragment.
                    if(it.data?.data?.is_passport_valid == null)
                    {
                        findNavController().navigate(R.id.validPassportFragment)
                    }
                    else{
                        if (it.data?.data?.introduction_video == null) {
                            findNavController().navigate(R.id.introVideoFragment)
                        }
                        else
                        {
                            // A missing or zero location id means no preferred location was chosen yet
                            if(it.data?.data?.choose_preferred_location_id == null || it.data?.data?.choose_preferred_location_id == 0)
                            {
                                findNavController().navigate(R.id.selectPreferredLocationFragment)
                            }
                            else{
                                findNavController().navigate(R.id.totalExperienceFragment)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    noDependentBinding.loader.loaderOverlay.visibility = View.GONE
                    // The loader is hidden first, and then the error text is passed to ApiUtil
                    // along with the context and activity.
                    ApiUtil.manageApiErrorR(it.message.toString(), requireContext(), requireActivity())
                }
                Status.LOADING -> {
                    noDependentBinding.loader.loaderOverlay.visibility = View.VISIBLE

                }
                else -> {}
            }
        }
    }

    private fun updateNoDependent(){
        val map = mutableMapOf<String, String>()
        map["number_of_dependents"] = noDependentBinding.etNoDependent.text.toString().trim()
        // The user id is read from Prefs under the key "id" and sent as "userid" next to
        // "number_of_dependents".
        map["userid"] = Prefs.getStringValues(requireContext(), "id").toString()

        // This value is stored on the activity before any request is made, so it is kept even when
        // the request below is skipped.
        CVParsingNewActivity.numberOfDependents = noDependentBinding.etNoDependent.text.toString().trim()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A request is sent only when a non-empty saved token exists and the network is available;
        // otherwise the click does nothing more.
        if (!sharedPreferences.getString("token", null).isNullOrEmpty()) {
            val token = sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()){
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed.
                lifecycleScope.launch {
                    viewModel.updateBasicDetails(token,map)
                }
            }
        }
    }

}

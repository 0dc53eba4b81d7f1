/*
 * Collects a street address during onboarding, checks it locally, sends it to the server through
 * the view model, and then opens the first onboarding step that is still incomplete. onCreateView
 * sets up the view and its input handlers, and onViewCreated subscribes to the view model's update
 * result. A valid Next click calls updateNoDependent, which sends the address with the stored user
 * id and token. The observer shows the loader while loading, records the address for analytics and
 * navigates on success, and passes errors to ApiUtil. The address is also copied into
 * CVParsingNewActivity.streetAddress for other screens to read.
 */
package com.syvitra.ui.onboarding.cvparsing.address

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.preference.PreferenceManager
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
import com.syvitra.databinding.FragmentHomeAddressBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HomeAddressFragment : Hilt_HomeAddressFragment() {

    private lateinit var binding: FragmentHomeAddressBinding
    private val viewModel: SelectBirthDateViewModel by viewModels()

    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated only once, so when the fragment's view is recreated from the
        // back stack, the same views and their typed text are returned.
        if (!::binding.isInitialized) {
            binding = FragmentHomeAddressBinding.inflate(inflater)
        }

        listeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observers()

    }

    private fun listeners() {

        //Navigate up on system back press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is registered with viewLifecycleOwner, so it is removed when this
                // view is destroyed.
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAddress.error = null

                // Any text at all, even only spaces, enables Next, so the click handler still has
                // to check the trimmed text.
                binding.btnNext.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

        })

        binding.btnBack.setOnClickListener { findNavController().navigateUp() }

        binding.btnNext.setOnClickListener {

            // Checks use trimmed text: " ab " trims to "ab" (length 2) and gets
            // address_is_incorrect, while "Main St" (length 7) passes.
            if (binding.etAddress.text.toString().trim().isEmpty()) {

                binding.tilAddress.error = getString(R.string.address_is_required)

            } else if (binding.etAddress.text.toString().trim().length < 5) {

                binding.tilAddress.error = getString(R.string.address_is_incorrect)

            } else {


                updateNoDependent()

            }
        }

    }

    private fun observers() {

        viewModel._updateDetails.observe(viewLifecycleOwner) {

            // A null result or a null status matches none of the listed cases and falls to the
            // empty else branch.
            when (it?.status) {


                Status.SUCCESS -> {

                    binding.loader.loaderOverlay.visibility = View.GONE

                    // The attribute is read from the field when the success arrives, not from the
                    // value that was sent.
                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "homeStreetAddress", binding.etAddress.text.toString().trim()
                    )

                    // Continue with the first onboarding step that is still missing
                    if (it.data?.data?.country_living_in_id == 0) {
                        // A country id of 0 counts as unset, but a null country id does not. For
                        // example, a country id of 3 with null dependents leads to
                        // noDependentFragment.
                        findNavController().navigate(R.id.selectCountryLivinginFragment)
                    }else if (it.data?.data?.number_of_dependents == null) {
                        findNavController().navigate(R.id.noDependentFragment)
                    } else if (it.data?.data?.is_passport_valid == null) {
                        findNavController().navigate(R.id.validPassportFragment)
                    } else if (it.data?.data?.introduction_video == null) {
                        findNavController().navigate(R.id.introVideoFragment)
                    } else if (it.data?.data?.choose_preferred_location_id == null || it.data?.data?.choose_preferred_location_id == 0) {
                        findNavController().navigate(R.id.selectPreferredLocationFragment)
                    } else {
                        findNavController().navigate(R.id.totalExperienceFragment)
                    }
                }

                Status.LOADING -> {
                    binding.loader.loaderOverlay.visibility = View.VISIBLE

                }

                Status.ERROR -> {

                    binding.loader.loaderOverlay.visibility = View.GONE
                    // The message is turned into a string before it is passed on, so a null
                    // message arrives as "null".
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )

                }

                else -> {}
            }

        }
    }

    private fun updateNoDependent() {
        // LinkedHashMap keeps the keys in insertion order in the request body.
        val body: MutableMap<String, String> = LinkedHashMap()
        body["street_address"] = binding.etAddress.text.toString().trim()
        body["userid"] = Prefs.getStringValues(requireContext(), "id").toString()

        // This shared field is set before the token and network checks, so it holds the address
        // even when no request is sent.
        CVParsingNewActivity.streetAddress = binding.etAddress.text.toString().trim()


        val token: String?

        val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        token = pref.getString("token", null)

        // If the token is missing or empty, or no network is available, nothing is sent, the
        // loader stays hidden and no message is shown.
        if (!token.isNullOrEmpty()) {

            if (networkHandler.isNetworkAvailable()) {

                // The request runs in the fragment's lifecycleScope and is cancelled if the
                // fragment is destroyed. Its result reaches the user only through the observer set
                // up in observers.
                lifecycleScope.launch {
                    viewModel.updateBasicDetails(token, body)
                }

            }

        }


    }

}

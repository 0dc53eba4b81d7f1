/*
 * Lets the user pick a nationality from a searchable country list during onboarding, save it, and
 * move on to the first profile step that is still empty. onCreateView inflates the binding once
 * and wires listeners, and onViewCreated sets up the list and starts the country fetch. The
 * countries observer builds NationalityAdapter and restores an earlier choice. The selection lives
 * in companion fields, so it outlasts any single fragment instance; onItemClickListener writes
 * those fields and enables Next. Next posts the chosen id, and the update observer navigates to
 * the first empty profile field.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syvitra.R
import com.syvitra.callbacks.NationalityListCallback
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentSelectNationalityBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SelectNationalityFragment : Hilt_SelectNationalityFragment(), NationalityListCallback {
    /**
     * Kept nullable and reused when already set, so returning to this fragment keeps the same view
     * hierarchy instead of inflating a new one.
     */
    private var selectNationalityBinding: FragmentSelectNationalityBinding? = null
    private var nationalityAdapter: NationalityAdapter? = null
    private val viewModel: SelectNationalityViewModel by viewModels()

    @Inject
    lateinit var networkHandler: NetworkHandler

    companion object {
        /**
         * Zero means nothing chosen yet; every check uses > 0.
         */
        var selectedCountryId: Int = 0
        /**
         * Stays -1 until a loaded list or a click supplies an index.
         */
        var selectedItemPosition: Int = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call.
        if (selectNationalityBinding == null) selectNationalityBinding =
            FragmentSelectNationalityBinding.inflate(inflater)

        listeners()
        return selectNationalityBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast below assumes the RecyclerView's item animator is a SimpleItemAnimator; turning
        // off change animations makes notifyItemChanged on selection redraw a row without a
        // cross-fade.
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        selectNationalityBinding!!.rvNationality.layoutManager = layoutManager
        (selectNationalityBinding!!.rvNationality.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        // Clears any leftover query so the list starts unfiltered.
        selectNationalityBinding!!.svNationality.setQuery("", false)
        // Next stays disabled until a country is known; onResume runs after this and may enable it
        // again.
        selectNationalityBinding!!.btnNext.isEnabled = false
        observers()
        getCountries()
    }

    private fun listeners() {
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        selectNationalityBinding!!.btnBack.setOnClickListener { findNavController().navigateUp() }
        selectNationalityBinding!!.btnNext.setOnClickListener { updateDetails() }
        selectNationalityBinding!!.svNationality.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens on every text change instead.
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                // The adapter is null until the first successful country load, so typing before
                // then filters nothing.
                if (nationalityAdapter != null) {
                    val filter = nationalityAdapter!!.filter
                    // The filter runs asynchronously and reports the match count, which shows the
                    // no-result text when it is zero.
                    filter.filter(s) { count ->
                        if (count > 0) {
                            selectNationalityBinding!!.tvNoResult.visibility = View.GONE
                        } else {
                            selectNationalityBinding!!.tvNoResult.visibility = View.VISIBLE
                        }
                    }
                }
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // If a country was remembered from an earlier visit, this re-enables Next after
        // onViewCreated disabled it.
        if (selectedCountryId > 0) {
            selectNationalityBinding!!.btnNext.isEnabled = true
        }
    }

    private fun observers() {
        viewModel._countries.observe(viewLifecycleOwner
        ) { countriesResource ->
            when (countriesResource?.status) {
                Status.SUCCESS -> {
                    if (countriesResource.data != null) {
                        // Each successful load builds a new adapter over the returned list.
                        nationalityAdapter = NationalityAdapter(countriesResource.data.data, this)
                        selectNationalityBinding!!.rvNationality.adapter = nationalityAdapter
                        if (selectedCountryId > 0) {
                            // Linear search for the saved id; if saved id 5 is at index 2, both
                            // adapter positions become 2 and row 2 is redrawn as selected.
                            for (i in 0 until countriesResource.data.data.size) {
                                if (selectedCountryId == countriesResource.data.data[i].country_id) {
                                    selectedItemPosition = i
                                    break
                                }
                            }
                            nationalityAdapter!!.lastItemSelectedPos = selectedItemPosition
                            nationalityAdapter!!.selectedItemPos = selectedItemPosition
                            nationalityAdapter!!.notifyItemChanged(selectedItemPosition)
                        }
                    }
                    selectNationalityBinding!!.loader.loaderOverlay.visibility = View.GONE
                }

                Status.ERROR -> {
                    selectNationalityBinding!!.loader.loaderOverlay.visibility = View.GONE
                    selectNationalityBinding!!.btnNext.isEnabled = false
                    // The resource message is turned into a string and handed to ApiUtil for error
                    // handling.
                    ApiUtil.manageApiErrorR(countriesResource.message.toString(),requireContext(),requireActivity())
                }

                Status.LOADING -> selectNationalityBinding!!.loader.loaderOverlay.visibility =
                    View.VISIBLE

                else -> {}
            }
        }

        viewModel._updateDetails.observe(
            viewLifecycleOwner
        ) { getBasicDetailResource ->
            when (getBasicDetailResource?.status) {
                Status.SUCCESS -> {
                    selectNationalityBinding!!.loader.loaderOverlay.visibility = View.GONE
                    selectNationalityBinding!!.svNationality.setQuery("", false)
                    // Records the name that onItemClickListener stored on CVParsingNewActivity.
                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "nationality",
                        CVParsingNewActivity.nationalityName
                    );
                    // Checks the profile fields in a fixed order and opens the screen for the
                    // first empty one: null dob, then gender_id 0, null street_address,
                    // country_living_in_id 0, null number_of_dependents, null is_passport_valid
                    // and null introduction_video.
                    if (getBasicDetailResource.data?.data?.dob == null) {
                        findNavController().navigate(R.id.selectBirthDateFragment)
                    } else if (getBasicDetailResource.data?.data?.gender_id == 0) {
                        findNavController().navigate(R.id.selectGenderFragment)
                    } else if (getBasicDetailResource.data?.data?.street_address == null) {
                        findNavController().navigate(R.id.homeAddressFragment)
                    } else if (getBasicDetailResource.data?.data?.country_living_in_id == 0) {
                        findNavController().navigate(R.id.selectCountryLivinginFragment)
                    } else if (getBasicDetailResource.data?.data?.number_of_dependents == null) {
                        findNavController().navigate(R.id.noDependentFragment)
                    } else if (getBasicDetailResource.data?.data?.is_passport_valid == null) {
                        findNavController().navigate(R.id.validPassportFragment)
                    } else if (getBasicDetailResource.data?.data?.introduction_video == null) {
                        findNavController().navigate(R.id.introVideoFragment)
                    } else if (getBasicDetailResource.data?.data?.choose_preferred_location_id != null) {
                        if (getBasicDetailResource.data?.data?.choose_preferred_location_id == 0) {
                            findNavController().navigate(R.id.selectPreferredLocationFragment)
                        } else {
                            findNavController().navigate(R.id.totalExperienceFragment)
                        }
                    }
                    else {
                        findNavController().navigate(R.id.selectPreferredLocationFragment)
                    }
                }

                Status.ERROR -> {
                    selectNationalityBinding!!.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(getBasicDetailResource.message.toString(),requireContext(),requireActivity())
                }

                Status.LOADING -> selectNationalityBinding!!.loader.loaderOverlay.visibility =
                    View.VISIBLE

                else -> {}
            }
        }
    }

    private fun updateDetails() {
        // LinkedHashMap keeps the parameters in insertion order.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["nationality"] = selectedCountryId.toString()
        params["userid"] = Prefs.getStringValues(requireContext(), "id").toString()
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The auth token comes from the default shared preferences, but the user id comes from the
        // Prefs helper.
        val auth = prefs.getString("token", null)
        // Without a token or a network connection, nothing is sent and the loader never appears.
        if (auth != null && !auth.isEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch { viewModel.updateBasicDetails(auth, params) }
            }
        }
    }

    private fun getCountries() {
        val params: MutableMap<String, String> = LinkedHashMap()
        // The country names are requested in the stored language_id.
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch { viewModel.getCountryList(params) }
        }
    }

    override fun onItemClickListener(adapterPosition: Int?) {
        // The value passed in is stored as the country id, and the countries observer later
        // compares it against country_id.
        selectedCountryId = adapterPosition!!
        selectNationalityBinding!!.btnNext.isEnabled = true
        // The position is read from the adapter's selectedItemPos, not from the argument.
        selectedItemPosition = nationalityAdapter!!.selectedItemPos
        // The name is taken from countryListCopy at that position.
        CVParsingNewActivity.nationalityName = nationalityAdapter!!.countryListCopy[selectedItemPosition].name
    }
}

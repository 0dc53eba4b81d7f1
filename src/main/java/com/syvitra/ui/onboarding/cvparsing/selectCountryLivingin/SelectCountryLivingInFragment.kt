/*
 * Shows an onboarding screen where the user picks the country they live in from a searchable list
 * and picks a timezone, then saves both and moves on to the next onboarding step. onViewCreated
 * sets up the list and registers LiveData observers on the view model, then requests the countries
 * and the timezones. The observers fill the adapter and the timezone field, and they restore
 * earlier choices held in companion fields that are shared by every instance of the fragment. The
 * adapter and the timezone dialog report picks back through the two callback interfaces. Next
 * sends the update, and on success the next screen depends on which profile fields are still null.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syvitra.callbacks.NationalityListCallback
import com.syvitra.callbacks.TimezoneClickListener
import com.syvitra.data.model.TimezoneData
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentSelectCountryLivingInBinding
import com.syvitra.ui.common.SelectTimezoneDialogFragment
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.selectNationality.NationalityAdapter
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.TimeZone
import javax.inject.Inject

/**
 * Implements both callback interfaces so the country adapter and the timezone dialog can report
 * the user's picks to this fragment.
 */
@AndroidEntryPoint(Fragment::class)
@Suppress("DEPRECATION")
class SelectCountryLivingInFragment : Hilt_SelectCountryLivingInFragment(), NationalityListCallback, TimezoneClickListener {
    private var selectCountryLivingInBinding: FragmentSelectCountryLivingInBinding? = null
    private val viewModel: SelectCountryLivingInViewModel by viewModels()
    /**
     * Null until the first successful country response, so the search handler checks it before
     * filtering.
     */
    private var nationalityAdapter: NationalityAdapter? = null

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Filled by the timezones observer; while it is empty, tapping the field refetches instead of
     * opening the dialog.
     */
    var timezoneList: MutableList<TimezoneData> = ArrayList()

    /**
     * These companion fields are static, so choices survive fragment recreation for the life of
     * the process; 0 means nothing is chosen for the ids, and -1 means no position.
     */
    companion object {
        var selectedCountryId: Int = 0
        var selectItemPosition = -1
        var timezoneId: Int = 0
        var timezoneCountryId: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (selectCountryLivingInBinding == null)
            selectCountryLivingInBinding = FragmentSelectCountryLivingInBinding.inflate(inflater)
        listeners()
        return selectCountryLivingInBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        selectCountryLivingInBinding!!.rvNationality.layoutManager = linearLayoutManager
        (selectCountryLivingInBinding!!.rvNationality.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Next starts disabled; only onResume, when a country is already stored, or a country
        // click enables it.
        selectCountryLivingInBinding!!.btnNext.isEnabled = false
        // Clears any leftover query so that the rebuilt list is not shown filtered.
        selectCountryLivingInBinding!!.svNationality.setQuery("", false)
        // Observers are registered before the requests start, so the LOADING state that each
        // request posts reaches the loader.
        observers()
        getCountries()
        timezoneApi()
    }

    private fun listeners() {
        // The callback is tied to the view lifecycle and makes system back navigate up the nav
        // graph.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        selectCountryLivingInBinding!!.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        selectCountryLivingInBinding!!.btnNext.setOnClickListener {
            // A country is already guaranteed because Next is enabled, so only a timezone id of 0,
            // meaning none chosen, is checked here.
            if (timezoneId == 0) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(com.syvitra.R.string.please_select_timezone),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                updateDetails()
            }
        }

        selectCountryLivingInBinding!!.svNationality.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // The filter runs asynchronously and reports its match count; for example a query with
            // no matches gives count 0, which shows the no-result text. Returning true marks the
            // change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (nationalityAdapter != null)
                    nationalityAdapter!!.filter.filter(newText) { count ->
                        when {
                            count > 0 -> {
                                selectCountryLivingInBinding!!.tvNoResult.visibility = View.GONE
                            }
                            else -> {
                                selectCountryLivingInBinding!!.tvNoResult.visibility = View.VISIBLE
                            }
                        }
                    }
                return true
            }
        })

        // An empty list means the timezone fetch has not succeeded, so it is retried; otherwise
        // the dialog gets the current country and timezone ids. The cast holds because the field
        // is created as an ArrayList and only cleared and refilled.
        selectCountryLivingInBinding!!.etTimezone.setOnClickListener {
            if (timezoneList.isEmpty()) {
                timezoneApi()
            } else {
                SelectTimezoneDialogFragment.newInstance(
                    this,
                    timezoneList as ArrayList<TimezoneData>,
                    timezoneCountryId,
                    timezoneId
                )
                    .show(childFragmentManager, "dialog")
            }
        }

        // Same behaviour as the click handler, but it fires when the field gains focus; losing
        // focus does nothing.
        selectCountryLivingInBinding!!.etTimezone.setOnFocusChangeListener { _, value ->
            if (value) {
                if (timezoneList.isEmpty()) {
                    timezoneApi()
                } else {
                    SelectTimezoneDialogFragment.newInstance(
                        this,
                        timezoneList as ArrayList<TimezoneData>,
                        timezoneCountryId,
                        timezoneId
                    )
                        .show(childFragmentManager, "dialog")
                }
            }
        }

    }

    private fun observers() {

        viewModel._timezones.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.GONE
                    timezoneList.clear()
                    timezoneList.addAll(it.data?.data!!)
                    // A nonzero id comes from an earlier pick kept in the companion object, so the
                    // label and the country id are restored from the matching entry.
                    if (timezoneId != 0) {
                        for ((i) in timezoneList.withIndex()) {
                            if (timezoneList[i].id != null) {
                                if (timezoneList[i].id == timezoneId) {
                                    selectCountryLivingInBinding!!.etTimezone.setText(timezoneList[i].name + " (" + timezoneList[i].timezoneCode +
                                            ") - (" + timezoneList[i].offset + ")")
                                    timezoneId = timezoneList[i].id!!
                                    timezoneCountryId = timezoneList[i].countryId!!
                                    break
                                }
                            }
                        }
                    } else {
                        // No timezone chosen yet: preselect the one matching the device timezone
                        val currentTimezone = TimeZone.getDefault().id
                        // The first entry whose name contains the device zone id wins; for example
                        // "Asia/Kolkata" matches a name that includes that text. With no match the
                        // field stays blank and timezoneId stays 0, so Next will show the toast.
                        for ((i) in timezoneList.withIndex()) {
                            if (timezoneList[i].name != null) {

                                if ((timezoneList[i].name!!.contains(currentTimezone))) {
                                    selectCountryLivingInBinding!!.etTimezone.setText(timezoneList[i].name + " (" + timezoneList[i].timezoneCode
                                            + ") - (" + timezoneList[i].offset + ")")
                                    timezoneId = timezoneList[i].id!!
                                    timezoneCountryId = timezoneList[i].countryId!!
                                    break
                                }
                            }
                        }
                    }
                }
                Status.LOADING -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.GONE
                }
                else -> {}
            }
        })

        viewModel._countries.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Each successful response replaces the adapter, which drops any previous
                        // filter state.
                        nationalityAdapter =
                            NationalityAdapter(it.data.data, this)
                        selectCountryLivingInBinding!!.rvNationality.adapter = nationalityAdapter

                        // Finds the index of the stored country and marks it as both the last and
                        // the current selection so the adapter highlights it. If nothing matches,
                        // selectItemPosition keeps its earlier value.
                        if (selectedCountryId > 0) {
                            for ((i) in it.data.data.withIndex()) {
                                if (selectedCountryId == it.data.data[i].country_id) {
                                    selectItemPosition = i
                                    break
                                }
                            }
                            nationalityAdapter!!.lastItemSelectedPos = selectItemPosition
                            nationalityAdapter!!.selectedItemPos = selectItemPosition
                            nationalityAdapter!!.notifyItemChanged(selectItemPosition)
                        }
                    }
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.GONE
                    // Without a country list nothing can be chosen, so Next is kept disabled.
                    selectCountryLivingInBinding!!.btnNext.isEnabled = false
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )

                }
                Status.LOADING -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.VISIBLE
                }
                else -> {}
            }
        })

        viewModel._updateDetails.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.GONE
                    selectCountryLivingInBinding!!.svNationality.setQuery("", false)
                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "timezone",
                        selectCountryLivingInBinding!!.etTimezone.text.toString()
                    )
                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "Country living in",
                        CVParsingNewActivity.countryLivingInName
                    )

                    // The first missing profile field decides the destination, checked in this
                    // order: dependents, passport validity, introduction video, preferred
                    // location. For example, dependents set and passport null leads to
                    // validPassportFragment. A preferred location id of null or 0 leads to
                    // selectPreferredLocationFragment, and any other value leads to
                    // totalExperienceFragment.
                    val dependents = it.data?.data
                    if (dependents?.number_of_dependents == null) {
                        findNavController().navigate(com.syvitra.R.id.noDependentFragment)
                    } else {
                        val passport = it.data?.data
                        if (passport?.is_passport_valid == null) {
                            findNavController().navigate(com.syvitra.R.id.validPassportFragment)
                        } else {
                            val introductionVideo = it.data?.data
                            if (introductionVideo?.introduction_video == null) {
                                findNavController().navigate(com.syvitra.R.id.introVideoFragment)
                            } else {
                                if (it.data?.data?.choose_preferred_location_id != null) {
                                    if (it.data?.data?.choose_preferred_location_id == 0) {
                                        findNavController().navigate(com.syvitra.R.id.selectPreferredLocationFragment)
                                    } else {
                                        findNavController().navigate(com.syvitra.R.id.totalExperienceFragment)
                                    }
                                } else {
                                    findNavController().navigate(com.syvitra.R.id.selectPreferredLocationFragment)
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )

                }
                Status.LOADING -> {
                    selectCountryLivingInBinding!!.loader.loaderOverlay.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
    }

    private fun updateDetails() {
        // The LinkedHashMap keeps the form fields in insertion order.
        val data = LinkedHashMap<String, String>()
        data["country_living_in_id"] = selectedCountryId.toString()
        data["userid"] =
            Prefs.getStringValues(requireContext(), "id").toString()
        data["timezone_id"] = timezoneId.toString()
        // The country is written to prefs before the request, whether or not the request later
        // succeeds.
        Prefs.setStringValues(
            requireContext(),
            "PREF_KEY_COUNTRYLIVINGIN",
            selectedCountryId.toString()
        )
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The request is sent only with a non-empty stored token and an available network;
        // otherwise the tap does nothing and shows no message.
        if (preferences.getString("token", null)?.isNotEmpty() == true) {
            val token = preferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.updateBasicDetails(token, data)
                }
            }
        }
    }

    private fun getCountries() {
        val data = LinkedHashMap<String, String>()
        data["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        // With no network no request is made, so no LOADING state is posted and the list stays
        // empty.
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(data)
            }
        }
    }

    private fun timezoneApi() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getTimezones()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated disabled Next, so it is enabled again when a country is already stored
        // from earlier.
        if (selectedCountryId > 0) {
            selectCountryLivingInBinding!!.btnNext.isEnabled = true
        }
    }

    /**
     * The position is read from the adapter, which has already updated selectedItemPos, and it
     * indexes countryListCopy to get the name that the update observer later sends to analytics.
     * timezoneCountryId follows the country so the timezone dialog receives the new country.
     */
    override fun onItemClickListener(countryId: Int?) {
        selectedCountryId = countryId!!
        selectCountryLivingInBinding!!.btnNext.isEnabled = true
        selectItemPosition = nationalityAdapter!!.selectedItemPos
        timezoneCountryId = selectedCountryId
        CVParsingNewActivity.countryLivingInName =
            nationalityAdapter!!.countryListCopy[selectItemPosition].name
    }

    /**
     * The label uses the same format as the observer; for example name "Asia/Dubai", code "GST"
     * and offset "+04:00" give "Asia/Dubai (GST) - (+04:00)". The name is saved to prefs, and the
     * label is stored on the activity.
     */
    override fun itemClickListener(timezoneData: TimezoneData) {
        timezoneId = timezoneData.id!!
        timezoneCountryId = timezoneData.countryId!!
        selectCountryLivingInBinding!!.etTimezone.setText(
            timezoneData.name.toString() + " (" + timezoneData.timezoneCode + ") -" + " (" + timezoneData.offset + ")"
        )
        Prefs.setStringValues(
            requireContext(),
            "PREF_KEY_TIMEZONE",
            timezoneData.name.toString()
        )
        CVParsingNewActivity.timeZone =
            selectCountryLivingInBinding!!.etTimezone.text.toString()
    }

}

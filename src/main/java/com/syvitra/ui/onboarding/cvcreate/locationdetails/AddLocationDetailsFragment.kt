/*
 * Collects a user's nationality, country of residence, home street address, timezone and preferred
 * job locations while creating a CV, and sends the first four to the server. On view creation it
 * reads the token, wires listeners, text watchers and observers, prefills the form from the
 * activity-scoped CVCreateViewModel and requests the country list. The timezone list is requested
 * once the country request ends, whether it succeeded or failed. Text watchers and dialog
 * callbacks keep the id fields in step with the inputs and call validateForm(true) to toggle Next.
 * Next runs validateForm(false), which either shows the first error or calls updateFormData; a
 * successful update copies the values back into the shared view model, records analytics and
 * navigates on.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.callbacks.TimezoneClickListener
import com.syvitra.data.model.TimezoneData
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.country.Data
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentAddLocationDetailsBinding
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.extensions.orZero
import com.syvitra.ui.common.SelectTimezoneDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddLocationDetailsFragment : Hilt_AddLocationDetailsFragment(),
    TimezoneClickListener,
    NewPreferredLocationsDialogFragment.Callback {

    /**
     * Scoped to the activity, so what the update success branch writes here is what checkUserData
     * reads back when this screen is shown again.
     */
    private val viewModelCommon: CVCreateViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its country, timezone and update LiveData feed the three observers.
     */
    private val viewModel: AddLocationDetailsViewModel by viewModels()

    private lateinit var binding: FragmentAddLocationDetailsBinding
    /**
     * Read once in onViewCreated; updateFormData sends nothing while it is null or empty.
     */
    private var token: String? = null
    /**
     * Country ids: 0 means nothing entered, -1 means typed text that matches no country name.
     * validateForm rejects both.
     */
    var nationalityId = 0
    var nationalityName = ""
    /**
     * Same convention as nationalityId: 0 when the field is empty, -1 for text that matches no
     * country name.
     */
    var countryLivingInId = 0
    var countryLivingInName = ""
    /**
     * Filled only by the timezone success observer; while it is empty, a timezone click requests
     * the list again instead of opening the dialog.
     */
    var timezoneList = mutableListOf<TimezoneData>()
    /**
     * Zero means no timezone is chosen; the timezone observer then tries a default from the device
     * zone, and validateForm blocks Next while it stays zero.
     */
    private var timezoneId = 0
    /**
     * Handed to the timezone dialog with timezoneId; set by a timezone choice and also overwritten
     * by a country-of-residence choice.
     */
    private var timezoneCountryId = 0
    private var timezoneCode = ""
    private var timezoneOffset = ""
    private var timezoneName = ""
    /**
     * Set once the preferred locations dialog reports a selection; the update success branch then
     * skips its own preferred location analytics.
     */
    private var prefLocationsSelected = false


    /**
     * Replaced wholesale by setCountries with the list from the response.
     */
    var countryList = ArrayList<Data>()
    /**
     * Keyed by country name, so typed or selected text resolves to a country only by exact string
     * match; while it is empty the watchers treat any text as unknown. If two countries share a
     * name, the later one in the list wins.
     */
    private val countryListHash = HashMap<String, Data>()
    /**
     * Must hold at least one entry for the form to pass; checkUserData seeds it from the shared
     * view model or with a single default entry.
     */
    private var selectedLocations: MutableList<PreferredLocationsDto> = mutableListOf()


    @Inject
    lateinit var networkHandler: NetworkHandler
    override fun onCreateView(
        inflater: LayoutInflater
        , container: ViewGroup?
        , savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddLocationDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is read before anything else because updateFormData depends on it.
        token = viewModelCommon.getToken(requireContext())
        listeners()
        textWatchers()
        observers()
        fetchData()
        // Only toggles Next for the prefilled values; the initial check shows no errors.
        validateForm(true)
    }

    private fun listeners() {
        binding.btnNext.setOnClickListener {
            validateForm(false)
        }
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Opens the picker only once timezones have loaded; before that a click retries the
        // request, which does nothing without network.
        binding.etTimezone.setOnClickListener {
            if (timezoneList.isEmpty())
                timezoneApi()
            else {
                SelectTimezoneDialogFragment.newInstance(
                    this,
                    timezoneList as ArrayList<TimezoneData>,
                    timezoneCountryId,
                    timezoneId
                ).show(childFragmentManager, "dialog")
            }
        }

        binding.actNationality.setOnItemClickListener { _, _, _, _ ->
            setNationalityError(null)
            // The text equals a country name here because it was just picked from the adapter,
            // which setCountries builds from the same names used as hash keys.
            val c = countryListHash[binding.actNationality.text.toString()]!!
            nationalityId = c.country_id
            nationalityName = c.name
        }

        binding.actCountryLivingIn.setOnItemClickListener { _, _, _, _ ->
            setCountryLivinError(null)
            val c = countryListHash[binding.actCountryLivingIn.text.toString()]!!
            countryLivingInId = c.country_id
            countryLivingInName = c.name
            // Picking a country of residence also overwrites the country id handed to the timezone
            // dialog, replacing the one from an earlier timezone choice.
            timezoneCountryId = countryLivingInId
        }
        binding.actNationality.setOnClickListener {
            // Retries the country request on tap while it has not produced a list, for example
            // after a failure or when the network was missing.
            if (countryListHash.isEmpty()) getCountries()
        }
        binding.actCountryLivingIn.setOnClickListener {
            if (countryListHash.isEmpty()) getCountries()
        }
        // The field and its end icon open the same dialog; showPreferredLocationDialog ignores a
        // second open while one is showing.
        binding.actPrefreredLocation.setOnClickListener {
            showPreferredLocationDialog()
        }
        binding.tilPreferredLocation.setEndIconOnClickListener {
            showPreferredLocationDialog()
        }
    }

    private fun textWatchers() {
        binding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires on every edit, on item selection and on programmatic setText. It updates the
            // name and error, and the id when the text is a country name.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    nationalityId = 0
                    nationalityName = ""
                } else {
                    // Unknown text gets -1 rather than 0, so the Next check rejects it while the
                    // name keeps what was typed. Example: typing "Fra" sets -1 and shows the
                    // required error; completing it to a full country name in the hash clears the
                    // error and stores that country's id.
                    if (!countryListHash.containsKey(s.toString())) {
                        nationalityId = -1
                        setNationalityError(resources.getString(R.string.nationality_is_required))
                    } else {
                        nationalityId = countryListHash[s.toString()]!!.country_id
                        setNationalityError(null)
                    }
                    nationalityName = s.toString()
                }
            }
        })

        binding.actCountryLivingIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Applies the nationality watcher's rules to the country of residence; it does not
            // touch timezoneCountryId, which only the item click and the prefill set.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    countryLivingInId = 0
                    countryLivingInName = ""
                } else {
                    if (!countryListHash.containsKey(s.toString())) {
                        countryLivingInId = -1
                        setCountryLivinError(resources.getString(R.string.country_living_in_is_required))
                    } else {
                        countryLivingInId = countryListHash[s.toString()]!!.country_id
                        setCountryLivinError(null)
                    }
                    countryLivingInName = s.toString()
                }

            }
        })

        binding.etHomeAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Counts the untrimmed length: empty text shows the required error, 1 to 4 characters
            // the incorrect error, and 5 or more clears it. For "abcd", length 4 gives the
            // incorrect message; validateForm trims before applying the same limits.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length >= 5) {
                    setHomeAddressError(null)
                } else if (s.isNotEmpty() && s.length < 5) {
                    setHomeAddressError(resources.getString(R.string.address_is_incorrect))
                } else {
                    setHomeAddressError(resources.getString(R.string.address_is_required))
                }
            }
        })
    }

    private fun fetchData() {
        getCountries()
        // checkUserData does not wait for the country response, which matters for the prefill
        // steps inside it.
        checkUserData()
    }

    private fun checkUserData() {
        // Restores saved preferred locations, and the label names at most the first four. Example:
        // six saved locations give the first four joined with commas and formatted through
        // preferred_locations_with_dots; four or fewer are shown as joined.
        if (!viewModelCommon.getPreferredLocations.value.isNullOrEmpty()) {
            selectedLocations = viewModelCommon.getPreferredLocations.value!!.toMutableList()
            val locationNames = selectedLocations.take(4).map {
                it.preferredLocationName.orEmpty()
            }
            val commaSeparatedLocationNames =
                locationNames.joinToString()
            if (selectedLocations.size > 4) {
                val text = resources.getString(
                    R.string.preferred_locations_with_dots,
                    commaSeparatedLocationNames
                )
                binding.actPrefreredLocation.setText(text)
            } else {
                binding.actPrefreredLocation.setText(commaSeparatedLocationNames)
            }
        } else {
            // Without saved locations a single default entry with id 0 is added, so the list is
            // never empty and the form can pass.
            selectedLocations.add(PreferredLocationsDto("Any", null, 0))
        }


        if (viewModelCommon.nationality.value != 0) {
            // setText fires the nationality watcher, which sets id -1 and an error if the
            // countries have not loaded yet; the assignments and the cleared error after it
            // overwrite that result, so this order matters.
            binding.actNationality.setText(viewModelCommon.nationalityName.value)
            nationalityId = viewModelCommon.nationality.value.orZero()
            nationalityName = viewModelCommon.nationalityName.value ?: ""
            setNationalityError(null)
        }
        // Same prefill order as nationality; it also carries the saved country into
        // timezoneCountryId.
        if (viewModelCommon.countryLivingInId.value != 0) {
            binding.actCountryLivingIn.setText(viewModelCommon.countryLivingInName.value ?: "")
            countryLivingInId = viewModelCommon.countryLivingInId.value.orZero()
            countryLivingInName = viewModelCommon.countryLivingInName.value ?: ""
            timezoneCountryId = countryLivingInId
            setCountryLivinError(null)
        }
        // A stored id of "0" counts as unset, leaving the observer's device default logic to
        // apply; otherwise the id is parsed to Int, and the timezone observer later looks it up to
        // refill the name, code and offset fields.
        if (!viewModelCommon.timezoneId.value.isNullOrEmpty() && viewModelCommon.timezoneId.value != "0") {

            binding.etTimezone.setText(viewModelCommon.timezoneName.value + " (" + viewModelCommon.timezoneCode.value + ") - (" + viewModelCommon.timezoneOffset.value + ")"
            )
            timezoneId = viewModelCommon.timezoneId.value.toString().toInt()
            // The saved timezone name goes to preferences under the same key that
            // itemClickListener writes.
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_TIMEZONE",
                viewModelCommon.timezoneName.value ?: ""
            )

        }
        if (!viewModelCommon.streetAddress.value.isNullOrEmpty()) {
            // Setting the address fires its watcher, which shows any length error for the stored
            // text.
            binding.etHomeAddress.setText(viewModelCommon.streetAddress.value)
        }

    }

    private fun getCountries() {
        // The only parameter is the language id from preferences; without network nothing is
        // launched and the fields stay as they are until a tap retries.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(params)
            }
        }

    }

    private fun timezoneApi() {
        // Called after every country response and from the timezone clicks while the list is
        // empty; without network it does nothing.
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getTimezones()
            }
        }
    }

    private fun observers() {
        viewModel._countries.observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    // Timezones are requested only once the country request has ended, in both
                    // this and the error branch, so the two calls run one after the other.
                    setCountries(res.data!!)
                    timezoneApi()
                }

                Status.ERROR -> {
                    ApiUtil.manageApiError(res.message.orEmpty(), requireContext(), requireActivity())
                    timezoneApi()
                    // Restores the dropdown icons and re-enables the fields so the user can still
                    // type, and a tap can retry the request.
                    binding.tilCountryLivingIn.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    binding.actNationality.isEnabled = true
                    binding.actCountryLivingIn.isEnabled = true
                }

                Status.LOADING -> {
                    binding.tilCountryLivingIn.endIconMode =
                        TextInputLayout.END_ICON_CUSTOM
                    binding.tilCountryLivingIn.endIconDrawable =
                        requireContext().getProgressBarDrawable()
                    binding.tilNationality.endIconMode =
                        TextInputLayout.END_ICON_CUSTOM
                    binding.tilNationality.endIconDrawable =
                        requireContext().getProgressBarDrawable()
                    // Disabled while loading. setCountries and the error branch enable them
                    // again.
                    binding.actNationality.isEnabled = false
                    binding.actCountryLivingIn.isEnabled = false
                }

                else -> {}
            }
        }
        viewModel._timezones.observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    // Replaces the contents of the existing list, which is what both click
                    // handlers check before opening the dialog.
                    timezoneList.clear()
                    timezoneList.addAll(res.data?.data!!)

                    //Set timezone as default timezone if not selected while sign up
                    if (timezoneId == 0) {
                        //Default timezone
                        val timeZone = TimeZone.getDefault()
                        // Matches by substring of the display name, so the first entry whose name
                        // contains the device zone id, such as "Europe/Paris", is used; with no
                        // match the field stays empty and Next stays disabled.
                        val defaultTimezone = timeZone.id
                        val data =
                            timezoneList.firstOrNull {
                                it.name?.contains(defaultTimezone) == true
                            }
                        if (data != null) {
                            binding.etTimezone.setText(data.name + " (" + data.timezoneCode + ") - (" + data.offset + ")")
                            timezoneId = data.id!!
                            timezoneCountryId = data.countryId!!
                            timezoneName = data.name!!
                            timezoneCode = data.timezoneCode!!
                            timezoneOffset = data.offset!!
                        }

                    } else {

                        // checkUserData set only the display text and id for a saved timezone;
                        // this lookup fills the name, code, offset and country that the update
                        // success branch copies into the shared view model. If the id is not in
                        // the list these keep their previous values.
                        val data = timezoneList.firstOrNull {
                            it.id == timezoneId
                        }
                        if (data != null) {
                            binding.etTimezone.setText(data.name + " (" + data.timezoneCode + ") - (" + data.offset + ")")
                            timezoneId = data.id!!
                            timezoneCountryId = data.countryId!!
                            timezoneName = data.name!!
                            timezoneCode = data.timezoneCode!!
                            timezoneOffset = data.offset!!
                        }
                    }

                    // Clears any timezone error and re-checks Next now that a timezone may be set.
                    setTimeZoneError(null)
                    binding.tilTimezone.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    // The end icon gets this handler only after a successful load; before that
                    // only the text field's own click opens the picker or retries.
                    binding.tilTimezone.setEndIconOnClickListener {
                        if (timezoneList.isEmpty())
                            timezoneApi()
                        else {

                            SelectTimezoneDialogFragment.newInstance(
                                this,
                                timezoneList as ArrayList<TimezoneData>,
                                timezoneCountryId,
                                timezoneId
                            ).show(childFragmentManager, "dialog")

                        }
                    }
                }

                Status.ERROR -> {
                    binding.tilTimezone.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    ApiUtil.manageApiError(res.message.orEmpty(), requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    binding.tilTimezone.endIconMode =
                        TextInputLayout.END_ICON_CUSTOM
                    binding.tilTimezone.endIconDrawable =
                        requireContext().getProgressBarDrawable()
                }

                else -> {}
            }
        }
        viewModel._updateDetails.observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    loadingStateUI(false)
                    // Saves the residence country id to preferences, then mirrors every field into
                    // the shared view model so checkUserData can prefill them when this screen is
                    // shown again.
                    Prefs.setStringValues(
                        requireContext()
                        , "PREF_KEY_COUNTRYLIVINGIN"
                        , countryLivingInId.toString()
                    )
                    viewModelCommon.let { vm ->
                        vm.timezoneCode.value = timezoneCode
                        vm.timezoneName.value = timezoneName
                        vm.timezoneId.value = timezoneId.toString()
                        vm.timezoneOffset.value = timezoneOffset
                        vm.streetAddress.value = binding.etHomeAddress.text.toString()
                        vm.nationality.value = nationalityId
                        vm.nationalityName.value = nationalityName
                        vm.countryLivingInId.value = countryLivingInId
                        vm.countryLivingInName.value = countryLivingInName
                        vm.getPreferredLocations.value = selectedLocations
                    }


                    // The four user attributes are sent on every successful update, from the
                    // stored names and the current field texts.
                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "nationality",
                        nationalityName
                    )

                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "Country living in",
                        countryLivingInName
                    )

                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "timezone",
                        binding.etTimezone.text.toString()
                    )

                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "homeStreetAddress",
                        binding.etHomeAddress.text.toString()
                    )

                    //Log preferred locations analytics if they were not picked in the dialog
                    if (!prefLocationsSelected){
                        // The try block keeps an analytics failure from stopping the navigation
                        // below. Example: three stored locations are joined into one
                        // comma-separated value used for both the event and the attribute.
                        try {
                            val prefLocations = selectedLocations.map {
                                it.preferredLocationName.orEmpty()
                            }.joinToString()

                            val moeProperties = Properties()
                            moeProperties.addAttribute(
                                "preferredJobLocations",
                                prefLocations
                            )
                            MoEAnalyticsHelper.trackEvent(
                                requireContext(),
                                "Preferred Job Location",
                                moeProperties
                            )

                            MoEAnalyticsHelper.setUserAttribute(
                                requireContext(),
                                "Preferred locations",
                                prefLocations
                            )

                            MoEAnalyticsHelper.setUserAttribute(
                                requireContext(),
                                "Preferred locations updated at",
                                DateTimeUtils.getCurrentUTCFormattedDate()
                            )

                            // The created-at attribute is set only when this fragment is hosted by
                            // CVCreateActivity; the updated-at one is set in any host.
                            if (requireActivity() is CVCreateActivity){
                                MoEAnalyticsHelper.setUserAttribute(
                                    requireContext(),
                                    "Preferred locations created at",
                                    DateTimeUtils.getCurrentUTCFormattedDate()
                                )
                            }
                        }catch (e:Exception){
                            e.printStackTrace()

                        }
                    }

                    // Navigation happens only on success; on error the loader is hidden and the
                    // user stays on this screen.
                    findNavController().navigate(R.id.action_locationDetailsFragment_to_basicDetailsFragment)
                }

                Status.ERROR -> {
                    loadingStateUI(false)
                    ApiUtil.manageApiError(res.message.orEmpty(), requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    loadingStateUI(true)
                }

                else -> {}
            }
        }
    }

    /**
     * Runs in two modes with one check order: nationality, country of residence, empty address,
     * short address, locations, timezone. With isFormInit true it only enables or disables Next
     * and shows no error. With false it shows an error only for the first failing check and stops,
     * so a valid nationality with countryLivingInId -1 shows only the residence error; only a
     * fully valid form reaches updateFormData.
     */
    private fun validateForm(isFormInit: Boolean) {
        if (isFormInit) {
            // The check "<= 0" covers both the empty value 0 and the unmatched value -1.
            if (nationalityId <= 0) {
                binding.btnNext.isEnabled = false
            } else if (countryLivingInId <= 0) {
                binding.btnNext.isEnabled = false
            } else if (binding.etHomeAddress.text.toString()
                    .trim().isEmpty()
            ) {
                binding.btnNext.isEnabled = false
            } else if (binding.etHomeAddress.text.toString()
                    .trim().length < 5
            ) {
                binding.btnNext.isEnabled = false
            } else if (selectedLocations.size == 0) {
                binding.btnNext.isEnabled = false
            } else if (timezoneId == 0) {
                binding.btnNext.isEnabled = false
            } else {
                binding.btnNext.isEnabled = true
            }
        } else {
            // Each error setter calls validateForm(true), so showing an error here also disables
            // Next.
            if (nationalityId <= 0) {
                setNationalityError(getString(R.string.nationality_is_required))
            } else if (countryLivingInId <= 0) {
                setCountryLivinError(getString(R.string.country_living_in_is_required))
            } else if (binding.etHomeAddress.text.toString()
                    .trim().isEmpty()
            ) {
                setHomeAddressError(getString(R.string.address_is_required))
            } else if (binding.etHomeAddress.text.toString()
                    .trim().length < 5
            ) {
                setHomeAddressError(getString(R.string.address_is_incorrect))
            } else if (selectedLocations.size == 0) {
                setPreferredLocationError(getString(R.string.please_select_atleast_one_location))
            } else if (timezoneId == 0) {
                setTimeZoneError(getString(R.string.please_select_timezone))
            } else {
                updateFormData()
            }
        }
    }

    /**
     * Ending the loading state always enables Next without re-running validation.
     */
    private fun loadingStateUI(loading: Boolean) {
        if (loading) {
            binding.loader.loaderOverlay.visibility = View.VISIBLE
            binding.btnNext.isEnabled = false
        } else {
            binding.loader.loaderOverlay.visibility = View.GONE
            binding.btnNext.isEnabled = true
        }
    }

    /**
     * Builds the name lookup and both dropdowns from the response, then re-enables the country
     * fields and restores their dropdown icons.
     */
    private fun setCountries(data: Countries) {
        countryList = data.data as ArrayList<Data>

        val loopSize = countryList.size
        // Entries from an earlier load stay in the hash and are overwritten by name.
        for (i in 0 until loopSize) {
            countryListHash[countryList[i].name] = countryList[i]
        }

        //for nationality..............................
        val countryNames: MutableList<String> = ArrayList()
        for (i in data.data.indices) {
            countryNames.add(data.data[i].name)
        }
        // Separate adapters keep each field's filtering independent even though both list the same
        // names.
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, countryNames
        )
        binding.actNationality.setAdapter(adapter)
        binding.actNationality.isEnabled = true

//        for country living in.......................
        val adapter1 = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, countryNames
        )
        binding.actCountryLivingIn.setAdapter(adapter1)
        binding.actCountryLivingIn.isEnabled = true
        binding.tilCountryLivingIn.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU

        //For Nationality...........................
        binding.tilNationality.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU

    }

    private fun showPreferredLocationDialog() {
        val locationIds = ArrayList<Int>()
        for (i in selectedLocations) {
            // The ids of the current selection, with a null id sent as 0, go to the dialog as its
            // starting selection.
            locationIds.add(i.preferredLocationId.orZero())
        }
        val isDialogShowing: Fragment? =
            requireActivity().supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment")
        // The tag lookup on the activity's fragment manager keeps a second tap, from the field or
        // its end icon, from opening another dialog while one is showing.
        if (isDialogShowing == null) {
            val newPreferredLocationsDialogFragment =
                NewPreferredLocationsDialogFragment.newInstance(
                    ArrayList(locationIds), "AddLocationDetailsFragment"
                )
            // Registers this fragment so the dialog's result arrives in
            // locationsUpdatedSuccessfully.
            newPreferredLocationsDialogFragment.setCallback(this)
            newPreferredLocationsDialogFragment.show(
                requireActivity().supportFragmentManager,
                "NewPreferredLocationsDialogFragment"
            )
        }
    }

    /**
     * The five error setters share one pattern: a null or empty message clears the error, any
     * other sets it, and each ends with validateForm(true) so the Next button follows every
     * change.
     */
    private fun setNationalityError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilNationality.error = error
        } else {
            binding.tilNationality.error = null
        }
        validateForm(true)
    }

    private fun setCountryLivinError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilCountryLivingIn.error = error
        } else {
            binding.tilCountryLivingIn.error = null
        }
        validateForm(true)
    }

    private fun setHomeAddressError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilHomeAddress.error = error
        } else {
            binding.tilHomeAddress.error = null
        }
        validateForm(true)
    }

    private fun setPreferredLocationError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilPreferredLocation.error = error
        } else {
            binding.tilPreferredLocation.error = null
        }
        validateForm(true)
    }

    private fun setTimeZoneError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilTimezone.error = error
        } else {
            binding.tilTimezone.error = null
        }
        validateForm(true)
    }

    private fun updateFormData() {
        // Sends only nationality, address, residence and timezone; preferred locations are not
        // part of these params. Without network or without a token nothing is sent and no loading
        // state appears.
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                // The address is sent as typed, without trimming.
                val homeStreetAddress = binding.etHomeAddress.text.toString()
                val params = mutableMapOf<String, String>()
                params["nationality"] = nationalityId.toString()
                params["street_address"] = homeStreetAddress
                params["country_living_in_id"] = countryLivingInId.toString()
                params["timezone_id"] = "$timezoneId"
                if (!token.isNullOrEmpty()) {
                    viewModel.updateBasicDetails(
                        token!!,
                        params
                    )
                }
            }
        }
    }

    /**
     * Called by the timezone dialog with the chosen entry. It stores all five timezone fields so a
     * later update success copies a complete set into the shared view model, saves the name to
     * preferences, and clears the error, which also re-checks Next.
     */
    override fun itemClickListener(data: TimezoneData) {
        timezoneId = data.id!!
        timezoneCountryId = data.countryId!!
        timezoneName = data.name!!
        timezoneCode = data.timezoneCode!!
        timezoneOffset = data.offset!!
        binding.etTimezone.setText(data.name + " (" + data.timezoneCode + ") - (" + data.offset + ")")

        Prefs.setStringValues(
            requireContext()
            , "PREF_KEY_TIMEZONE"
            , data.name.toString()
        )
        setTimeZoneError(null)
    }

    override fun locationsUpdatedSuccessfully(
        selectedLocationNames: List<String>, selectedLocationIds: List<Int>
    ) {
        // Unlike checkUserData, all names are joined here, with the dots string used for more than
        // four. Passing false to setText stops the field from filtering, so no dropdown opens.
        val commaSeparatedLocationNames = selectedLocationNames?.joinToString()
        if (selectedLocationNames?.size!! > 4) {
            val text = resources.getString(
                R.string.preferred_locations_with_dots, commaSeparatedLocationNames
            )
            binding.actPrefreredLocation.setText(text, false)
        } else {
            binding.actPrefreredLocation.setText(commaSeparatedLocationNames, false)
        }

        try {
            // Rebuilds the list by pairing names and ids by index. If there are fewer ids than
            // names, the exception is caught after the earlier pairs were added, leaving a partial
            // list.
            selectedLocations.clear()
            for (i in selectedLocationNames.indices) {
                val prefName = selectedLocationNames[i]
                val prefId = selectedLocationIds!![i]

                selectedLocations.add(
                    PreferredLocationsDto(
                        prefName, null, prefId
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Clears the error, re-checks Next and sets the flag that skips the preferred location
        // analytics in the update success branch.
        setPreferredLocationError(null)
        prefLocationsSelected = true
    }
}

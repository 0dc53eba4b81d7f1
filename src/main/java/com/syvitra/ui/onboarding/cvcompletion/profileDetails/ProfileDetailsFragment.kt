/*
 * Collects the basic profile step of the CV completion flow: photo, date of birth, gender,
 * dependents, experience, passport, nationality, country of residence, address, preferred
 * locations and timezone. When the view is created it starts a chain of requests in which each
 * observer starts the next one on success and on error alike: experience list, countries,
 * timezones, user details, basic details, and finally checkUserData, which fills the form from the
 * activity-scoped CVCompletionViewModel. Local fields hold the current choices, and every
 * set*Error helper re-runs validateFormData(true) so the Next button follows how complete the form
 * is. Next sends the form through ProfileDetailsViewModel. On success the values are copied back
 * to the shared view model, reported to MoEngage, and the flow navigates on.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.FileSelectDialogCallbacks
import com.syvitra.callbacks.TimezoneClickListener
import com.syvitra.data.model.TimezoneData
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.experience.Data
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentProfileDetailsBinding
import com.syvitra.extensions.asRequestBody
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.extensions.orZero
import com.syvitra.ui.common.SelectTimezoneDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel
import com.syvitra.ui.onboarding.cvcreate.ImageSelectionDialogFragment
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.syvitra.utils.isValidAge
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_DROPDOWN_MENU
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Hilt injects networkHandler. The fragment is also the callback for the timezone dialog, the
 * preferred-locations dialog and the image source dialog, which report back through
 * itemClickListener, locationsUpdatedSuccessfully and optionClicked.
 */
@AndroidEntryPoint(Fragment::class)
class ProfileDetailsFragment : Hilt_ProfileDetailsFragment(), TimezoneClickListener,
    NewPreferredLocationsDialogFragment.Callback, FileSelectDialogCallbacks {
    /**
     * Checked before every request. When it reports no network the request is skipped, and in the
     * startup chain no later step runs.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Fragment-scoped: holds this screen's own requests for experience, countries, timezones, file
     * upload and the basic details update.
     */
    private val viewModel: ProfileDetailsViewModel by viewModels()
    /**
     * Activity-scoped and shared across the CV completion steps. It brings the user's saved values
     * into checkUserData and receives the new ones after a successful update.
     */
    private val viewModelCommon: CVCompletionViewModel by activityViewModels()
    private lateinit var binding: FragmentProfileDetailsBinding

    /**
     * Read once in onViewCreated. Every request that needs a token is skipped while it is null or
     * empty.
     */
    private var token: String? = null

    /**
     * Set from the saved dob or by the date picker, in "yyyy-M-d" form without zero padding, and
     * sent as "dob".
     */
    var actualDate = ""
    /**
     * Set together with selectedDate after a date of birth is accepted.
     */
    private var dob: Date = Date()
    /**
     * Kept as a string: "0" means none chosen, "1" male and "2" female. Validation treats "0" or
     * empty as missing, and the value is sent as gender_id.
     */
    private var gender = "0"
    /**
     * Null until the user or the saved data chooses, then "1" for yes or "0" for no. Validation
     * rejects null or empty, which is what lets updateFormData use !! on it.
     */
    private var validPassport: String? = null
    /**
     * -1 means no experience has been chosen, and validation checks for exactly that value.
     */
    private var totalExpId = -1
    private var totalExp: String? = null
    private val totalExpStr = arrayListOf<String>()
    /**
     * Maps each experience label to its item so the dropdown click can turn the shown text back
     * into an id. When two items share a label, the later one wins.
     */
    private val totalExpListHash = hashMapOf<String, Data>()
    var timezoneList = mutableListOf<TimezoneData>()
    var countryList = arrayListOf<com.syvitra.data.model.country.Data>()
    /**
     * Maps a country name to its item. Both country fields and their watchers use it to turn typed
     * or picked text into a country_id, and a name missing from it counts as unknown.
     */
    private val countryListHash = hashMapOf<String, com.syvitra.data.model.country.Data>()

    /**
     * Kept in step with the nationality text by both the watcher and the dropdown click. Only
     * positive values pass validation, and the value is sent as nationality.
     */
    var nationalityId = 0
    var nationalityName = ""

    /**
     * The last accepted date of birth. Reopening the picker starts from it; when it is null the
     * picker keeps its own default within maxDate.
     */
    private var selectedDate: Date? = null
    /**
     * Comes from the upload result or from the saved picture in the shared view model. Glide loads
     * it, validation requires it, and it is sent as profile_picture.
     */
    private var uploadedImage: String? = null
    /**
     * Uses the same scheme as nationalityId: 0 when empty, -1 for unknown text, otherwise a
     * country_id. The dropdown click and checkUserData also copy it into timezoneCountryId.
     */
    var countryLivingInId = 0
    var countryLivingInName = ""
    /**
     * The country handed to the timezone dialog. It comes from the chosen country of residence or
     * from the country of the timezone entry last applied.
     */
    private var timezoneCountryId = 0
    /**
     * 0 means no timezone. Validation blocks on 0, and the value is sent as timezone_id.
     */
    private var timezoneId = 0
    /**
     * Code, offset and name only build the shown text and are copied to the shared view model
     * after an update.
     */
    private var timezoneCode = ""
    private var timezoneOffset = ""
    private var timezoneName = ""

    /**
     * checkUserData and locationsUpdatedSuccessfully rebuild this list. Validation only requires
     * it to be non-empty.
     */
    private var selectedLocations = mutableListOf<PreferredLocationsDto>()
    /**
     * Content URI of the camera's target file. It is kept in a field because the takePicture
     * callback reads it after the camera returns.
     */
    private var uri: Uri? = null

    private var prefLocationsSelected = false

    /**
     * Chooses the camera (true) or the gallery (false) once permissions are granted. optionClicked
     * sets it just before the permission request.
     */
    var isPicture: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent. The binding is kept for all later view access.
        binding = FragmentProfileDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token has to be read before getExperience, which starts the request chain and needs
        // it.
        token = viewModelCommon.getToken(requireContext())
        // Listeners, watchers and observers are attached before the first request, so every result
        // finds its observer in place.
        listeners()
        textWatcher()
        observers()
        // Without network or a token this returns at once and no later request in the chain runs,
        // so the form holds only what the user enters.
        getExperience()

        // Sets the Next button from the current, still mostly empty, state.
        validateFormData(true)
        // Fragment fields outlive a recreated view, so an earlier gender or passport choice is
        // redrawn on the new binding. With gender "0" this only hides the gender error label.
        genderSelection(gender.toInt())
        validPassport?.let { passPortValidSelection(it.toInt()) }
    }

    /**
     * Runs last in the chain and copies saved values from the shared view model into the form.
     * Fields whose saved value is absent are left as they are, so anything already entered stays.
     * Each set*Error(null) call also refreshes the Next button.
     */
    private fun checkUserData() {
        if (viewModelCommon.profilePicture.value.isNullOrEmpty().not()) {
            uploadedImage = viewModelCommon.profilePicture.value
            imageSelectedUI()
        } else {
            noImageSelectedUI()
        }
        if (viewModelCommon.dob.value != null) {
            // Two forms are kept: actualDate in the form sent back to the server, and the field
            // text in DateTimeUtils' default display format.
            actualDate = DateTimeUtils.formatUTCDateToDate(viewModelCommon.dob.value, "yyyy-M-d")
            binding.etDob.setText(DateTimeUtils.formatUTCDateToDate(viewModelCommon.dob.value?.toString()))
            setDobError(null)
        }
        if (viewModelCommon.genderId.value != null) {
            // This is only reached when genderId is non-null, so the !! does not throw here.
            gender = viewModelCommon.genderId.value?.toString()!!
        }

        if (viewModelCommon._totalExpId.value != null) {
            // The id and the label are restored together. setText with filter false shows the
            // label without filtering the dropdown.
            totalExpId = viewModelCommon._totalExpId.value!!
            totalExp = viewModelCommon._totalExpStr.value
            binding.actTotalExperience.setText(viewModelCommon._totalExpStr.value, false)
            setTotalExpError(null)
        }
        if (viewModelCommon.isPassportValid.value != null) {
            validPassport = viewModelCommon.isPassportValid.value?.toString()
            setPassportError(null)
        }
        if (viewModelCommon.numberOfDependents.value != null) {
            binding.etNoDependent.setText(viewModelCommon.numberOfDependents.value?.toString())
            setNoDependentError(null)
        }
        if (!viewModelCommon.getPreferredLocations.value.isNullOrEmpty()) {
            // The list is copied, so later changes to selectedLocations leave the shared value
            // alone.
            selectedLocations = viewModelCommon.getPreferredLocations.value!!.toMutableList()
            // Only the first four names are joined. With five or more locations, the dots string
            // resource wraps those four names. Example: six saved locations show the first four
            // names plus the dots text.
            val selectedLocationNamesList = selectedLocations.take(4).map {
                it.preferredLocationName.orEmpty()
            }
            val selectedLocationNamesString =
                selectedLocationNamesList.joinToString(separator = ", ") { it }
            if (selectedLocations.size > 4) {
                binding.actPrefreredLocation.setText(
                    resources.getString(
                        R.string.preferred_locations_with_dots,
                        selectedLocationNamesString
                    )
                )
            } else {
                binding.actPrefreredLocation.setText(selectedLocationNamesString)
            }
        } else {
            // With no saved locations, a single "Any" entry with id 0 is added. This keeps
            // selectedLocations non-empty for validation.
            selectedLocations.add(PreferredLocationsDto("Any", null, 0))
        }
        // Any value other than 0 enters this branch, null included. orZero then stores 0 and the
        // name falls back to an empty string.
        if (viewModelCommon.nationality.value != 0) {
            binding.actNationality.setText(viewModelCommon.nationalityName.value)
            nationalityId = viewModelCommon.nationality.value.orZero()
            nationalityName = viewModelCommon.nationalityName.value ?: ""
            setNationalityError(null)
        }
        // Same rule as nationality. The restored country also becomes the country for the timezone
        // dialog.
        if (viewModelCommon.countryLivingInId.value != 0) {
            binding.actCountryLivingIn.setText(viewModelCommon.countryLivingInName.value ?: "")
            countryLivingInId = viewModelCommon.countryLivingInId.value.orZero()
            countryLivingInName = viewModelCommon.countryLivingInName.value ?: ""
            timezoneCountryId = countryLivingInId
            setCountryLivinError(null)
        }
        // A timezoneId of "0" is treated as unset. Any other value must be numeric, or toInt
        // throws. The saved id, name, code and offset replace whatever the timezone list set
        // earlier.
        if (!viewModelCommon.timezoneId.value.isNullOrEmpty() && viewModelCommon.timezoneId.value != "0") {
            binding.etTimezone.setText(
                viewModelCommon.timezoneName.value + " (" + viewModelCommon.timezoneCode.value + ") - (" + viewModelCommon.timezoneOffset.value + ")"
            )
            timezoneId = viewModelCommon.timezoneId.value.toString().toInt()
            timezoneName = viewModelCommon.timezoneName.value ?: ""
            timezoneCode = viewModelCommon.timezoneCode.value ?: ""
            timezoneOffset = viewModelCommon.timezoneOffset.value ?: ""
            // The saved timezone name is also stored under PREF_KEY_TIMEZONE, as itemClickListener
            // does for a picked timezone.
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_TIMEZONE",
                viewModelCommon.timezoneName.value ?: ""
            )
            setTimeZoneError(null)
        }
        if (!viewModelCommon.streetAddress.value.isNullOrEmpty()) {
            binding.etHomeAddress.setText(viewModelCommon.streetAddress.value)
        }
        // Redraws the toggles from the restored values. A gender of "0" or a null passport leaves
        // the toggles as they are and only hides the labels.
        genderSelection(gender.toInt())
        validPassport?.let { passPortValidSelection(it.toInt()) }
    }

    private fun listeners() {
        // Next runs the full check, which either shows the first problem or submits the form.
        binding.btnNext.setOnClickListener {
            validateFormData(false)
        }

        binding.ivEditPicture.setOnClickListener {
            // The dialog reports the chosen image source through optionClicked.
            val fragment = ImageSelectionDialogFragment.newInstance(this)
            fragment.show(childFragmentManager, "FileSelection")
        }

        binding.etDob.setOnClickListener {
            openDobSelector()
        }
        binding.male.setOnClickListener { genderSelection(1) }
        binding.female.setOnClickListener { genderSelection(2) }
        binding.yes.setOnClickListener { passPortValidSelection(1) }
        binding.no.setOnClickListener { passPortValidSelection(0) }

        // Looks the picked label up in totalExpListHash. The !! holds because the dropdown only
        // offers labels that were put into the map in the same pass.
        binding.actTotalExperience.setOnItemClickListener { parent, view, position, id ->
            val data = totalExpListHash[binding.actTotalExperience.text.toString()]!!
            totalExpId = data.user_experience_id
            totalExp = data.experience
            setTotalExpError(null)
        }

        // With no timezones loaded, a tap only refetches them, and the dialog opens on a later
        // tap. A successful refetch also runs fetchUserDetails again, which repeats the rest of
        // the chain and ends in checkUserData.
        binding.etTimezone.setOnClickListener {
            if (timezoneList.isEmpty()) {
                timezoneApi()
            } else {
                val fragmentManager: FragmentManager = childFragmentManager
                // The cast holds because mutableListOf creates an ArrayList and clear/addAll keep
                // the same instance. The dialog gets the current country and timezone id so it can
                // mark the selection.
                val fragment = SelectTimezoneDialogFragment
                    .newInstance(
                        this,
                        timezoneList as ArrayList<TimezoneData>, timezoneCountryId, timezoneId
                    )
                fragment.show(fragmentManager, "dialog")
            }
        }

        binding.actNationality.setOnItemClickListener { parent, view, position, id ->
            setNationalityError(null)
            val data = countryListHash[binding.actNationality.text.toString()]!!
            nationalityId = data.country_id
            nationalityName = data.name
        }

        // Picking a country of residence also moves the timezone dialog to that country.
        binding.actCountryLivingIn.setOnItemClickListener { parent, view, position, id ->
            setCountryLivinError(null)
            val data = countryListHash[binding.actCountryLivingIn.text.toString()]!!
            countryLivingInId = data.country_id
            countryLivingInName = data.name
            timezoneCountryId = countryLivingInId
        }
        // The field and its end icon open the same dialog.
        binding.actPrefreredLocation.setOnClickListener {
            showPreferredLocationDialog()
        }
        binding.tilPreferredLocation.setEndIconOnClickListener {
            showPreferredLocationDialog()
        }
    }

    /**
     * Each watcher keeps a field's id or error in step with its text. The error setters then
     * refresh the Next button.
     */
    private fun textWatcher() {
        binding.etDob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This watcher only clears the error. An empty date is reported by validation when
                // Next is tapped.
                if (s.toString().isNotEmpty()) {
                    setDobError(null)
                }
            }
        })

        binding.etNoDependent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Unlike the date watcher, emptying this field shows the required error at once.
                if (s.toString().isNotEmpty()) {
                    setNoDependentError(null)
                } else {
                    setNoDependentError(getString(R.string.number_of_dependents_is_required))
                }
            }
        })

        binding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    // The text must match a country name exactly, case included, since HashMap
                    // lookup is exact; partial text counts as unknown. The typed text is still
                    // stored as nationalityName.
                    if (!countryListHash.containsKey(s.toString())) {
                        nationalityId = -1
                        setNationalityError(
                            resources.getString(
                                R.string.nationality_is_required
                            )
                        )
                    } else {
                        nationalityId = countryListHash[s.toString()]!!.country_id
                        setNationalityError(null)
                    }
                    nationalityName = s.toString()
                } else {
                    // An empty field goes back to the unset state 0 without an error, so
                    // validation reports it on Next.
                    nationalityId = 0
                    nationalityName = ""
                }
            }
        })

        binding.actCountryLivingIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    // Same rules as the nationality watcher, applied to the country of residence.
                    if (!countryListHash.containsKey(s.toString())) {
                        countryLivingInId = -1
                        setCountryLivinError(
                            resources.getString(
                                R.string.country_living_in_is_required
                            )
                        )
                    } else {
                        countryLivingInId = countryListHash[s.toString()]!!.country_id
                        setCountryLivinError(null)
                    }
                    countryLivingInName = s.toString()
                } else {
                    countryLivingInId = 0
                    countryLivingInName = ""
                }
            }
        })

        binding.etHomeAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Length is counted without trimming here, while validation trims. Example: "  ab
                // " has length 6 and clears the error here, yet trims to 2 and fails the length
                // check on Next.
                when {
                    s!!.length >= 5 -> setHomeAddressError(null)
                    s.isNotEmpty() && s.length < 5 -> setHomeAddressError(
                        resources.getString(
                            R.string.address_is_incorrect
                        )
                    )
                    else -> setHomeAddressError(
                        resources.getString(R.string.address_is_required)
                    )
                }
            }
        })
    }

    /**
     * Started from the timezones observer. Offline or without a token nothing is sent, and since
     * the later steps are started by its observer, checkUserData never runs.
     */
    private fun fetchUserDetails() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                if (!token.isNullOrEmpty()) {
                    // The query carries the saved language_id, fixed app version values and the
                    // device's Android release string.
                    viewModelCommon.getUserDetails(token!!,
                        mutableMapOf<String, String>().apply {
                            put(
                                "language_id",
                                Prefs.getIntValues(requireContext(), "language_id").toString()
                            )
                            put("app_version_code", "88")
                            put("app_version_name", "2.7.7")
                            put("android_version", Build.VERSION.RELEASE)
                        })
                }
            }
        }
    }

    /**
     * Started by the user details observer on both success and error. It sends the same query
     * fields.
     */
    private fun fetchBasicDetails() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                if (!token.isNullOrEmpty()) {
                    viewModelCommon.getBasicDetails(token!!,
                        mutableMapOf<String, String>().apply {
                            put(
                                "language_id",
                                Prefs.getIntValues(requireContext(), "language_id").toString()
                            )
                            put("app_version_code", "88")
                            put("app_version_name", "2.7.7")
                            put("android_version", Build.VERSION.RELEASE)
                        })
                }
            }
        }
    }

    /**
     * Each observer maps LOADING, SUCCESS and ERROR to the loader and the field states. Several of
     * them also start the next request of the chain.
     */
    private fun observers() {
        viewModelCommon._userDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    loadingState(1)
                }
                Status.SUCCESS -> {
                    hideLoadingState()
                    val data = it.data?.data
                    try {
                        // With null data the name text becomes "null null", because string
                        // concatenation turns null into text. The try only guards the view access.
                        binding.tvUserName.text = data?.first_name + " " + data?.last_name
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Values go into the shared view model, not into the form. checkUserData fills
                    // the form later.
                    viewModelCommon.countryLivingInId.value = data?.country_living_in_id
                    viewModelCommon.timezoneId.value = data?.timezone_id
                    viewModelCommon.timezoneCode.value = data?.timezone_code
                    viewModelCommon.timezoneOffset.value = data?.timezone_offset
                    viewModelCommon.timezoneName.value = data?.timezone_name
                    viewModelCommon.profilePicture.value = data?.profile_picture
                    viewModelCommon.dob.value = data?.dob
                    viewModelCommon.genderId.value = data?.gender_id
                    viewModelCommon.getPreferredLocations.value = data?.get_preferred_locations
                    viewModelCommon.introductionVideo.value = data?.introduction_video
                    viewModelCommon.isPassportValid.value = data?.is_passport_valid
                    // Experience is copied only when an id is present, so a missing id keeps any
                    // earlier shared value.
                    if (data?.experience_id != null) {
                        viewModelCommon._totalExpId.value = data?.experience_id
                        viewModelCommon._totalExpStr.value = data?.experience
                    }
                    fetchBasicDetails()
                }
                // On error the chain still moves on to basic details.
                Status.ERROR -> {
                    fetchBasicDetails()
                    hideLoadingState()
                }
                else -> {
                }
            }
        }
        viewModelCommon._basicDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    loadingState(1)
                }
                Status.SUCCESS -> {
                    hideLoadingState()
                    val data = it.data?.data
                    try {
                        binding.tvUserName.text = data?.first_name + " " + data?.last_name
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Overwrites several values already set from user details. timezoneId, gender,
                    // passport and preferred locations are not written here, so they keep their
                    // user details values.
                    viewModelCommon.countryLivingInId.value = data?.country_living_in_id
                    viewModelCommon.countryLivingInName.value = data?.country_living_in_name
                    viewModelCommon.nationality.value = data?.nationality
                    viewModelCommon.nationalityName.value = data?.nationality_name
                    viewModelCommon.timezoneCode.value = data?.timezone_code
                    viewModelCommon.timezoneOffset.value = data?.timezone_offset
                    viewModelCommon.timezoneName.value = data?.timezone_name
                    viewModelCommon.profilePicture.value = data?.profile_picture
                    viewModelCommon.streetAddress.value = data?.street_address
                    viewModelCommon.numberOfDependents.value = data?.number_of_dependents
                    viewModelCommon.dob.value = data?.dob
                    checkUserData()
                }
                // On error the form is still filled, from whatever the shared view model already
                // holds.
                Status.ERROR -> {
                    checkUserData()
                    hideLoadingState()
                }
                else -> {
                }
            }
        }
        // Result of updateBasicDetails, which updateFormData starts.
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    loadingState(1)
                }
                Status.SUCCESS -> {
                    hideLoadingState()
                    // The submitted values are copied back so other steps, and this form when
                    // rebuilt, see them. This has to happen before setMoengageData, which reads
                    // them from the shared view model. timezoneId is not written here.
                    viewModelCommon.dob.value = actualDate
                    viewModelCommon.genderId.value = gender.toInt()
                    viewModelCommon.isPassportValid.value = validPassport?.toInt()
                    viewModelCommon.numberOfDependents.value = binding.etNoDependent.text.toString()
                    viewModelCommon._totalExpId.value = totalExpId
                    viewModelCommon._totalExpStr.value = totalExp
                    viewModelCommon.countryLivingInId.value = countryLivingInId
                    viewModelCommon.countryLivingInName.value = countryLivingInName
                    viewModelCommon.nationality.value = nationalityId
                    viewModelCommon.nationalityName.value = nationalityName
                    viewModelCommon.timezoneCode.value = timezoneCode
                    viewModelCommon.timezoneOffset.value = timezoneOffset
                    viewModelCommon.timezoneName.value = timezoneName
                    viewModelCommon.profilePicture.value = uploadedImage
                    viewModelCommon.streetAddress.value = binding.etHomeAddress.text.toString()
                    MoEAnalyticsHelper.setBirthDate(requireContext(), actualDate)
                    // Any gender other than "1" is reported as female.
                    if (gender == "1") {
                        MoEAnalyticsHelper.setGender(requireContext(), UserGender.MALE)
                    } else {
                        MoEAnalyticsHelper.setGender(requireContext(), UserGender.FEMALE)
                    }
                    // Any value other than "1", null included, is reported as not valid.
                    if (validPassport == "1") {
                        MoEAnalyticsHelper.setUserAttribute(
                            requireContext(),
                            "Passport valid",
                            "Valid"
                        )
                    } else {
                        MoEAnalyticsHelper.setUserAttribute(
                            requireContext(),
                            "Passport valid",
                            "Not valid"
                        )
                    }
                    MoEAnalyticsHelper.setUserAttribute(
                        requireContext(),
                        "Number of dependents",
                        binding.etNoDependent.text.toString()
                    )
                    // The !! reads inside setMoengageData find non-null dob, nationality, country,
                    // dependents and address, because the lines above have just set them from
                    // non-null strings.
                    setMoengageData()
                    // Navigation happens only after the update succeeds. On error the user stays
                    // on this form.
                    findNavController().navigate(R.id.action_profileDetailsScreenFragment_to_educationDetailsFragment)
                }
                Status.ERROR -> {
                    hideLoadingState()
                }
                else -> {
                }
            }
        }
        // Result of uploadFile. LOADING uses the upload animation (step 0) instead of the ripple.
        viewModel._uploadFileResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    loadingState(0)
                }
                Status.SUCCESS -> {
                    hideLoadingState()
                    // The returned value replaces any earlier picture. A null or empty result
                    // falls back to the letter avatar through imageSelectedUI.
                    uploadedImage = it.data?.data
                    imageSelectedUI()
                }
                Status.ERROR -> {
                    hideLoadingState()
                    ApiUtil.manageApiErrorR(
                        it.message.toString(), requireContext(),
                        requireActivity()
                    )
                }
                else -> {
                }
            }
        }
        viewModel._experienceList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    // The field stays disabled, with a progress icon, until the list arrives.
                    binding.actTotalExperience.isEnabled = false
                    binding.tilTotalExperience.endIconMode = END_ICON_CUSTOM
                    binding.tilTotalExperience.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                }
                Status.SUCCESS -> {
                    binding.tilTotalExperience.endIconMode = END_ICON_DROPDOWN_MENU
                    // Earlier entries are cleared first. The labels fill both the
                    // dropdown and the label-to-item map used by the click listener.
                    it.data?.let { data ->
                        val totalExpListSize = data.data.size
                        totalExpStr.clear()
                        for (i in 0 until totalExpListSize) {
                            totalExpStr.add(data.data[i].experience)
                        }
                        for (i in 0 until totalExpListSize) {
                            totalExpListHash[data.data[i].experience] = data.data[i]
                        }
                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            totalExpStr
                        )
                        binding.actTotalExperience.setAdapter(adapter)
                        binding.actTotalExperience.isEnabled = true
                        // Re-shows the previous choice, if there is one, after the adapter
                        // changes. Filter false avoids filtering the new list.
                        binding.actTotalExperience.setText(totalExp, false)
                        setTotalExpError(null)
                    }
                    // Called whether or not data was present, so the chain continues.
                    getCountries()
                }
                Status.ERROR -> {
                    // On error the field gets no end icon, and countries are still loaded.
                    binding.tilTotalExperience.endIconMode = END_ICON_NONE
                    getCountries()
                }
                null -> {
                }
            }
        }

        viewModel._countries.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    binding.tilCountryLivingIn.endIconMode = END_ICON_CUSTOM
                    binding.tilCountryLivingIn.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                    binding.tilNationality.endIconMode = END_ICON_CUSTOM
                    binding.tilNationality.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                    // Both country fields stay disabled until setCountries enables them.
                    binding.actNationality.isEnabled = false
                    binding.actCountryLivingIn.isEnabled = false
                }
                Status.SUCCESS -> {
                    // setCountries builds the name map and the adapters before timezones are
                    // requested.
                    setCountries(it.data!!)
                    timezoneApi()
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        it.message ?: "", requireContext(),
                        requireActivity()
                    )
                    // The chain moves on to timezones even when countries fail.
                    timezoneApi()
                    binding.tilCountryLivingIn.endIconMode = END_ICON_DROPDOWN_MENU
                    binding.tilNationality.endIconMode = END_ICON_DROPDOWN_MENU
                }
                null -> {
                }
            }
        }

        viewModel._timezones.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    binding.tilTimezone.endIconMode = END_ICON_CUSTOM
                    binding.tilTimezone.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                }
                Status.SUCCESS -> {
                    // The list is replaced rather than appended, so repeated fetches do not
                    // duplicate entries.
                    val data = it.data?.data!!
                    timezoneList.clear()
                    timezoneList.addAll(data)

                    // With no timezone yet, the first entry whose name contains the device zone id
                    // is preselected. Example: a device zone of Europe/Paris matches an entry
                    // whose name includes Europe/Paris. With no match the field stays empty.
                    if (timezoneId == 0) {
                        val tz = TimeZone.getDefault()
                        val defaultTz = timezoneList.find {
                            it.name?.contains(tz.id) == true
                        }

                        defaultTz?.let { timezone ->
                            binding.etTimezone.setText(
                                timezone.name + " (" + timezone.timezoneCode + ") - (" + timezone.offset + ")"
                            )
                            timezoneId = timezone.id!!
                            timezoneCountryId = timezone.countryId!!
                            timezoneName = timezone.name!!
                            timezoneCode = timezone.timezoneCode!!
                            timezoneOffset = timezone.offset!!
                        }
                    } else {
                        // With an id already set, the matching entry refreshes the shown text and
                        // its country. An id not found in the list leaves the fields unchanged.
                        val prevSelectedTimezone = timezoneList.find {
                            it.id == timezoneId
                        }

                        prevSelectedTimezone?.let { timezone ->
                            binding.etTimezone.setText(
                                timezone.name + " (" + timezone.timezoneCode + ") - (" + timezone.offset + ")"
                            )
                            timezoneId = timezone.id!!
                            timezoneCountryId = timezone.countryId!!
                            timezoneName = timezone.name!!
                            timezoneCode = timezone.timezoneCode!!
                            timezoneOffset = timezone.offset!!
                        }
                    }
                    // The error is cleared even when no entry matched, so an empty timezone shows
                    // no error until Next.
                    setTimeZoneError(null)
                    binding.tilTimezone.endIconMode = END_ICON_DROPDOWN_MENU
                    // The end icon gets the same behaviour as tapping the field. Inside this
                    // lambda, this is still the fragment.
                    binding.tilTimezone.setEndIconOnClickListener {
                        if (timezoneList.isEmpty()) {
                            timezoneApi()
                        } else {
                            val fragmentManager: FragmentManager = childFragmentManager
                            val fragment = SelectTimezoneDialogFragment
                                .newInstance(
                                    this,
                                    timezoneList as ArrayList<TimezoneData>, timezoneCountryId,
                                    timezoneId
                                )
                            fragment.show(fragmentManager, "dialog")
                        }
                    }
                    // Next step of the chain, reached on success and on error alike.
                    fetchUserDetails()
                }
                Status.ERROR -> {
                    binding.tilTimezone.endIconMode = END_ICON_DROPDOWN_MENU
                    ApiUtil.manageApiError(
                        it.message ?: "", requireContext(),
                        requireActivity()
                    )
                    fetchUserDetails()
                }
                null -> {
                }
            }
        }
    }

    /**
     * Needs network but no token. Offline, the chain stops here.
     */
    private fun getCountries() {
        val request = mutableMapOf<String, String>().apply {
            put(
                "language_id",
                Prefs.getIntValues(requireContext(), "language_id").toString()
            )
        }
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(request)
            }
        }
    }

    /**
     * Also called by the timezone field and icon when the list is empty. Offline it does nothing,
     * and when reached from the countries observer the chain stops there.
     */
    private fun timezoneApi() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getTimezones()
            }
        }
    }

    /**
     * First request of the chain, and the only one guarded by both the token and network checks
     * before it is sent.
     */
    private fun getExperience() {
        val request = mutableMapOf<String, String>().apply {
            put(
                "language_id",
                Prefs.getIntValues(requireContext(), "language_id").toString()
            )
        }
        if (token.isNullOrEmpty().not()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getExperienceList(token!!, request)
                }
            }
        }
    }

    private fun imageSelectedUI() {
        if (!uploadedImage.isNullOrEmpty()) {
            // Glide shows the picture cropped to a circle, with a loader placeholder. The picture
            // error label is hidden only in this case.
            Glide.with(requireContext()).load(uploadedImage).circleCrop()
                .placeholder(Utilities.placeHolderLoader(requireContext()))
                .into(binding.ivProfilePicture)
            binding.tvLabelProfilepicError.visibility = View.GONE
        } else {
            noImageSelectedUI()
        }
    }

    /**
     * Fallback avatar: a gray shape with the first letter of the "name" preference, uppercased in
     * the default locale. An empty name gives an empty shape. The picture error label is shown.
     */
    private fun noImageSelectedUI() {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val drawable = TextDrawable.Builder()
            .setColor(Color.GRAY).setBold().setTextColor(Color.WHITE).setShape(2)
            .setText((pref.getString("name", "") ?: "").take(1).uppercase(Locale.getDefault())).build()
        binding.ivProfilePicture.setImageDrawable(drawable)
        binding.tvLabelProfilepicError.visibility = View.VISIBLE
    }

    //Camera/Image Section starts
    var permissionlistener: PermissionListener = object : PermissionListener {
        // TedPermission calls this after the request made in requestPermissions succeeds.
        // isPicture decides between the camera and the photo picker.
        override fun onPermissionGranted() {
            if (isPicture) {
                // The temp file is created in the app's external pictures directory. The camera
                // writes into it through a FileProvider URI whose authority is the package name
                // plus ".provider", and a provider with that authority has to be declared for this
                // to resolve.
                val file = File.createTempFile(
                    "IMG_", ".jpg",
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider", file
                )
                takePicture.launch(uri)
            } else {
                // The photo picker is limited to images.
                pickMedia.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }

        // A denial does nothing here. TedPermission shows the denied message set up in
        // requestPermissions.
        override fun onPermissionDenied(deniedPermissions: List<String>) {
        }
    }

    /**
     * From TIRAMISU on, both branches ask for the camera plus READ_MEDIA_IMAGES. Older versions
     * ask for the camera plus external storage read and write. The result goes to
     * permissionlistener.
     */
    private fun requestPermissions() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> TedPermission.Builder()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> TedPermission.Builder()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()

            else -> TedPermission.Builder()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        }
    }

    /**
     * The file to upload. The picker callbacks set it from mFileTemp, and uploadFileToBucket reads
     * it.
     */
    private var mCameraFile: File? = null
    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires.
     */
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { imageUri ->
            if (imageUri != null) {
                // The picked image is decoded to a bitmap and re-encoded as a JPEG in internal
                // storage, so the upload sends a local file rather than the picker's URI.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    imageUri
                )
                persistImage(bitmap, System.currentTimeMillis().toString())
                // mCameraFile takes whatever mFileTemp holds. If persistImage failed, mFileTemp
                // is null and nothing is uploaded.
                mCameraFile = mFileTemp
                if (mCameraFile != null) uploadFileToBucket()
            }
        }

    val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved && uri != null) {
                // Reached only when the camera reports a saved photo and uri still holds the file
                // created in the permission listener.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    uri
                )
                if (bitmap != null) {
                    // The photo is re-encoded and uploaded the same way as a picked image.
                    persistImage(bitmap, System.currentTimeMillis().toString())
                    mCameraFile = mFileTemp
                    if (mCameraFile != null) uploadFileToBucket()
                }
            }
        }

    /**
     * Sends mCameraFile as the "file" part of a multipart form. Both callers check mCameraFile for
     * null, so the !! holds. Offline a toast is shown; without a token the request is skipped
     * silently.
     */
    private fun uploadFileToBucket() {
        if (networkHandler.isNetworkAvailable()) {
            val requestBody =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file", mCameraFile?.name.toString(),
                        mCameraFile!!.asRequestBody()
                    ).build()
            // The request body is built before the coroutine starts, so the file is read into the
            // body on the calling thread's terms, not later.
            lifecycleScope.launch {
                if (!token.isNullOrEmpty()) {
                    viewModel.uploadFile(
                        token!!,
                        requestBody
                    )
                }
            }
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.no_internet_connection_found_check_your_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Result of the last persistImage call, read right after that call by the two picker
     * callbacks.
     */
    private var mFileTemp: File? = null

    /**
     * Writes a JPEG at quality 100. mFileTemp is set when the write completes and cleared when it
     * fails. Errors are logged and swallowed.
     */
    private fun persistImage(bitmap: Bitmap, name: String) {
        val filesDir = requireActivity().filesDir
        // The file sits in the app's internal files directory. The callers pass the current time
        // in milliseconds, so each call gets a new name.
        val imageFile = File(filesDir, "$name.jpg")
        try {
            val os = FileOutputStream(imageFile)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
            } finally {
                os.close()
            }
            mFileTemp = imageFile
        } catch (e: Exception) {
            mFileTemp = null
            Timber.e("e.localizedMessage : " + e.localizedMessage)
        }
    }
    //Camera/Image Section ends

    private fun genderSelection(genderSelection: Int) {
        // 1 highlights male and 2 highlights female. Any other value changes nothing on screen,
        // but the gender error is still hidden and the button refreshed.
        if (genderSelection == 1) {
            binding.male.setBackgroundResource(R.drawable.bk_rect_blue)
            binding.male.setTextColor(resources.getColor(R.color.white))
            binding.female.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
            binding.female.setTextColor(resources.getColor(R.color.blue))
            gender = "1"
        } else if (genderSelection == 2) {
            binding.male.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
            binding.male.setTextColor(resources.getColor(R.color.blue))
            binding.female.setBackgroundResource(R.drawable.bk_rect_blue)
            binding.female.setTextColor(resources.getColor(R.color.white))
            gender = "2"
        }
        setGenderError(null)
    }

    /**
     * 1 highlights yes and 0 highlights no. Any other value only hides the passport error and
     * refreshes the button.
     */
    private fun passPortValidSelection(passPortSelection: Int) {
        if (passPortSelection == 1) {
            binding.yes.setBackgroundResource(R.drawable.bk_rect_blue)
            binding.yes.setTextColor(resources.getColor(R.color.white))
            binding.no.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
            binding.no.setTextColor(resources.getColor(R.color.blue))
            validPassport = "1"
        } else if (passPortSelection == 0) {
            binding.yes.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
            binding.yes.setTextColor(resources.getColor(R.color.blue))
            binding.no.setBackgroundResource(R.drawable.bk_rect_blue)
            binding.no.setTextColor(resources.getColor(R.color.white))
            validPassport = "0"
        }
        setPassportError(null)
    }

    /**
     * Step 0 shows the upload animation and step 1 the ripple. Any other step hides the overlay.
     */
    private fun loadingState(step: Int) {
        if (step == 0) {
            binding.loader.lavLoader.setAnimation(R.raw.upload_files)
            binding.loader.loaderOverlay.visibility = View.VISIBLE
        } else if (step == 1) {
            binding.loader.lavLoader.setAnimation(R.raw.ripple_loader)
            binding.loader.loaderOverlay.visibility = View.VISIBLE
        } else {
            binding.loader.loaderOverlay.visibility = View.GONE
        }
    }

    private fun hideLoadingState() {
        binding.loader.loaderOverlay.visibility = View.GONE
    }

    /**
     * With true it only recomputes the Next button. With false the checks run in a fixed order and
     * only the first failing one shows its message, so each tap reports one problem. When every
     * check passes, updateFormData sends the form.
     */
    private fun validateFormData(activateButton: Boolean) {
        if (activateButton) {
            // isFormValid returns true when something is missing, so the button is enabled only
            // when it returns false.
            binding.btnNext.isEnabled = !isFormValid()
        } else {
            when {
                // A missing photo is reported by a toast only, and no field error changes.
                uploadedImage.isNullOrEmpty() -> {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.upload_profile_picture),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                binding.etDob.text.toString().isEmpty() -> {
                    setDobError(getString(R.string.date_of_birth_required))
                }
                gender.isEmpty() || gender == "0" -> {
                    setGenderError(getString(R.string.please_select_gender))
                }
                binding.etNoDependent.text.toString().isEmpty() -> {
                    setNoDependentError(getString(R.string.number_of_dependents_is_required))
                }
                totalExpId == -1 -> {
                    setTotalExpError(getString(R.string.please_add_total_experience))
                }
                validPassport.isNullOrEmpty() -> {
                    setPassportError(getString(R.string.passport_validation_field_is_required))
                }
                nationalityId <= 0 -> {
                    // nationalityId is 0 when the field is empty. Text that is not a known
                    // country sets it to -1 in the nationality watcher instead.
                    setNationalityError(getString(R.string.nationality_is_required))
                }
                countryLivingInId <= 0 -> {
                    setCountryLivinError(getString(R.string.country_living_in_is_required))
                }
                // The home address is checked after trimming: first for being empty, then for
                // being shorter than 5 characters.
                binding.etHomeAddress.text.toString().trim().isEmpty() -> {
                    setHomeAddressError(getString(R.string.address_is_required))
                }
                binding.etHomeAddress.text.toString().trim().length < 5 -> {
                    setHomeAddressError(getString(R.string.address_is_incorrect))
                }
                selectedLocations.size == 0 -> {
                    setPreferredLocationError(getString(R.string.please_select_atleast_one_location))
                }
                // timezoneId stays 0 only when neither the device zone, the saved data nor the
                // timezone dialog supplied one.
                timezoneId == 0 -> {
                    setTimeZoneError(getString(R.string.please_select_timezone))
                }
                else -> {
                    updateFormData()
                }
            }
        }
    }

    /**
     * Returns true when any required value is missing or out of range. It runs the same checks as
     * validateFormData, so the two must change together or the button and the Next checks
     * disagree.
     */
    private fun isFormValid(): Boolean {
        return when {
            uploadedImage.isNullOrEmpty()
                    || binding.etDob.text.toString().isEmpty() ||
                    (gender.isEmpty() || gender == "0") ||
                    (binding.etNoDependent.text.toString().isEmpty()) ||
                    (totalExpId == -1) ||
                    (validPassport.isNullOrEmpty()) ||
                    nationalityId <= 0 ||
                    countryLivingInId <= 0 ||
                    (binding.etHomeAddress.text.toString().trim().isEmpty()) ||
                    (binding.etHomeAddress.text.toString().trim().length < 5) ||
                    selectedLocations.size == 0 || timezoneId == 0
            -> true
            else -> false
        }
    }

    /**
     * Sends the form only when the network is available and a token exists. Otherwise nothing
     * happens and no loader appears.
     */
    private fun updateFormData() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                // Experience goes into the shared view model before the request, so it is stored
                // even if the update fails.
                viewModelCommon._totalExpId.value = totalExpId
                viewModelCommon._totalExpStr.value = totalExp
                val request = mutableMapOf<String, String>().apply {
                    put(
                        "dob",
                        actualDate
                    )
                    put(
                        "gender_id",
                        gender
                    )
                    // Only reached after validation has rejected a null or empty validPassport, so
                    // the !! below holds.
                    put(
                        "is_valid_passport",
                        validPassport!!
                    )
                    put(
                        "number_of_dependents",
                        binding.etNoDependent.text.toString()
                    )
                    put(
                        "experience_id",
                        totalExpId.toString()
                    )
                    // basic_profile_completion is sent as a fixed value, and the same value is
                    // used in setMoengageData.
                    put(
                        "basic_profile_completion",
                        "34"
                    )
                    put(
                        "nationality",
                        nationalityId.toString()
                    )
                    put(
                        "street_address",
                        binding.etHomeAddress.text.toString()
                    )
                    put(
                        "country_living_in_id",
                        countryLivingInId.toString()
                    )
                    put(
                        "timezone_id",
                        "$timezoneId"
                    )
                    put(
                        "profile_picture",
                        uploadedImage.toString()
                    )
                }
                // Without a token nothing is sent, and the update observer is never triggered.
                if (token.isNullOrEmpty().not()) {
                    viewModel.updateBasicDetails(token!!, request)
                }
            }
        }
    }

    /**
     * Every error setter ends by refreshing the Next button, so any change in a field's error
     * state also updates whether Next can be pressed.
     */
    private fun setDobError(e: String?) {
        if (!e.isNullOrEmpty()) {
            binding.tilDob.error = e
        } else {
            binding.tilDob.error = null
        }
        validateFormData(true)
    }

    private fun setNoDependentError(e: String?) {
        if (!e.isNullOrEmpty()) {
            binding.tilNoDependent.error = e
        } else {
            binding.tilNoDependent.error = null
        }
        validateFormData(true)
    }

    private fun setTotalExpError(e: String?) {
        if (!e.isNullOrEmpty()) {
            binding.tilTotalExperience.error = e
        } else {
            binding.tilTotalExperience.error = null
        }
        validateFormData(true)
    }

    /**
     * Gender and passport have no text input layout. Only the visibility of their fixed error
     * label changes.
     */
    private fun setGenderError(e: String?) {
        if (!e.isNullOrEmpty()) {
            binding.tvLabelGendersError.visibility = View.VISIBLE
        } else {
            binding.tvLabelGendersError.visibility = View.GONE
        }
        validateFormData(true)
    }

    private fun setPassportError(e: String?) {
        if (!e.isNullOrEmpty()) {
            binding.tvLabelPassportError.visibility = View.VISIBLE
        } else {
            binding.tvLabelPassportError.visibility = View.GONE
        }
        validateFormData(true)
    }

    /**
     * Fills countryListHash by name, where a later duplicate name replaces an earlier entry. Each
     * country field then gets its own adapter over the same list of names, and both fields are
     * enabled.
     */
    private fun setCountries(data: Countries) {
        countryList = data.data as ArrayList<com.syvitra.data.model.country.Data>
        val countryListSize = countryList.size
        for (i in 0 until countryListSize) {
            countryListHash[countryList[i].name] = countryList[i]
        }

        val list = arrayListOf<String?>()
        val size = data.data.size
        for (i in 0 until size) {
            list.add(data.data[i].name)
        }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.actNationality.setAdapter(adapter)
        binding.actNationality.isEnabled = true
        val adapter1 = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.actCountryLivingIn.setAdapter(adapter1)
        binding.actCountryLivingIn.isEnabled = true
        binding.tilCountryLivingIn.endIconMode = END_ICON_DROPDOWN_MENU
        binding.tilNationality.endIconMode = END_ICON_DROPDOWN_MENU
    }

    /**
     * Passes the current ids, with null ids sent as 0, so the "Any" entry goes in as 0.
     */
    private fun showPreferredLocationDialog() {
        val selectedLocationIds: MutableList<Int> = mutableListOf<Int>()
        selectedLocations.forEach {
            selectedLocationIds.add(it.preferredLocationId.orZero())
        }
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val TAG_DIALOG = "NewPreferredLocationsDialogFragment"
        // Uses the activity's fragment manager and a fixed tag. If a dialog with that tag already
        // exists, a repeated tap opens nothing.
        val fragmentByTag: Fragment? = fragmentManager.findFragmentByTag(TAG_DIALOG)

        if (fragmentByTag == null) {
            val fragment = NewPreferredLocationsDialogFragment.newInstance(
                ArrayList(selectedLocationIds),
                "AddLocationDetailsFragment"
            )
            fragment.setCallback(this)
            fragment.show(requireActivity().supportFragmentManager, TAG_DIALOG)
        }
    }

    /**
     * Unlike checkUserData, all names are joined before the dots resource is applied. Five or more
     * names use the dots form.
     */
    override fun locationsUpdatedSuccessfully(
        selectedLocationNames: List<String>,
        selectedLocationIds: List<Int>
    ) {
        val selectedLocationNamesList = selectedLocationNames?.map {
            it
        }
        val selectedLocationNamesString =
            selectedLocationNamesList?.joinToString(separator = ", ") { it }
        if (selectedLocationNames!!.size > 4) {
            binding.actPrefreredLocation.setText(
                resources.getString(
                    R.string.preferred_locations_with_dots,
                    selectedLocationNamesString
                ), false
            )
        } else {
            binding.actPrefreredLocation.setText(selectedLocationNamesString, false)
        }
        // Names and ids are paired by index. If there are fewer ids than names, the catch ends the
        // loop and only the pairs before the gap are kept.
        try {
            selectedLocations.clear()
            for (i in selectedLocationNames.indices) {
                selectedLocations.add(
                    PreferredLocationsDto(
                        selectedLocationNames[i],
                        null,
                        selectedLocationIds!![i]
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clears the location error and refreshes the Next button.
        setPreferredLocationError(null)
        prefLocationsSelected = true
    }

    private fun setNationalityError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilNationality.error = error
        } else {
            binding.tilNationality.error = null
        }
        validateFormData(true)
    }

    private fun setCountryLivinError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilCountryLivingIn.error = error
        } else {
            binding.tilCountryLivingIn.error = null
        }
        validateFormData(true)
    }

    private fun setHomeAddressError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilHomeAddress.error = error
        } else {
            binding.tilHomeAddress.error = null
        }
        validateFormData(true)
    }

    private fun setPreferredLocationError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilPreferredLocation.error = error
        } else {
            binding.tilPreferredLocation.error = null
        }
        validateFormData(true)
    }

    private fun setTimeZoneError(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.tilTimezone.error = error
        } else {
            binding.tilTimezone.error = null
        }
        validateFormData(true)
    }

    /**
     * Shows a spinner-style DatePicker in an AlertDialog. Only an OK press with an age accepted by
     * isValidAge changes any state.
     */
    private fun openDobSelector() {
        // This sets the default locale for the whole process, which also affects later
        // default-locale formatting and case changes elsewhere.
        Locale.setDefault(Locale.ENGLISH)
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -18)// latest selectable date is 18 years ago
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.spinner_date_picker, null)
        val datePicker = dialogView.findViewById<DatePicker>(R.id.datePicker)
        // Later dates cannot be picked, so the picker itself enforces the 18-year limit before
        // isValidAge runs.
        datePicker.maxDate = c.timeInMillis
        if (selectedDate != null) {
            val c = Calendar.getInstance()
            c.time = selectedDate
            datePicker.updateDate(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
        }
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {// Positive button pressed
                    // DatePicker months start at 0, so the picker's month index is raised by one
                    // before the string is built.
                    val tempMonth = datePicker.month
                    val month = tempMonth + 1
                    val pickedDate = datePicker.year.toString() + "-" + (month) + "-" +
                            datePicker.dayOfMonth
                    val postDate =
                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val displayDate =
                        SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    // SimpleDateFormat accepts fewer digits for numeric fields when parsing, so
                    // the unpadded string still parses with the padded pattern. A date rejected by
                    // isValidAge closes the dialog with nothing changed.
                    val parsedDate = postDate.parse(pickedDate)
                    // actualDate and selectedDate are updated only when isValidAge accepts the
                    // date, together with the shown text and the error state.
                    if (isValidAge(parsedDate)) {
                        actualDate = pickedDate
                        selectedDate = parsedDate
                        // The field shows the date as day, short English month name and year.
                        binding.etDob.setText(displayDate.format(selectedDate))
                        setDobError(null)
                        if (selectedDate != null) {
                            dob = selectedDate!!
                        }
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> {// Negative button pressed
                }
            }
        }
        // Setting Date Picker in Alert Dialog Box
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(
            resources.getString(R.string.select_date_of_birth)
        )
        builder.setView(dialogView)
        builder.setPositiveButton(
            resources.getString(R.string.alert_positive_button_okay),
            dialogClickListener
        )
        builder.setNegativeButton(
            resources.getString(R.string.alert_negative_button_cancel),
            dialogClickListener
        )
            .show()
    }

    /**
     * Callback from SelectTimezoneDialogFragment. The !! reads require every field of the chosen
     * entry to be present.
     */
    override fun itemClickListener(data: TimezoneData) {
        timezoneId = data.id!!
        timezoneCountryId = data.countryId!!
        timezoneName = data.name!!
        timezoneCode = data.timezoneCode!!
        timezoneOffset = data.offset!!
        binding.etTimezone.setText(
            data.name + " (" + data.timezoneCode + ") - (" + data.offset + ")"
        )
        Prefs.setStringValues(requireContext(), "PREF_KEY_TIMEZONE", data.name.toString())
        setTimeZoneError(null)
    }

    /**
     * 0 selects the gallery and 1 the camera; other values are ignored. isPicture must be set
     * before requestPermissions because the grant callback reads it.
     */
    override fun optionClicked(option: Int) {
        if (option == 0) {
            isPicture = false
            requestPermissions()
        } else if (option == 1) {
            isPicture = true
            requestPermissions()
        }
    }

    /**
     * Builds the "Basic Details" event from the shared view model, so it must run after the update
     * observer has copied the new values there.
     */
    fun setMoengageData() {
        var tTimezome = ""
        // Unlike checkUserData, a timezoneId of "0" still counts as set here. The update observer
        // does not write timezoneId, so this test sees the value set earlier.
        if (!viewModelCommon.timezoneId.value.isNullOrEmpty()) {
            tTimezome =
                viewModelCommon.timezoneName.value + " (" + viewModelCommon.timezoneCode.value + ") - (" + viewModelCommon.timezoneOffset.value + ")"
        }
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Basic profile", 34)
        val properties = Properties()
        if (viewModelCommon.profilePicture.value.isNullOrEmpty().not()) {
            properties.addAttribute("profilePictureUploaded", "true")
        } else {
            properties.addAttribute("profilePictureUploaded", "false")
        }
        properties.addAttribute("dob", viewModelCommon.dob.value!!)
        // Any gender other than 1 is recorded as Female, matching the gender attribute set in the
        // update observer.
        if (viewModelCommon.genderId.value != null && viewModelCommon.genderId.value?.toString() == "1") {
            properties.addAttribute("gender", "Male")
        } else {
            properties.addAttribute("gender", "Female")
        }
        properties.addAttribute("nationality", viewModelCommon.nationalityName.value!!)
        properties.addAttribute("timezone", tTimezome)
        properties.addAttribute("countryLivingIn", viewModelCommon.countryLivingInName.value!!)
        properties.addAttribute(
            "numberOfDependents",
            viewModelCommon.numberOfDependents.value!!
        )
        properties.addAttribute("Basic profile", 34)
        properties.addAttribute("noAction_pageExit", "No")
        // Only a passport value of 1 counts as valid; null or any other value is recorded as
        // false.
        if (viewModelCommon.isPassportValid.value != null && viewModelCommon.isPassportValid.value?.toString() == "1") {
            properties.addAttribute("validPassportSixMonths", true)
        } else {
            properties.addAttribute("validPassportSixMonths", false)
        }
        properties.addAttribute("homeStreetAddress", viewModelCommon.streetAddress.value!!)
        properties.addAttribute("source", "Web flow")
        MoEAnalyticsHelper.trackEvent(requireContext(), "Basic Details", properties)
    }
}

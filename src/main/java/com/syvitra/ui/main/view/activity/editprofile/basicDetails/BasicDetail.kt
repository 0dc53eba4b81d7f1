/*
 * A fragment that edits a user's basic profile. It loads the stored profile, the country list and
 * the timezone list through BasicDetailViewModel and fills the form from the responses. On save it
 * checks the fields in a fixed order and sends them as one JSONObject. The profile picture and
 * intro video are picked through permission-gated intents and uploaded by a direct multipart
 * OkHttp request, and the returned URLs are kept for the next save. Fields such as nationalityId,
 * countryLivingInId, timezoneId, gender and validPassport are written by listeners and server
 * responses and read by validation. When the host is EditBasicDetail, the host's save view is
 * wired and a success dialog replaces the preferred-locations dialog.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.amulyakhare.textdrawable.TextDrawable
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.TimezoneData
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.country.Data
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.data.model.updateBasicDetail.UpdateBasicDetailResponse
import com.syvitra.databinding.FragmentBasicDetailBinding
import com.syvitra.extensions.asRequestBody
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.extensions.setOnSingleClickListener
import com.syvitra.extensions.isNullOrZero
import com.syvitra.extensions.visible
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.common.SelectTimezoneDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvparsing.introVideo.VideoDescriptionDialogFragment
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.PathUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.syvitra.utils.WordUtil
import com.syvitra.SyvitraApplication
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.callbacks.TimezoneClickListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import timber.log.Timber

/**
 * Besides the form itself, the class receives callbacks from the preferred-locations dialog, the
 * no-internet dialog, the timezone picker and the video description dialog. Each callback writes
 * back into the form state held in the fields below.
 */
@AndroidEntryPoint(Fragment::class)
class BasicDetail : Hilt_BasicDetail(),
    NewPreferredLocationsDialogFragment.Callback, NoInternetConnectionInterface,
    TimezoneClickListener, DialogCallbacks {
    /**
     * Assigned in onCreateView. Any method that touches the views before that, or from a callback
     * that outlives the view, reaches a lateinit property and throws if it is not yet set.
     */
    lateinit var binding: FragmentBasicDetailBinding
    /**
     * Set to true only when a save is attempted, from either save trigger. If it is still false at
     * onDestroy, the no-action exit event is sent.
     */
    private var anyActionPerformed = false
    /**
     * Receives the JPEG that persistImage writes, through mFileTemp, just before the camera or
     * gallery image is uploaded.
     */
    private var mCameraFile: File? = null
    var mFileTemp: File? = null
    /**
     * The view model is scoped to this fragment by viewModels and built through a factory wrapping
     * ApiHelper. Its LiveData results are observed in setupObserver.
     */
    private val mainViewModel: BasicDetailViewModel by viewModels {
        ViewModelFactory(ApiHelper(ApiServiceImpl()))
    }
    /**
     * back and save are looked up in the host activity, so they are null when the host has no such
     * views; every use goes through ?. calls. Both are disabled while a picture or video upload is
     * in flight and re-enabled on every exit path.
     */
    var back: ImageView? = null
    var save: TextView? = null
    var mVideoFile: File? = null
    /**
     * Empty until a gender is chosen, then "1" for male or "2" for female, matching gender_id from
     * the server. Validation refuses to save while it is empty.
     */
    private var gender = ""
    private var token = ""
    /**
     * 0 means no timezone has been chosen yet. The timezone observer auto-selects the device zone
     * only while this is 0, so a timezone from the server profile is never overwritten by that
     * fallback.
     */
    private var timezoneId: Int = 0
    /**
     * Passed to the timezone dialog as its country. It is set by the chosen country of residence,
     * by a picked timezone, or by the device-zone fallback.
     */
    private var timezoneCountryId: Int = 0
    /**
     * 0 means no valid selection. The text watchers reset it to 0 on every edit, so only picking
     * an item from the dropdown, or a server value, leaves a nonzero id for validation.
     */
    var nationalityId: Int = 0
    var countryLivingInId: Int = 0
    /**
     * Request codes that tell the picture result from the video result in onActivityResult.
     */
    var REQUEST_CODE_TAKE_PICTURE = 2
    var REQUEST_CODE_TAKE_VIDEO = 3
    /**
     * Reused for every save. put overwrites each key, so repeated saves send the latest values
     * rather than accumulating stale ones.
     */
    val data = JSONObject()
    /**
     * Carries language_id for both the profile fetch and the country list fetch.
     */
    val getData = JSONObject()
    /**
     * Parsed date of birth, from the server dob or the picker. While it is null, validation skips
     * the age check.
     */
    private var selectedDate: Date? = null
    /**
     * "1" for a valid passport, "0" for not valid, or null when neither radio button is set.
     * Validation blocks the save while it is null or empty.
     */
    private var validPassport: String? = null
    /**
     * The dob string sent on save. From the server it is formatted as yyyy-MM-dd; from the picker
     * month and day are not zero-padded, for example 1990-3-7.
     */
    var actualDate = ""
    var introVideoUploaded = false
    var profilePicUploaded = false
    var uploadedImage = ""
    /**
     * countryListHash maps each display name to its Data. Dropdown clicks read the field text and
     * look it up here, so if two countries share a name, the one appearing later in the list wins.
     */
    var countryList = ArrayList<Data>()
    private val countryListHash = HashMap<String, Data>()
    var nationalityName = ""
    var countryLivingInName = ""
    /**
     * Defaults to the current time until a date is parsed. It is only sent to analytics as the
     * birth date.
     */
    private var dob = Date()
    /**
     * Filled by the timezone observer. While it is empty, tapping or focusing the timezone field
     * requests the list again instead of opening the picker.
     */
    var timezoneList: MutableList<TimezoneData> = ArrayList()
    var uploadedVideo: String? = null
    /**
     * Chooses between the picture and video paths in the permission callback, the upload loader
     * and the upload result handling. It is set by the avatar tap (true) or the video button tap
     * (false) before the permission check.
     */
    var isPicture = false
    /**
     * Becomes true when the server profile already has a street address, or after the first
     * completed save. It suppresses the +34 percentage bump and gates the AppsFlyer event.
     */
    var isFirstTime = false
    /**
     * Ensures the +34 completion bump is applied at most once per fragment instance, however many
     * times save is tapped.
     */
    private var isPercentageAdded = false
    var isNumberOfDependentPrefilled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the light theme for the whole app. The call comes before super.onCreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBasicDetailBinding.inflate(inflater, container, false)
        // Keeps the soft keyboard hidden when the screen opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
        // The token from the default SharedPreferences is sent with the profile fetch, the save
        // and the upload header. When it is missing, the user is sent to the splash screen and the
        // host activity finishes, but the setup calls below still run.
        val get_token = preferenceManager.getString("token", null)
        when {
            !get_token.isNullOrEmpty() -> {
                token = get_token
            }
            else -> {
                Toast.makeText(
                    context,
                    getString(R.string.please_login_first),
                    Toast.LENGTH_SHORT
                ).show()
                // The deep-link flag is reset before restarting at the splash screen.
                SyvitraApplication.gotDeepLink = false
                startActivity(Intent(context, SplashActivity::class.java))
                activity?.finish()
            }
        }
        // Observers, listeners and text watchers are all installed before the two network requests
        // start, so the responses always find their observers. Because the text watchers are
        // already active, prefilling the country fields triggers them too (see onSuccessUserData).
        setUpUI()
        setupObserver()
        setUpListener()
        setTextWatcher()
        timezoneApi()
        fetchBasicDetail()
        return binding.root
    }

    /**
     * Adds the stored language_id to getData, then starts the profile and country requests from
     * one coroutine. When offline, it shows the lost-connection dialog, whose retry comes back
     * through noInternetCallbackValue and calls this method again. Any exception is only printed.
     */
    private fun fetchBasicDetail() {
        try {
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                getData.put(
                    "language_id",
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
                lifecycleScope.launch {
                    mainViewModel.getBasicDetails(getData, token)
                    mainViewModel.getCountryList(getData)
                }
            } else {
                Utilities.showInternetConnectionLostDialog(requireContext(), this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by both the avatar tap and the video tap; isPicture decides the branch. For video,
     * the description dialog opens first, and its submit callback (submitButtonClicked) then
     * starts the video picker. On denial nothing runs here; TedPermission shows the denied message
     * configured in the builder.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            if (isPicture)
                takePicture()
            else
                VideoDescriptionDialogFragment.newInstance(this@BasicDetail)
                    .show(childFragmentManager, "FileSelection")
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
        }
    }

    /**
     * Started from the fragment rather than the activity, so the result comes back to this
     * fragment's onActivityResult. The isAdded check avoids requireContext throwing when the grant
     * arrives after the fragment has been detached.
     */
    fun takePicture() {
        if (isAdded)
            try {
                val intent = ImagePicker.getPickImageIntent(requireContext())
                this.startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
            } catch (ex: ActivityNotFoundException) {
                Timber.e("e.localizedMessage : ${ex.localizedMessage}")
            }
    }

    private fun takeVideo() {
        try {
            val intent = ImagePicker.getVideo(requireContext())
            this.startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO)
        } catch (ex: ActivityNotFoundException) {
            Timber.e("e.localizedMessage : ${ex.localizedMessage}")
        }
    }

    private fun setUpUI() {
        // When hosted by EditBasicDetail, two in-fragment views are hidden with INVISIBLE, which
        // keeps their layout space. In that host, the save trigger is the host's own view, wired
        // in setUpListener.
        if (requireActivity() is EditBasicDetail) {
            binding.textView30.visibility = View.INVISIBLE
            binding.cl.visibility = View.INVISIBLE
        }
        // The view tags carry the gender selection state: green_stroke_rect means unselected and
        // bk_gender_select means selected. The male and female click handlers compare these tags
        // rather than reading the backgrounds.
        binding.male.tag = R.drawable.green_stroke_rect
        binding.female.tag = R.drawable.green_stroke_rect
        val preferenceManager =
            PreferenceManager.getDefaultSharedPreferences(context)
        val get_first_name = preferenceManager.getString("name", null)
        if (!get_first_name.isNullOrEmpty()) {
            // Upper-cases the first letter of the stored first name, for example "anna" becomes
            // "Anna", and does the same to the last name when one is stored.
            val firstName = get_first_name.substring(0, 1).uppercase(Locale.getDefault()) +
                    get_first_name.substring(1)
            val get_last_name = preferenceManager.getString("lastname", null)
            val lastName = get_last_name?.substring(0, 1)?.uppercase(Locale.getDefault()) +
                    get_last_name?.substring(1)
            binding.textView29.text = "$firstName $lastName"
            // A round gray placeholder with the initial stays until a server picture replaces it
            // in onSuccessUserData or after an upload.
            val drawable = TextDrawable.Builder()
                .setColor(Color.GRAY)
                .setBold()
                .setTextColor(Color.WHITE)
                .setShape(2)
                .setText(get_first_name.substring(0, 1).uppercase(Locale.getDefault()))
                .build()
            binding.imageView19.setImageDrawable(drawable)
        }
    }

    private fun setupObserver() {
        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and attach again for a new view.
        mainViewModel.getBasicDetails().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { onSuccessUserData(it) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        resource.message ?: "",
                        requireContext(),
                        requireActivity()
                    )
                }
            }
        }

        mainViewModel.getTimezones().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The list is replaced rather than appended, so a repeated request from the
                    // timezone field does not duplicate entries.
                    timezoneList.clear()
                    timezoneList.addAll(resource.data?.data!!)
                    val defaultTimezone = TimeZone.getDefault().id
                    for (i in timezoneList.indices) {
                        // Fallback only while no timezone is chosen: it takes the first entry
                        // whose name contains the device zone ID. For example, a device in
                        // Asia/Kolkata picks the first name containing "Asia/Kolkata". If the
                        // profile response already set timezoneId to 5, the condition fails for
                        // every entry and 5 stays.
                        if (timezoneId == 0 && timezoneList[i].name?.contains(defaultTimezone) == true) {
                            binding.timezone.setText(
                                "${timezoneList[i].name} (${timezoneList[i].timezoneCode}) - (${timezoneList[i].offset})"
                            )
                            timezoneId = timezoneList[i].id!!
                            timezoneCountryId = timezoneList[i].countryId!!
                            break
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        resource.message ?: "",
                        requireContext(),
                        requireActivity()
                    )
                }
            }
        }

        // Result of the save request started in setUpValidation.
        mainViewModel.basicDetails().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { onSuccess(it) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        resource.message ?: "",
                        requireContext(),
                        requireActivity()
                    )
                }
            }
        }

        // Both outcomes re-enable save and back so the screen is never left locked. On error the
        // overlay and message are shown only while the fragment is attached.
        mainViewModel.uploadImage().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    save?.isEnabled = true
                    back?.isEnabled = true
                    resource.data?.let { response -> onImageUploadSuccess(response) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    save?.isEnabled = true
                    back?.isEnabled = true
                    if (isAdded) {
                        binding.progress.progressOverlay.gone()
                        ApiUtil.manageApiError(
                            resource.message ?: "",
                            requireContext(),
                            requireActivity()
                        )
                    }
                }
            }
        }

        // Unlike the other observers, a country-list error only shows the raw message as a toast.
        mainViewModel.getCountries().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { countries -> setCountries(countries) }
                }

                Status.LOADING -> {

                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The shared progress overlay follows the view model's progress flag.
        mainViewModel.progress.observe(viewLifecycleOwner) {
            binding.progress.progressOverlay.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the name-to-Data map used by the dropdown clicks, and gives each country field its
     * own adapter over the same names. An ArrayAdapter's filter narrows the adapter's own item
     * list as the user types, so sharing one adapter would let typing in one field filter the
     * other.
     */
    private fun setCountries(data: Countries) {
        countryList = data.data as ArrayList<Data>
        for (i in 0 until countryList.size) {
            countryListHash[countryList[i].name] = countryList[i]
        }
        val countries: MutableList<String> = ArrayList()
        for (country in data.data) {
            countries.add(country.name)
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countries)
        binding.nationality.setAdapter(adapter)
        val adapter1 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countries)
        binding.countryLivingIn.setAdapter(adapter1)
    }

    /**
     * Fills the form from the stored profile. A zero id or an empty string from the server means
     * the field was never set, and it is left blank. The whole body sits in one try, so an
     * exception stops filling every field after it and is only printed.
     */
    private fun onSuccessUserData(users: GetBasicDetail) {
        try {
            if (users.data.nationality != 0) {
                // setText fires the nationality text watcher, which sets nationalityId to 0. The
                // id is assigned after it, so the prefilled value survives. Reversing these lines
                // would block the save with a nationality error.
                binding.nationality.setText(users.data.nationality_name)
                nationalityId = users.data.nationality
                nationalityName = users.data.nationality_name
            }
            if (users.data.country_living_in_id != 0) {
                // Same ordering as nationality: the watcher zeroes countryLivingInId first, then
                // the server id is stored. The timezone dialog also uses this country.
                binding.countryLivingIn.setText(users.data.country_living_in_name ?: "")
                countryLivingInId = users.data.country_living_in_id
                countryLivingInName = users.data.country_living_in_name ?: ""
                timezoneCountryId = countryLivingInId
            }
            if (users.data.timezone_id != 0) {
                binding.timezone.setText(
                    "${users.data.timezone_name} (${users.data.timezone_code}) - (${users.data.timezone_offset})"
                )
                timezoneId = users.data.timezone_id
                // The saved timezone name is also kept in preferences under PREF_KEY_TIMEZONE.
                Prefs.setStringValues(requireContext(), "PREF_KEY_TIMEZONE", users.data.timezone_name)
            } else {
                // When the profile has no timezone, the same device-zone match as in the timezone
                // observer is tried here, against whatever list has already arrived. If the list
                // is still empty, timezoneId stays 0 and the observer applies the fallback once
                // the list arrives.
                val defaultTimezone = TimeZone.getDefault().id
                for (i in timezoneList.indices) {
                    if (timezoneList[i].name?.contains(defaultTimezone) == true) {
                        binding.timezone.setText(
                            "${timezoneList[i].name} (${timezoneList[i].timezoneCode}) - (${timezoneList[i].offset})"
                        )
                        timezoneId = timezoneList[i].id!!
                        break
                    }
                }
            }
            binding.etNumberOfDependents.setText(users.data.number_of_dependents)
            binding.textView29.text =
                getString(R.string.first_last_name_format, users.data.first_name, users.data.last_name)
            // The global completion percentage is replaced by the server value; setUpValidation
            // later adds 34 to it for a first save.
            Constants.percentage = users.data.profile_completion
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_BASICPROFILECOMPLETION",
                users.data.basic_profile_completion.toString()
            )
            // A stored picture fills uploadedImage, which is what validation checks. Without one,
            // the initial placeholder, the info label and a toast asking for a picture are shown.
            if (!users.data.profile_picture.isNullOrEmpty()) {
                Glide.with(requireActivity()).load(users.data.profile_picture)
                    .circleCrop().into(binding.imageView19)
                uploadedImage = users.data.profile_picture
                profilePicUploaded = true
                binding.tvProfilePictureInfo.visibility = View.GONE
            } else {
                val drawable = TextDrawable.Builder()
                    .setColor(Color.GRAY)
                    .setBold()
                    .setTextColor(Color.WHITE)
                    .setShape(2)
                    .setText(users.data.first_name.take(1).uppercase(Locale.getDefault()))
                    .build()
                binding.imageView19.setImageDrawable(drawable)
                binding.tvProfilePictureInfo.visibility = View.VISIBLE
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.profile_picture_required),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // A stored video URL shows the thumbnail and the remove button and is kept in
            // uploadedVideo, so a later save sends it again unless removeVideo clears it.
            if (users.data.introduction_video != null &&
                users.data.introduction_video.isNotEmpty()
            ) {
                binding.imageView47.visibility = View.VISIBLE
                binding.imageView49.visibility = View.VISIBLE
                uploadedVideo = users.data.introduction_video
                Glide.with(requireActivity())
                    .load(uploadedVideo.toString())
                    .into(binding.imageView47)
                introVideoUploaded = true
            } else {
                binding.imageView47.visibility = View.GONE
                binding.imageView49.visibility = View.GONE
            }
            // An existing street address is taken as proof that basic details were saved before.
            if (!users.data.street_address.isNullOrEmpty()) {
                isFirstTime = true
            }
            // dob is converted to yyyy-MM-dd for both actualDate and parsing. A parse failure
            // leaves selectedDate null and dob unchanged, and is only printed.
            actualDate = DateTimeUtils.formatUTCDateToDate(users.data.dob, "yyyy-MM-dd")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            try {
                if (actualDate.isNotEmpty()) {
                    selectedDate = dateFormat.parse(actualDate)
                    selectedDate?.let { dob = it }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            binding.dateOfBirth.setText(DateTimeUtils.formatUTCDateToDate((users.data.dob)))

            // Gender is applied only when the profile also has a dob.
            if ((users.data.gender_id == 1) && (!users.data.dob.isNullOrEmpty())) {
                binding.male.setBackgroundResource(R.drawable.bk_gender_select)
                binding.male.tag = R.drawable.bk_gender_select
                binding.male.setTextColor(requireActivity().resources.getColor(R.color.white))
                binding.female.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                gender = "1"
            } else if ((users.data.gender_id == 2) && (!users.data.dob.isNullOrEmpty())) {
                binding.female.setBackgroundResource(R.drawable.bk_gender_select)
                binding.female.tag = R.drawable.bk_gender_select
                binding.female.setTextColor(requireActivity().resources.getColor(R.color.white))
                binding.male.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                gender = "2"
            }
            if (!users.data.street_address.isNullOrEmpty())
                binding.completeAddress.setText(users.data.street_address)

            if (!users.data.city.isNullOrEmpty())
                // The streetAddress view holds the city value here, and setMoengageData reports it
                // as "City".
                binding.streetAddress.setText(users.data.city)

            if (!users.data.state.isNullOrEmpty()) {
                binding.state.setText(users.data.state)
            }
            // Only 0 and 1 set a radio button. Null or any other value leaves validPassport null,
            // so validation will ask for it.
            if (users.data.is_passport_valid != null) {
                if (users.data.is_passport_valid == 0) {
                    binding.radioButton2.isChecked = true
                    binding.radioButton2.isSelected = true
                    validPassport = "0"
                } else if (users.data.is_passport_valid == 1) {
                    binding.radioButton.isChecked = true
                    binding.radioButton.isSelected = true
                    validPassport = "1"
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after a successful save. It stores the picture URL and country id in preferences and
     * sends the analytics profile. In the EditBasicDetail host, it marks the activity result OK
     * and shows a non-cancelable dialog. Otherwise it shows the preferred-locations dialog,
     * updates the completion percentage and runs the first-save flow.
     */
    private fun onSuccess(updateBasicDetailResponse: UpdateBasicDetailResponse) {
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_PROFILE_PICTURE", uploadedImage)
        Prefs.setStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN", countryLivingInId.toString())
        setMoengageData()
        if (requireActivity() is EditBasicDetail) {
            requireActivity().setResult(Activity.RESULT_OK)
            val dialog = Dialog(requireContext())
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.edit_success_popup)
            val tvMessage = dialog.findViewById<TextView>(R.id.textView81)
            val clOk = dialog.findViewById<ConstraintLayout>(R.id.cl)
            tvMessage.text = this.resources.getString(R.string.basic_detail_updated)
            clOk.setOnClickListener {
                dialog.dismiss()
                // An empty fromDeeplink means the screen was opened from within the app, so it
                // just finishes. Otherwise it goes to the home activity with 4.
                if (EditBasicDetail.fromDeeplink.isEmpty())
                    requireActivity().finish()
                else
                    NavigationUtils.callHomeActivity(
                        requireActivity(),
                        4
                    )
            }
            dialog.show()
        } else {
            showPreferredLocationDialog(updateBasicDetailResponse.data?.getPreferredLocations.orEmpty())
            // The percentage is taken from the response only when it is present and nonzero. The
            // !! runs only after that check has passed.
            if (!updateBasicDetailResponse.data?.profile_completion.isNullOrZero())
                Constants.percentage = updateBasicDetailResponse.data?.profile_completion!!
            handleBasicDetailScreenFlow()
        }

    }

    /**
     * Stores basic completion as "34". On the first call for a new user, isFirstTime is false and
     * is only flipped to true; any later call logs the AppsFlyer "Basic Details" event. For
     * example, a new user saving twice logs the event only on the second save. A user whose
     * profile already had an address logs it on every save.
     */
    private fun handleBasicDetailScreenFlow() {
        Prefs.setStringValues(requireContext(), "PREF_KEY_BASICPROFILECOMPLETION", "34")
        if (isFirstTime.not()) {
            isFirstTime = true
        } else {
            val map = HashMap<String, Any>()
            map["Basic details"] = ""
            AppsFlyerLib.getInstance()
                .logEvent(requireContext(), "Basic Details", map)
        }
    }

    /**
     * Reads the current form views and fields, not the server response, so it reports what was
     * just sent. A save is only sent once gender is "1" or "2", so the else branches report female
     * for "2".
     */
    private fun setMoengageData() {
        MoEAnalyticsHelper.setBirthDate(requireContext(), dob)
        if (gender == "1") {
            MoEAnalyticsHelper.setGender(requireContext(), UserGender.MALE)
        } else {
            MoEAnalyticsHelper.setGender(requireContext(), UserGender.FEMALE)
        }
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(), "nationality",
            nationalityName
        )
        if (validPassport == "1") {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Passport valid", "Valid")
        } else {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Passport valid", "Not valid")
        }
        // Basic profile completion is always reported as 34 here and in the event properties
        // below.
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Basic profile", 34
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Number of dependents", binding.etNumberOfDependents.text.toString().trim()
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Country living in", countryLivingInName
        )
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "State", binding.state.text.toString().trim())
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "City", binding.streetAddress.text.toString().trim()
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "timezone", binding.timezone.text.toString().trim()
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "homeStreetAddress", binding.completeAddress.text.toString().trim()
        )
        val properties = Properties()
        properties.addAttribute(
            "profilePictureUploaded",
            profilePicUploaded
        )
        properties.addAttribute("introVideoUploaded", introVideoUploaded)
        val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        // The dob property is null when no date was ever parsed; otherwise it uses the dd-MMM-yyyy
        // format.
        properties.addAttribute("dob", selectedDate?.let { formatter.format(it) })
        if (gender == "1") {
            properties.addAttribute("gender", "Male")
        } else {
            properties.addAttribute("gender", "Female")
        }
        properties.addAttribute("nationality", nationalityName)
        properties.addAttribute("timezone", binding.timezone.text.toString().trim())
        properties.addAttribute("countryLivingIn", countryLivingInName)
        properties.addAttribute("numberOfDependents", binding.etNumberOfDependents.text.toString().trim())
        properties.addAttribute("Basic profile", 34)
        // The same "Basic Details" event name is used by sendMoengageNoActionEvents with "Yes".
        // This flag is what tells a saved visit from an exit without any action.
        properties.addAttribute(
            "noAction_pageExit",
            "No"
        )
        if (validPassport == "1") {
            properties.addAttribute(
                "validPassportSixMonths",
                true
            )
        } else {
            properties.addAttribute(
                "validPassportSixMonths",
                false
            )
        }
        properties.addAttribute(
            "homeStreetAddress",
            binding.completeAddress.text.toString().trim()
        )
        MoEAnalyticsHelper.trackEvent(
            requireContext(),
            "Basic Details", properties
        )
    }

    /**
     * Handles upload results. For a picture, it shows the server message, loads the new URL into
     * the avatar and sends it to analytics. For a video, it shows the thumbnail and the remove
     * button and stores the URL, with a null URL becoming an empty string. Nothing happens once
     * the fragment is detached.
     */
    private fun onImageUploadSuccess(data: UploadImageResponse) {
        if (isAdded) {
            binding.progress.progressOverlay.visibility = View.GONE
            if (isPicture) {
                Toast.makeText(requireContext(), data.message, Toast.LENGTH_SHORT).show()
                uploadedImage = data.data
                Glide.with(this).load(uploadedImage).circleCrop().into(binding.imageView19)
                profilePicUploaded = true
                MoEAnalyticsHelper.setUserAttribute(
                    requireContext(),
                    "Profile picture", uploadedImage
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.video_uploaded_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                binding.imageView47.visible()
                binding.imageView49.visible()
                uploadedVideo = data.data ?: ""
                Glide.with(this)
                    .load(uploadedVideo)
                    .into(binding.imageView47)
                introVideoUploaded = true
            }
        }
    }

    /**
     * Capitalizes each space-separated word and lower-cases the rest. A space is appended after
     * each piece until the output is as long as the input. For example, "hello WORLD" gives "Hello
     * World". In "a  b", the empty middle piece still adds a space, so the output is "A  B". Null
     * input returns null.
     */
    fun toCamelCase(init: String?): String? {
        if (init == null)
            return null
        val ret = StringBuilder(init.length)
        for (word in init.split(" ".toRegex())) {
            if (!word.isEmpty()) {
                ret.append(word[0].uppercaseChar())
                ret.append(word.substring(1).lowercase(Locale.getDefault()))
            }
            if (!(ret.length == init.length))
                ret.append(" ")
        }
        return ret.toString()
    }

    private fun setUpListener() {
        binding.nationality.setOnItemClickListener { parent, view, position, id ->
            binding.nationality.error = null
            // AutoCompleteTextView replaces the text, which fires the watcher that zeroes the id,
            // before calling this click listener. The lookup therefore runs on the final item text
            // and sets a nonzero id.
            nationalityId = countryListHash[binding.nationality.text.toString()]!!.country_id
            nationalityName = countryListHash[binding.nationality.text.toString()]!!.name
        }
        binding.countryLivingIn.setOnItemClickListener { _, _, _, _ ->
            binding.countryLivingIn.error = null
            countryLivingInId = countryListHash[binding.countryLivingIn.text.toString()]!!.country_id
            countryLivingInName = countryListHash[binding.countryLivingIn.text.toString()]!!.name
            // Choosing a country of residence also sets the country the timezone dialog opens
            // with.
            timezoneCountryId = countryLivingInId
        }
        binding.imageView19.setOnSingleClickListener {
            // isPicture is set before the permission check so the grant callback takes the picture
            // path. From Android 13 (TIRAMISU), the media permissions replace the external-storage
            // permissions that older versions request.
            isPicture = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            } else {
                TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            }
        }
        binding.imageView49.setOnClickListener {
            // Asks for confirmation first; see removeVideo.
            removeVideo()
        }
        binding.imageView16.setOnClickListener {
            // The video path asks for the same permissions as the picture path, then goes through
            // the video description dialog before picking.
            isPicture = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            } else {
                TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            }
        }

        // Keeps validPassport in step with the radio buttons: "1" for the first button and "0" for
        // the second.
        binding.radioGroup2.setOnCheckedChangeListener { group, _ ->
            if (binding.radioButton.isChecked) {
                validPassport = "1"
            } else if (binding.radioButton2.isChecked) {
                validPassport = "0"
            }
        }
        if (requireActivity() is EditBasicDetail) {
            // In the EditBasicDetail host, the host's save view and the in-fragment button below
            // both mark an action and run the same validation.
            save = (requireActivity() as EditBasicDetail).findViewById(R.id.textView23)
            save?.setOnClickListener {
                anyActionPerformed = true
                setUpValidation()
            }
        }
        back = requireActivity().findViewById(R.id.imageView14)
        binding.cl.setOnSingleClickListener {
            anyActionPerformed = true
            setUpValidation()
        }
        binding.dateOfBirth.setOnClickListener {
            // Sets the default locale for the whole process, so every later Locale.getDefault()
            // call in the app, including the name capitalization here, uses English.
            Locale.setDefault(Locale.ENGLISH)
            val viewR = layoutInflater.inflate(R.layout.spinner_date_picker, null)
            val datePicker: DatePicker = viewR.findViewById(R.id.datePicker)
            val cal1: Calendar = Calendar.getInstance()
            // The latest pickable date is exactly 18 years before now, so the picker cannot
            // produce an underage date.
            cal1.add(Calendar.YEAR, -18)
            datePicker.maxDate = cal1.timeInMillis
            // Reopens the picker on the previously chosen or server date.
            if (selectedDate != null) {
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate!!
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                datePicker.updateDate(year, month, day)
            }
            val listener =
                DialogInterface.OnClickListener { dialog, id ->
                    when (id) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // DatePicker months are zero-based, so March (2) becomes 3 in the dob
                            // string.
                            val monthOfYear = datePicker.month + 1
                            actualDate =
                                "${datePicker.year}-$monthOfYear-${datePicker.dayOfMonth}"
                            val dateFormat =
                                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            val dateFormat1 = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                            try {
                                if (actualDate.isNotEmpty()) {
                                    selectedDate = dateFormat.parse(actualDate)
                                    // Dates are checked again with isValidAge. Only when it passes
                                    // does the field show the date in dd-MMM-yyyy form, the error
                                    // clear and dob update.
                                    if (isValidAge(selectedDate!!)) {
                                        val formattedDate = dateFormat1.format(selectedDate!!)
                                        binding.dateOfBirth.setText(formattedDate)
                                        binding.textInputLayout10.error = null
                                        selectedDate?.let {
                                            dob = it
                                        }
                                    }
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {

                        }
                    }
                }

            val builder1: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder1.setTitle(resources.getString(R.string.select_date_of_birth))
                .setView(viewR)
                .setPositiveButton(resources.getString(R.string.alert_positive_button_okay), listener)
                .setNegativeButton(resources.getString(R.string.alert_negative_button_cancel), listener)
            val alertDialog = builder1.create()
            alertDialog.show()
        }
        binding.male.setOnClickListener {
            // Neither button selected: select male. Male unselected while female selected: swap
            // the styles. Male already selected: nothing changes, so tapping a chosen button never
            // clears it.
            if (binding.male.tag == R.drawable.green_stroke_rect &&
                binding.female.tag == R.drawable.green_stroke_rect
            ) {
                binding.male.setBackgroundResource(R.drawable.bk_gender_select)
                binding.male.tag = R.drawable.bk_gender_select
                binding.male.setTextColor(requireActivity().resources.getColor(R.color.white))
                binding.female.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                gender = "1"
            } else if (binding.male.tag == R.drawable.green_stroke_rect) {
                if (binding.female.tag != R.drawable.green_stroke_rect) {
                    binding.male.setBackgroundResource(R.drawable.bk_gender_select)
                    binding.male.tag = R.drawable.bk_gender_select
                    binding.female.setBackgroundResource(R.drawable.green_stroke_rect)
                    binding.female.tag = R.drawable.green_stroke_rect
                    binding.male.setTextColor(requireActivity().resources.getColor(R.color.white))
                    binding.female.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                    gender = "1"
                }
            }
        }
        binding.female.setOnClickListener {
            // Mirrors the male handler. It selects female when neither is chosen, and swaps when
            // male is chosen. Tapping female while it is already selected does nothing.
            if (binding.male.tag == R.drawable.green_stroke_rect) {
                if (binding.female.tag == R.drawable.green_stroke_rect) {
                    binding.female.setBackgroundResource(R.drawable.bk_gender_select)
                    binding.female.tag = R.drawable.bk_gender_select
                    binding.female.setTextColor(requireActivity().resources.getColor(R.color.white))
                    binding.male.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                    gender = "2"
                }
            } else if (binding.male.tag != R.drawable.green_stroke_rect) {
                if (binding.female.tag == R.drawable.green_stroke_rect) {
                    binding.female.setBackgroundResource(R.drawable.bk_gender_select)
                    binding.female.tag = R.drawable.bk_gender_select
                    binding.male.setBackgroundResource(R.drawable.green_stroke_rect)
                    binding.male.tag = R.drawable.green_stroke_rect
                    gender = "2"
                    binding.female.setTextColor(requireActivity().resources.getColor(R.color.white))
                    binding.male.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                }
            }
        }

        // With no list loaded, a tap only requests it again; the user has to tap once more after
        // it arrives. The picker opens with the current country and timezone so it can preselect
        // them.
        binding.timezone.setOnClickListener {
            if (timezoneList.isEmpty()) {
                timezoneApi()
            } else {
                SelectTimezoneDialogFragment.newInstance(
                    this,
                    timezoneList as ArrayList<TimezoneData>,
                    timezoneCountryId,
                    timezoneId
                ).show(childFragmentManager, "dialog")
            }
        }

        // Focus opens the same picker as a tap, so reaching the field by keyboard navigation also
        // shows it.
        binding.timezone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (timezoneList.isEmpty()) {
                    timezoneApi()
                } else {
                    SelectTimezoneDialogFragment.newInstance(
                        this,
                        timezoneList as ArrayList<TimezoneData>,
                        timezoneCountryId,
                        timezoneId
                    ).show(childFragmentManager, "dialog")
                }
            }
        }
    }

    /**
     * When offline, it does nothing and gives no message; the timezone field retries on the next
     * tap.
     */
    private fun timezoneApi() {
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            lifecycleScope.launch {
                mainViewModel.getTimezoneList()
            }
        }
    }

    /**
     * Passes the ids of the already chosen locations, with null ids turned into 0. The tag lookup
     * on the activity's fragment manager stops a second dialog from opening when one is already
     * showing.
     */
    private fun showPreferredLocationDialog(selectedLocations: List<PreferredLocationsDto>) {
        val locations = ArrayList<Int>()
        for (location in selectedLocations) {
            locations.add(location.preferredLocationId.orZero())
        }
        val fm = requireActivity().supportFragmentManager
        val existingFragment: Fragment? =
            fm.findFragmentByTag("NewPreferredLocationsDialogFragment")
        if (existingFragment == null) {
            NewPreferredLocationsDialogFragment
                .newInstance(
                    locations,
                    "Basic Details"
                ).also {
                    it.setCallback(this)
                }
                .show(requireActivity().supportFragmentManager, "NewPreferredLocationsDialogFragment")
        }
    }

    /**
     * Under 18 full years by DateTimeUtils.getDiffYears puts the error on the date field and
     * returns false. Callers rely on this side effect to show the message.
     */
    private fun isValidAge(selectedDate: Date): Boolean {
        val calendar2: Calendar = Calendar.getInstance()
        val years = DateTimeUtils.getDiffYears(selectedDate, calendar2.getTime())
        if (years < 18) {
            binding.textInputLayout10.error = resources.getString(R.string.minimum_age_error)
            return false
        }
        return true
    }

    /**
     * Removal is local only. It clears uploadedVideo to an empty string and hides the thumbnail.
     * The next save sends introduction_video as "", which is how the server learns of it.
     */
    private fun removeVideo() {
        val alertDialogBuilder = AlertDialog.Builder(
            requireContext()
        )

// set message dialog
        alertDialogBuilder
            .setMessage(
                resources.getString(R.string.are_you_sure_to_remove_video)
            )
// positive button
            .setPositiveButton(
                resources.getString(R.string.remove),
                DialogInterface.OnClickListener { _, _ ->
                    uploadedVideo = ""
                    binding.imageView49.visibility = View.GONE
                    binding.imageView47.visibility = View.GONE
                    introVideoUploaded = false
                })// negative button
            .setNegativeButton(
                resources.getString(R.string.alert_negative_button_cancel),
                null
            )

        val alertDialog = alertDialogBuilder.create()

        alertDialog.show()
    }

    /**
     * Writes the bitmap as a full-quality JPEG into app-private storage under a timestamp name. On
     * failure the error is logged and mFileTemp keeps its previous value.
     */
    private fun persistImage(bitmap: Bitmap, name: String) {
        val filesDir = requireActivity().filesDir
        val finalImage = File(filesDir, "$name.jpg")

        try {
            val fos = FileOutputStream(finalImage)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            mFileTemp = finalImage
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
        }

    }

    private fun addPost(mContext: Context, path: String, mediaType: String) {
        // Prepares the picked video off the main thread, then uploads it
        lifecycleScope.launch(Dispatchers.Default) {
            mVideoFile = File(path)
            withContext(Dispatchers.Main) {
                // The upload is started from the main thread.
                mVideoFile?.let { uploadFileToBE(it) }
            }
        }
    }

    /**
     * Installs watchers that clear field errors, capitalize address text and invalidate country
     * ids on edit.
     */
    private fun setTextWatcher() {
        binding.dateOfBirth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textInputLayout10.error = null
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.completeAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textInputLayout12.error = null
                try {
                    // setText inside onTextChanged fires this watcher again. On that second pass
                    // the text already equals its capitalized form, so the check stops the
                    // recursion. The cursor is moved to the end because setText resets it.
                    val cap = WordUtil.capitalize(binding.completeAddress.text.toString())
                    if (cap != binding.completeAddress.text.toString()) {
                        binding.completeAddress.setText(cap)
                        binding.completeAddress.text?.let { binding.completeAddress.setSelection(it.length) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding.streetAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    val cap = WordUtil.capitalize(binding.streetAddress.text.toString())
                    if (cap != binding.streetAddress.text.toString()) {
                        binding.streetAddress.setText(cap)
                        binding.streetAddress.text?.let { binding.streetAddress.setSelection(it.length) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        binding.state.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    val cap = WordUtil.capitalize(binding.state.text.toString())
                    if (cap != binding.state.text.toString()) {
                        binding.state.setText(cap)
                        binding.state.text?.let { binding.state.setSelection(it.length) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding.etNumberOfDependents.doAfterTextChanged {
            binding.tilNumberOfDependents.error = null
        }
        binding.nationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            // Any edit, including a prefill by setText, zeroes the id. Text typed freely that
            // matches no dropdown item therefore can never pass validation.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                nationalityId = 0
            }
        })

        binding.countryLivingIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                countryLivingInId = 0
            }
        })
    }

    /**
     * Checks run in a fixed order, and only the first failing one shows a toast, so the user fixes
     * one field at a time. If the age check fails, isValidAge has already set the field error and
     * no toast is shown. Only when every check passes are the values put into data and sent.
     */
    private fun setUpValidation() {
        when {
            uploadedImage.isEmpty() -> {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.upload_profile_picture),
                    Toast.LENGTH_SHORT
                ).show()
            }
            nationalityId == 0 -> {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.nationaly_required),
                    Toast.LENGTH_SHORT
                ).show()
            }
            binding.dateOfBirth.text.toString().isEmpty() -> {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.date_of_birth_required),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // A null selectedDate skips the age check. This happens when the field has text but no
            // date was ever parsed.
            selectedDate == null || isValidAge(selectedDate!!) -> {
                when {
                    gender.isEmpty() -> {
                        Toast.makeText(
                            requireContext(), resources.getString(
                                R.string.please_select_gender
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }

                    binding.completeAddress.text.toString().trim().isEmpty() -> {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.address_is_required),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    binding.completeAddress.text.toString().trim().length < 5 -> {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.address_is_incorrect),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    countryLivingInId == 0 -> {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.country_living_in_is_required),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    timezoneId == 0 -> {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.please_select_timezone),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    binding.etNumberOfDependents.text.toString().isEmpty() -> {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.number_of_dependents_is_required),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    validPassport.isNullOrEmpty() -> {
                        Toast.makeText(
                            requireContext(), resources.getString(
                                R.string.passport_validation_field_is_required
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        // org.json removes a key whose value is put as null. An unset
                        // uploadedVideo or address is therefore left out of the request, while a
                        // removed video is sent as "".
                        val completeAddress = if (binding.completeAddress.text.toString().isNotEmpty())
                            binding.completeAddress.text.toString() else null
                        data.put("nationality", nationalityId.toString())
                        data.put("dob", actualDate)
                        data.put("gender_id", gender)
                        data.put("street_address", completeAddress)
                        data.put("is_valid_passport", validPassport)
                        data.put("introduction_video", uploadedVideo)
                        data.put("profile_picture", uploadedImage)
                        data.put(
                            "number_of_dependents",
                            binding.etNumberOfDependents.text.toString()
                        )
                        data.put(
                            "country_living_in_id", countryLivingInId.toString()
                        )
                        // Basic completion is always sent as "34".
                        data.put(
                            "basic_profile_completion", "34"
                        )
                        data.put("timezone_id", timezoneId.toString())

                        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
                            lifecycleScope.launch {
                                // A first save by a new user adds 34 to the global percentage
                                // once, for example 0 becomes 34. Later taps in the same fragment
                                // do not add it again.
                                if(!isFirstTime && !isPercentageAdded) {
                                    Constants.percentage += 34
                                    isPercentageAdded = true
                                }
                                mainViewModel.addBasicDetails(data, token)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the "Basic Details" event with noAction_pageExit "Yes" only when no save was ever
     * attempted on this screen.
     */
    private fun sendMoengageNoActionEvents() {
        val properties = Properties()
        properties.addAttribute(
            "noAction_pageExit", "Yes"
        )
        if (!anyActionPerformed)
            MoEAnalyticsHelper.trackEvent(requireContext(), "Basic Details", properties)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Any result other than RESULT_OK hides the loader and shows the cancelled toast, for both
        // request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                try {
                    // Save and back stay disabled from here until the upload callback, or one of
                    // the error paths below, enables them again.
                    save?.isEnabled = false
                    back?.isEnabled = false
                    val bp = ImagePicker.getImageFromResult(requireContext(), resultCode, data)
                    val now = System.currentTimeMillis()
                    // A null bitmap or failed write throws here or at the !! below. The catch then
                    // hides the loader, re-enables the buttons and shows a generic error.
                    persistImage(bp!!, now.toString())
                    mCameraFile = mFileTemp
                    if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                        uploadFileToBE(mCameraFile!!)
                    } else {
                        val message = requireContext().getString(
                            R.string.no_internet_connection_found_check_your_connection
                        )
                        Utilities.showCustomMessageDialog(requireContext(), message)
                        save?.isEnabled = true
                        back?.isEnabled = true
                    }
                } catch (e: Exception) {
                    binding.loaderOverlay.visibility = View.GONE
                    save?.isEnabled = true
                    back?.isEnabled = true
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.some_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
                // Keeps the screen on for the duration of the video upload. Each failure path
                // below, and both upload callbacks, clear the flag.
                requireActivity().window
                    .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                save?.isEnabled = false
                back?.isEnabled = false
                if (data != null) {
                    val uri: Uri? = data.data
                    if (isAdded) {
                        if (uri != null) {
                            // The content URI is turned into a file path, and addPost uploads that
                            // file.
                            addPost(requireContext(), PathUtil.getPath(context, uri), "Video")
                        } else {
                            binding.loaderOverlay.visibility = View.GONE
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.some_error_occurred),
                                Toast.LENGTH_SHORT
                            ).show()
                            save?.isEnabled = true
                            back?.isEnabled = true
                            requireActivity().window
                                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.unable_to_pick_video),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.loaderOverlay.visibility = View.GONE
                    save?.isEnabled = true
                    back?.isEnabled = true
                    requireActivity().window
                        .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        } else {
            binding.loaderOverlay.visibility = View.GONE
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.task_cancelled),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Builds a new OkHttp client for each upload. It logs full bodies but redacts the access_token
     * header from the log. The file goes as one multipart part named "file". The Firebase
     * Performance wrapper enqueues the call asynchronously, so both callbacks run on an OkHttp
     * background thread.
     */
    fun uploadFileToBE(file: File) {
        if (isPicture) {
            // The upload animation and loader are shown only for pictures.
            binding.lavAnim.setAnimation(R.raw.upload_files)
            binding.loaderOverlay.visibility = View.VISIBLE
        }
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("access_token")
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody()
            )
            .build()
        val request: Request = Request.Builder()
            .url(Constants.API_BASE_URL + "user/upload_file")
            .post(body)
            .addHeader("access_token", token)
            .build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // UI work is posted through lifecycleScope, which runs on the main thread. It is
                // skipped if the lifecycle has already ended.
                lifecycleScope.launch {
                    binding.loaderOverlay.visibility = View.GONE
                    save?.isEnabled = true
                    back?.isEnabled = true
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The buttons and screen flag are restored before the body is examined, whatever
                // its outcome.
                lifecycleScope.launch {
                    binding.loaderOverlay.visibility = View.GONE
                    save?.isEnabled = true
                    back?.isEnabled = true
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                if (response.isSuccessful) {
                    if (isAdded) {
                        // string() reads the body on this background thread and can be consumed
                        // only once. Gson yields null for an empty body, and a body that does not
                        // parse becomes null too; the let below skips both.
                        val res = response.body?.string()
                        val uploadImageResponse = try { Gson().fromJson(res, UploadImageResponse::class.java) } catch (e: Exception) { null }
                        uploadImageResponse?.let {
                            if (isAdded) {
                                if (isPicture) {
                                    // For a picture, the URL is stored at once, while the view
                                    // updates are posted to the main thread. The video result is
                                    // handed to onImageUploadSuccess on the main thread instead.
                                    uploadedImage = it.data
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        Glide.with(this@BasicDetail).load(uploadedImage).circleCrop()
                                            .into(binding.imageView19)
                                        profilePicUploaded = true
                                        binding.tvProfilePictureInfo.visibility = View.GONE
                                    }
                                    MoEAnalyticsHelper.setUserAttribute(
                                        requireContext(),
                                        "Profile picture", uploadedImage
                                    )
                                } else {
                                    lifecycleScope.launch {
                                        onImageUploadSuccess(it)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A non-2xx reply shows the HTTP reason phrase as a toast.
                    lifecycleScope.launch {
                        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                    }
                }
                // Releases the connection after the body has been read, or after a failed status.
                response.close()
            }
        })
    }

    override fun onDestroy() {
        // The no-action event is sent before super.onDestroy, while the context is still
        // available.
        sendMoengageNoActionEvents()
        super.onDestroy()
    }

    override fun noInternetCallbackValue(value: Int) {
        // Retry from the lost-connection dialog repeats the profile and country fetch.
        fetchBasicDetail()
    }

    /**
     * A picked timezone replaces both ids. The field shows "name (code) - (offset)", the same
     * format used by the server prefill and the device fallback.
     */
    override fun itemClickListener(data: TimezoneData) {
        timezoneId = data.id!!
        timezoneCountryId = data.countryId!!
        binding.timezone.setText(
            "${data.name} (${data.timezoneCode}) - (${data.offset})"
        )
    }

    override fun submitButtonClicked(data: String) {
        // Called from the video description dialog; it opens the video picker.
        takeVideo()
    }

    override fun locationsUpdatedSuccessfully(
        selectedLocationNames: List<String>,
        selectedLocationIds: List<Int>
    ) {
    }

}

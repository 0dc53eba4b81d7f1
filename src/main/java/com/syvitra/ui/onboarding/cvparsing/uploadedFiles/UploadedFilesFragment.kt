/*
 * Lets the user supply a CV either as one picked document, uploaded at once, or as a list of
 * camera and gallery bitmaps that are merged into a PDF and then uploaded. Files flow from the
 * picker intents through onActivityResult, or makePDF and saveFile, into uploadFileToBE, which
 * posts a multipart request and keeps the returned string in uploadedImage. The Create CV button
 * then submits that string through CVParsingViewModel. The observers registered in observables
 * chain the results: a resume submission triggers checkEducDetails, and the basic-details result
 * picks the next onboarding screen. docsList, uploadedImage and the companion flags together
 * decide which path each button press takes.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import android.Manifest
import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.callbacks.DocListDeleteCallback
import com.syvitra.callbacks.FileSelectDialogCallbacks
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.CVParsingViewModel
import com.syvitra.databinding.FragmentUploadedFilesBinding
import com.syvitra.extensions.asRequestBody
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.common.NewWebPageActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DebouncedOnClickListener
import com.syvitra.utils.FileUtils
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Hilt supplies the Hilt_UploadedFilesFragment base, which injects networkHandler before the view
 * is built. The fragment is itself the listener handed to the option, delete-confirmation,
 * list-delete and PreviousDetlsFragment dialogs, so their answers arrive in optionClicked,
 * onItemDeleteClickListener and submitButtonClicked.
 */
@AndroidEntryPoint(Fragment::class)
class UploadedFilesFragment : Hilt_UploadedFilesFragment(),
    FileSelectDialogCallbacks, DocListDeleteCallback, DialogCallbacks {
    /**
     * Process-wide 0/1 flags shared by every instance of this fragment. The user-details and
     * required-education observers raise them to 1, and the basic-details observer resets all
     * three to 0 after navigating. Create CV only uploads when all three are 0; if any of them is
     * 1 it fetches active jobs instead.
     */
    companion object {
        /**
         * Set to 1 only by a successful required-education check.
         */
        var cvUploaded = 0
        var workExp = 0
        var eduDet = 0
    }

    /**
     * Local file that uploadFileToBE sends. The document-picker path and saveFile assign it before
     * calling the upload, which dereferences it with !!.
     */
    var mCameraFile: File? = null
    /**
     * Built page by page in makePDF, then written and closed in saveFile.
     */
    private var pdfDocument: PdfDocument? = null
    /**
     * Kept across view recreation, because onCreateView inflates only when it is uninitialised.
     */
    lateinit var uploadedFilesBinding: FragmentUploadedFilesBinding
    /**
     * Request codes matched in onActivityResult; the document chooser uses the literal 1 instead
     * of a field.
     */
    private var REQUEST_CODE_PICK_PICTURE = 3
    private var REQUEST_CODE_TAKE_PICTURE = 2
    /**
     * Wraps the same docsList instance, so mutating docsList and then notifying the adapter is
     * enough to refresh the list.
     */
    var docsAdapter: UploadDocListingAdapter? = null
    /**
     * String returned in the data field of the upload response. Empty means no single file has
     * been uploaded. It is also sent as the resume field, tested for a ".pdf" suffix in preview
     * and cleared by optionClicked(3).
     */
    var uploadedImage = ""
    /**
     * Camera and gallery images that are pending. Each one becomes one page of the generated PDF.
     */
    var docsList: MutableList<Bitmap> = ArrayList()
    var from = 0
    /**
     * Copied from the default shared preferences in onViewCreated; sent as the access_token header
     * and to the view-model requests.
     */
    var token = ""

    @Inject
    lateinit var networkHandler: NetworkHandler
    /**
     * Index of the bitmap awaiting delete confirmation, or -1 when none is pending.
     */
    var docListPos = -1
    val cvparsingViewModel: CVParsingViewModel by viewModels()
    /**
     * Target chosen by the basic-details observer; only read when the activity was opened from
     * "my_profile".
     */
    private var gotoScreen: String = "NATIONALITY"

    /**
     * Passed to every TedPermission request made by getPermissions.
     */
    var permissionListener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            // launchWhenStarted defers the granted action until the fragment is at least STARTED,
            // so it does not run against a stopped screen.
            lifecycleScope.launchWhenStarted {

                UploadedFilesFragmentPermissionGrantedAction(this@UploadedFilesFragment).invoke()
            }
        }

        // A denial does nothing here; the library shows the denied message and settings button
        // configured in getPermissions.
        override fun onPermissionDenied(deniedPermissions: List<String>) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the binding means that returning from the back stack shows the same views, with
        // the file card and list state they already had.
        if (!::uploadedFilesBinding.isInitialized) {
            uploadedFilesBinding = FragmentUploadedFilesBinding.inflate(inflater)
        }
        return uploadedFilesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the user-details request below, so its result and the
        // results of later button presses reach this view.
        observables()
        TransitionManager.beginDelayedTransition(uploadedFilesBinding.root)
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing or empty token means no logged-in session: the user gets a toast and is sent
        // back to the splash screen, and this activity finishes.
        if (!sharedPreferences.getString("token", null)
                .isNullOrEmpty()
        ) {
            token = sharedPreferences.getString("token", null).toString()
            // The permission prompt, which leads into file picking, opens automatically only when
            // nothing has been chosen or uploaded yet. Returning to a kept instance that has files
            // skips it.
            if (docsList.isEmpty() && uploadedImage.isEmpty()) {
                getPermissions()
            }
            // The user-details response feeds the observer that may force a logout and that sets
            // workExp and eduDet.
            val userDetailHm = LinkedHashMap<String, String>()
            userDetailHm["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
            userDetailHm["app_version_code"] = "88"
            userDetailHm["app_version_name"] = "2.7.7"
            cvparsingViewModel.getUserDetails(token, userDetailHm)
        } else {
            Toast.makeText(
                requireContext(), getString(R.string.please_login_first), Toast
                    .LENGTH_SHORT
            ).show()
            // Cleared before the splash activity is started again for the login flow.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            requireActivity().finish()
        }

        // listeners runs after the token branch, so its button state and back handling are set up
        // even when the activity is about to finish.
        listeners()
        uploadedFilesBinding.loaderView.lavLoader.setAnimation(R.raw.cv_upload)
    }

    @SuppressLint("SetTextI18n")
    private fun observables() {
        // OTP not verified and pledge not accepted each record a user attribute, log the user out
        // and open the splash screen. The OTP check wins when both are 0. Neither branch returns,
        // so the experience and education checks below still run and can set the shared flags.
        cvparsingViewModel._userDetails.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    if (result?.data?.data?.otp_verified == 0) {
                        MoEHelper.getInstance(requireContext())
                            .setUserAttribute("OTP verified", "Not verified")
                        Utilities.performLogoutUserActivities(requireContext())
                        startActivity(Intent(requireContext(), SplashActivity::class.java))
                    } else if (result?.data?.data?.is_pledge == 0) {
                        MoEHelper.getInstance(requireContext())
                            .setUserAttribute("Pledge", "Not accepted yet")
                        Utilities.performLogoutUserActivities(requireContext())
                        startActivity(Intent(requireContext(), SplashActivity::class.java))
                    }
                    // Existing work experience or education on the account makes Create CV fetch
                    // active jobs instead of uploading.
                    if (result?.data?.data?.work_experience?.isNotEmpty() == true) {
                        workExp = 1
                    }
                    if (result?.data?.data?.get_education_detials?.isNotEmpty() == true) {
                        eduDet = 1
                    }

                }

                Status.ERROR -> {
                    ApiUtil.manageApiErrorR(result?.message ?: "",
                        requireContext(),
                        requireActivity())
                }

                else -> {
                }
            }
        }

        // On success all three shared flags become 1, so the next Create CV press goes to
        // getActiveJobs rather than uploading again.
        cvparsingViewModel._checkRequiredEdu.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.gone()
                    cvUploaded = 1
                    workExp = 1
                    eduDet = 1
                }

                Status.ERROR -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.gone()
                    ApiUtil.manageApiErrorR(result?.message ?: "",
                        requireContext(),
                        requireActivity())
                }

                Status.LOADING -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.visible()
                }

                else -> {

                }
            }
        }
        // Create CV stays disabled while the resume submission is in flight and is re-enabled once
        // it finishes, whatever the outcome.
        cvparsingViewModel._uploadCandidateResume.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.LOADING -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.visible()
                    uploadedFilesBinding.tvCreateCv.isEnabled = false
                }

                Status.ERROR -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.gone()
                    uploadedFilesBinding.tvCreateCv.isEnabled = true
                    ApiUtil.manageApiErrorR(result?.message ?: "",
                        requireContext(),
                        requireActivity())
                }

                Status.SUCCESS -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.gone()
                    uploadedFilesBinding.tvCreateCv.isEnabled = true
                    // A body code of 475 is shown as a blocking alert carrying the server's
                    // message. Its OK button discards the current selection, so nothing moves
                    // forward.
                    if (result?.data?.code == 475) {
                        showErrorAlert(result?.data!!.message)
                    } else {
                        // On any other code the CV_UPLOADED analytics event is recorded, the
                        // response data is stored on the activity, and the basic-details check
                        // follows.
                        val moeProperties = Properties()
                        moeProperties.addAttribute("user_id", Prefs.getStringValues
                            (requireContext(), "id"))
                        moeProperties.addAttribute("source", "App flow")
                        MoEHelper.getInstance(requireContext()).trackEvent("CV_UPLOADED", moeProperties)
                        // The !! throws if the response carries no data.
                        CVParsingNewActivity.appliedJobsCount = result?.data?.data!!
                        checkEducDetails()
                    }
                }

                else -> {

                }
            }
        }
        // The loader is hidden on error, but no message is shown and no navigation happens.
        cvparsingViewModel._basicDetails.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.LOADING -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.visible()
                }

                Status.ERROR -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.gone()
                }

                Status.SUCCESS -> {
                    uploadedFilesBinding.loaderView.loaderOverlay.gone()
                    // Picks the first missing profile field in a fixed order: picture,
                    // nationality, birth date, gender, address, country of residence, dependents,
                    // passport, intro video, preferred location. For example, a present picture
                    // with nationality 0 yields NATIONALITY even if the birth date is also null.
                    // When everything is filled in, the result is TOTALEXPERIENCE.
                    if (result?.data?.data?.profile_picture == null) {
                        gotoScreen = "PROFILEPIC"
                    } else if (result?.data?.data?.nationality == 0) {
                        gotoScreen = "NATIONALITY"
                    } else if (result?.data?.data?.dob == null) {
                        gotoScreen = "BIRTHDATE"
                    } else if (result?.data?.data?.gender_id == 0) {
                        gotoScreen = "GENDER"
                    } else if (result?.data?.data?.street_address == null) {
                        gotoScreen = "ADDRESS"
                    } else if (result?.data?.data?.country_living_in_id == 0) {
                        gotoScreen = "COUNTRYLIVIN"
                    } else if (result?.data?.data?.number_of_dependents == null) {
                        gotoScreen = "NODEPENDENT"
                    } else if (result?.data?.data?.is_passport_valid == null) {
                        gotoScreen = "VALIDPASSPORT"
                    } else if (result?.data?.data?.introduction_video == null) {
                        gotoScreen = "INROVIDEO"
                    } else if (result?.data?.data?.choose_preferred_location_id == null ||
                        result.data.data.choose_preferred_location_id == 0) {
                        gotoScreen = "PREFFEREDLOCATION"
                    } else {
                        gotoScreen = "TOTALEXPERIENCE"
                    }

                    // Only a flow started from "my_profile" jumps straight to the missing field's
                    // screen. Every other entry continues to the build-profile screen, whatever
                    // gotoScreen holds.
                    if (CVParsingNewActivity.from == "my_profile") {
                        when (gotoScreen) {
                            "NATIONALITY" -> {
                                findNavController().navigate(R.id.selectNationalityFragment)
                            }

                            "TOTALEXPERIENCE" -> {
                                findNavController().navigate(R.id.totalExperienceFragment)
                            }

                            "VALIDPASSPORT" -> {
                                findNavController().navigate(R.id.validPassportFragment)
                            }

                            "PROFILEPIC" -> {
                                findNavController().navigate(R.id.profilePictureFragment)
                            }

                            "COUNTRYLIVIN" -> {
                                findNavController().navigate(R.id.selectCountryLivinginFragment)
                            }

                            "ADDRESS" -> {
                                findNavController().navigate(R.id.homeAddressFragment)
                            }

                            "NODEPENDENT" -> {
                                findNavController().navigate(R.id.noDependentFragment)
                            }

                            "PREFFEREDLOCATION" -> {
                                findNavController().navigate(R.id.selectPreferredLocationFragment)
                            }

                            "BIRTHDATE" -> {
                                findNavController().navigate(R.id.selectBirthDateFragment)
                            }

                            "INROVIDEO" -> {
                                findNavController().navigate(R.id.introVideoFragment)
                            }

                            "WORKDETAILS" -> {
                                findNavController().navigate(R.id.workDetailsFragment)
                            }

                            "EDUCATIONDETAILS" -> {
                                findNavController().navigate(R.id.educationDetailsFragment)
                            }

                            "GENDER" -> {
                                findNavController().navigate(R.id.selectGenderFragment)
                            }

                            else -> findNavController().navigate(R.id.profilePictureFragment)
                        }
                    } else {
                        findNavController().navigate(R.id.action_uploadedFilesFragment_to_buildProfileFragment)

                    }
                    // The flags are reset after navigating, so a later visit to this screen starts
                    // on the upload path again.
                    cvUploaded = 0
                    workExp = 0
                    eduDet = 0
                }

                else -> {

                }
            }
        }
        // Success opens PreviousDetlsFragment with this fragment as its listener; an error goes to
        // the shared API error handler.
        cvparsingViewModel._activeJobs.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    PreviousDetlsFragment.newInstance(this).show(childFragmentManager,
                                                                 "PreviousDetlsFragment")
                }


                Status.ERROR -> {
                    ApiUtil.manageApiErrorR(result?.message ?: "",
                        requireContext(),
                        requireActivity())
                }

                else -> {

                }
            }
        }
    }

    /**
     * Android 13 and newer ask for camera and READ_MEDIA_IMAGES; older releases ask for camera
     * plus read and write external storage. A grant reaches permissionListener in every case.
     */
    private fun getPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TedPermission.Builder()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        } else {
            TedPermission.Builder()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        }
    }

    private fun listeners() {
        // Tapping the upload area asks for permissions again, which is the route back into
        // choosing files.
        uploadedFilesBinding.llUploadRecs.setOnClickListener {
            getPermissions()
        }
        // Here both a bitmap list and an uploaded file are needed to enable the button. onResume,
        // which runs after this, re-evaluates it so that either one is enough.
        uploadedFilesBinding.tvCreateCv.isEnabled = docsList.size > 0 && uploadedImage.isNotEmpty()
        uploadedFilesBinding.rvFiles.layoutManager = LinearLayoutManager(requireContext())
        docsAdapter = UploadDocListingAdapter(requireContext(), docsList, this)
        uploadedFilesBinding.rvFiles.adapter = docsAdapter
        // Once the list empties, the hint goes back to the full list of supported file types;
        // notifyDataSetChanged calls reach onChanged.
        docsAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (docsAdapter!!.itemCount == 0) {
                    uploadedFilesBinding.tvFileTypes.text =
                        getString(R.string.pdf_png_jpg_jpeg_bmp_doc_docx_odt_n_rtf_odp_ppt_and_pptx)
                }
                super.onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (itemCount == 0) {
                    uploadedFilesBinding.tvFileTypes.text =
                        getString(R.string.pdf_png_jpg_jpeg_bmp_doc_docx_odt_n_rtf_odp_ppt_and_pptx)
                }
                super.onItemRangeChanged(positionStart, itemCount)
            }
        })

        // Registered against viewLifecycleOwner, so the callback is removed with the view and is
        // not added twice when the kept binding is shown again.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity != null && isAdded) {
                    // An activity opened from a deep link goes to the home activity with argument
                    // 4; otherwise the activity simply finishes. The back arrow below repeats this
                    // rule.
                    if (CVParsingNewActivity.fromDeeplink.isNotEmpty()) {
                        NavigationUtils.callHomeActivity(requireActivity(), 4)
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        uploadedFilesBinding.ivBack.setOnClickListener {
            if (activity != null && isAdded) {
                if (CVParsingNewActivity.fromDeeplink.isNotEmpty()) {
                    NavigationUtils.callHomeActivity(requireActivity(), 4)
                } else {
                    requireActivity().finish()
                }
            }
        }

        // Debounced to one handled click per 800 ms. With all flags at 0 it uploads: an uploaded
        // single file is submitted directly, bitmaps are merged into a PDF and uploaded, and with
        // neither a toast appears. Any flag at 1 fetches active jobs instead.
        uploadedFilesBinding.tvCreateCv.setOnClickListener(object : DebouncedOnClickListener(800) {
            override fun onDebouncedClick(v: View) {
                if (workExp == 0 && eduDet == 0 && cvUploaded == 0) {

                    uploadedFilesBinding.tvCreateCv.isEnabled = false
                    // The direct submission only happens when there are no bitmaps. With two
                    // bitmaps and an uploaded file both present, makePDF runs and its upload
                    // replaces uploadedImage.
                    if (docsList.size == 0 && uploadedImage.isNotEmpty()) {
                        val events: MutableMap<String, Any> = HashMap()
                        events["CV Upload proceed"] = ""
                        AppsFlyerLib.getInstance()
                            .logEvent(requireContext(), "CV Upload proceed", events)
                        val checkRequiredDocsHM = LinkedHashMap<String, String>()
                        checkRequiredDocsHM["language_id"] = Prefs.getIntValues(
                            requireContext(),
                            "language_id").toString()
                        checkRequiredDocsHM["user_id"] = Prefs.getStringValues(requireContext(),
                                                                               "id")
                            .toString()
                        checkRequiredDocsHM["resume"] = uploadedImage
                        checkRequiredDocsHM["work_experience_exist"] = workExp.toString()
                        checkRequiredDocsHM["education_exist"] = eduDet.toString()
                        cvparsingViewModel.uploadCandidateResume(token, checkRequiredDocsHM)
                    } else if (docsList.size > 0) {
                        makePDF()
                    } else {
                        Toast.makeText(requireContext(),
                                       getString(R.string.please_select_a_file_first),
                                       Toast.LENGTH_SHORT).show()
                        // The button was disabled at the start of the click and is re-enabled here
                        // because no request was started.
                        uploadedFilesBinding.tvCreateCv.isEnabled = true
                    }
                }else {
                    getActiveJobs()
                }
            }
        })
        uploadedFilesBinding.ivPreview.setOnClickListener {
            // A ".pdf" result is opened by any app that handles ACTION_VIEW. If none does and
            // startActivity throws, a store page is opened instead.
            if (uploadedImage.endsWith(".pdf")) {
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW , Uri.parse(uploadedImage))
                    )
                }catch (e: Exception) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome"))
                    )
                }
            } else {
               // Other document types are shown inside NewWebPageActivity through an online
               // document viewer, with uploadedImage as its source parameter.
               val url =  "https://view.officeapps.live.com/op/view.aspx?src=$uploadedImage"
                startActivity(
                    NewWebPageActivity.getStartIntent(requireContext(),
                        resources.getString(R.string.preview),
                        url = url,
                        comingFrom = UploadedFilesFragment::class.java.name
                    )
                )
            }
        }

        uploadedFilesBinding.ivDelete.setOnClickListener {
            // Dialog id 3 is the id optionClicked uses to clear uploadedImage.
            DeleteSelectedFileDialogFragment.newInstance(this, 3)
                .show(childFragmentManager, "DeleteFile")
        }
    }

    /**
     * Create CV is enabled when there are bitmaps or an uploaded file, and disabled when there are
     * neither.
     */
    override fun onResume() {
        super.onResume()
        if (docsList.isEmpty().not()) {
            uploadedFilesBinding.tvCreateCv.isEnabled = true
        }
        else if (uploadedImage.isNotEmpty()) {
            uploadedFilesBinding.tvCreateCv.isEnabled = true
        } else {
            uploadedFilesBinding.tvCreateCv.isEnabled = false
        }
    }

    /**
     * Ids 0 and 1 open the gallery (multi-select) and the camera; 2 opens a document chooser; 3
     * clears the uploaded file; 4 removes the bitmap at docListPos. Any other id is ignored.
     */
    override fun optionClicked(dialogId: Int) {
        when (dialogId) {
            0 -> {
                try {
                    startActivityForResult(ImagePicker.getMultiplePickImageIntent(requireContext()),
                                           REQUEST_CODE_PICK_PICTURE)
                } catch (e: Exception) {
                    // A picker intent that cannot be started is only logged, so the user sees no
                    // change.
                    Timber.e("e.localizedMessage : " + e.localizedMessage)
                }
            }

            1 -> {
                try {
                    startActivityForResult(ImagePicker.clickPickImageIntent(requireContext()),
                                           REQUEST_CODE_TAKE_PICTURE)
                } catch (e: Exception) {
                    Timber.e("e.localizedMessage : " + e.localizedMessage)
                }
            }

            2 -> {
                val chooseFile =
                    Intent(Intent.ACTION_GET_CONTENT)
                chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
                chooseFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Word (doc and docx) and PDF types are offered to the chooser; its result comes
                // back with request code 1.
                val mimeTypes = arrayOf(
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .docx
                    "application/msword",
                    "application/pdf"
                )

                chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                chooseFile.setType(
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/msword|application/pdf"
                )
                val intent =
                    Intent.createChooser(chooseFile, "Select file or dir")
                startActivityForResult(intent, 1)

                requireActivity().setResult(Activity.RESULT_OK)
            }

            3 -> {
                // The single-file card hides and the upload area reappears. Any bitmaps in
                // docsList are left alone.
                uploadedImage = ""
                uploadedFilesBinding.clFileLayout.visibility = View.GONE
                uploadedFilesBinding.llUploadRecs.visibility = View.VISIBLE
                uploadedFilesBinding.tvCreateCv.isEnabled = false
            }

            4 -> {
                // Precondition: onItemDeleteClickListener must have set docListPos first. With -1,
                // removeAt throws.
                docsList.removeAt(docListPos)
                docsAdapter?.notifyDataSetChanged()
                docListPos = -1
                if (docsList.isEmpty()) {
                    uploadedFilesBinding.tvCreateCv.isEnabled = false
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored. Any successful result
     * enables Create CV before the request code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            uploadedFilesBinding.tvCreateCv.isEnabled = true
            if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                try {
                    val moeProperties = Properties()
                    moeProperties.addAttribute("user_id", Prefs.getStringValues
                        (requireContext(), "id"))
                    moeProperties.addAttribute("Source", "Camera")
                    moeProperties.addAttribute("source", "App flow")
                    MoEHelper.getInstance(requireContext()).trackEvent("CV_SELECTED", moeProperties)
                    val bitmap =
                        ImagePicker.getImageFromResult(requireContext(), resultCode, data)
                    // A null bitmap throws here; the catch below turns that into the generic error
                    // toast.
                    docsList.add(bitmap!!)
                    docsAdapter?.notifyDataSetChanged()
                    uploadedFilesBinding.rvFiles.visibility = View.VISIBLE
                    // While the single-file card is visible the hint keeps the full type list;
                    // otherwise, once bitmaps exist, it narrows to image extensions.
                    if (uploadedFilesBinding.clFileLayout.visibility == View.VISIBLE) {
                        uploadedFilesBinding.tvFileTypes.text =
                            resources.getString(R.string.pdf_png_jpg_jpeg_bmp_doc_docx_odt_n_rtf_odp_ppt_and_pptx)
                    } else if (docsList.size > 0) {
                        uploadedFilesBinding.tvFileTypes.text = ".png, .jpg, .jpeg, .bmp"
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(),
                                   resources.getString(R.string.some_error_occurred),
                                   Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == REQUEST_CODE_PICK_PICTURE) {
                try {
                    val moeProperties = Properties()
                    moeProperties.addAttribute("user_id", Prefs.getStringValues
                        (requireContext(), "id"))
                    moeProperties.addAttribute("Source", "Gallery")
                    moeProperties.addAttribute("source", "App flow")
                    MoEHelper.getInstance(requireContext()).trackEvent("CV_SELECTED", moeProperties)
                    val bitmaps =
                        ImagePicker.getMultipleImageFromResult(requireContext(), resultCode, data)
                    // A null list from the picker throws and is reported by the same catch.
                    docsList.addAll(bitmaps!!)
                    docsAdapter?.notifyDataSetChanged()
                    uploadedFilesBinding.rvFiles.visibility = View.VISIBLE
                    if (uploadedFilesBinding.clFileLayout.visibility == View.VISIBLE) {
                        uploadedFilesBinding.tvFileTypes.text =
                            resources.getString(R.string.pdf_png_jpg_jpeg_bmp_doc_docx_odt_n_rtf_odp_ppt_and_pptx)
                    } else if (docsList.size > 0) {
                        uploadedFilesBinding.tvFileTypes.text = ".png, .jpg, .jpeg, .bmp"
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(),
                                   resources.getString(R.string.some_error_occurred),
                                   Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 1) {
                if (data != null && data.data != null) {
                    val moeProperties = Properties()
                    moeProperties.addAttribute("user_id", Prefs.getStringValues
                        (requireContext(), "id"))
                    moeProperties.addAttribute("Source", "File")
                    moeProperties.addAttribute("source", "App flow")
                    MoEHelper.getInstance(requireContext()).trackEvent("CV_SELECTED", moeProperties)
                    val uri = data.data
                    // content: URIs are copied into the cache directory through getFileFromUri.
                    // Other URIs are resolved to a path with FileUtils and used in place.
                    if (uri.toString().startsWith("content:")) {
                        try {
                            val fileExternalPath: File? = if (data.data != null) {
                                getFileFromUri(
                                    requireContext().contentResolver,
                                    data.data!!,
                                    requireContext().cacheDir
                                )
                            } else {
                                null
                            }
                            val file = fileExternalPath?.absoluteFile.toString()
                            mCameraFile = File(file)
                            // The upload starts only when a network is available; otherwise
                            // mCameraFile stays assigned and a dialog asks the user to check the
                            // connection.
                            if (networkHandler.isNetworkAvailable()) {
                                uploadFileToBE()
                            } else {
                                Utilities.showCustomMessageDialog(requireContext(), requireContext()
                                    .getString(R.string.no_internet_connection_found_check_your_connection))
                            }
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(),
                                           resources.getString(R.string.some_error_occurred),
                                           Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val filePath: String = FileUtils.getPath(requireContext(), uri)

                        val fileName = filePath
                        mCameraFile = File(filePath)

                        if (networkHandler.isNetworkAvailable()) {
                            uploadFileToBE()
                        } else {
                            Utilities.showCustomMessageDialog(requireContext(),
                                                             requireContext()
                                                                 .getString(R.string.no_internet_connection_found_check_your_connection))
                        }
                        Log.e("File Name: ", fileName)
                    }
                } else {
                    Toast.makeText(requireContext(),
                                   resources.getString(R.string.some_error_occurred),
                                   Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Copies the content behind uri into a new temp file in outFolder and returns it. The display
     * name from OpenableColumns supplies the base name and extension. A failed query or missing
     * row falls back to "Resume_" with a pdf extension. If openInputStream returns null, the
     * returned file is empty.
     */
    @Throws(IOException::class)
    private fun getFileFromUri(contentResolver: ContentResolver, uri: Uri, outFolder: File): File {
        val fileName: String? = try {
            val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it?.moveToFirst() == true) {
                    val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    it.getString(columnIndex)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val suffix: String
        val prefix: String
        if (fileName != null) {
            val indexOfDot = fileName.lastIndexOf(".")
            // createTempFile rejects prefixes shorter than three characters, so short names are
            // padded with '_'. For example, "cv.pdf" gives prefix "cv_" and suffix "pdf", and
            // "resume" without a dot gives suffix "pdf".
            prefix = (if (indexOfDot >= 0) fileName.substring(0, indexOfDot) else fileName).padEnd(3, '_')
            suffix = if (indexOfDot >= 0) fileName.substring(indexOfDot + 1) else "pdf"
        } else {
            prefix = "Resume_"
            suffix = "pdf"
        }

        // createTempFile adds random characters between prefix and suffix, so two picks of the
        // same name never overwrite each other.
        val tempFile = File.createTempFile(prefix, ".$suffix", outFolder)

        tempFile.outputStream().use { fileOut ->
            contentResolver.openInputStream(uri)?.use { it.copyTo(fileOut) }
        }
        return tempFile
    }

    /**
     * A non-cancellable alert. OK discards the bitmaps if there are any, otherwise clears the
     * uploaded file through optionClicked(3), and always leaves Create CV disabled until new input
     * arrives.
     */
    fun showErrorAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, id ->
                if (docsList.isNotEmpty()) {
                    docsList.clear()
                    docsAdapter?.notifyDataSetChanged()
                } else if (uploadedImage.isNotEmpty()) {
                    optionClicked(3)
                }
                uploadedFilesBinding.tvCreateCv.isEnabled = false
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }
    /**
     * Requests basic details, whose observer picks the next screen. Without network, or without a
     * stored token, nothing is requested, so the flow stops here silently. The token is re-read
     * from preferences instead of using the field.
     */
    fun checkEducDetails () {
        lifecycleScope.launch {
            if (!networkHandler.isNetworkAvailable()) {
            } else {
                val basicDetailsHm = LinkedHashMap<String, String>()
                basicDetailsHm["language_id"] = Prefs.getIntValues(
                    requireContext(),
                    "language_id"
                ).toString()

                val sharedPreferences: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                if (!sharedPreferences.getString("token", null)
                        .isNullOrEmpty()
                ) {
                    val token = sharedPreferences.getString("token", null).toString()
                    cvparsingViewModel.getBasicDetails(
                        token, basicDetailsHm
                    )
                }
            }
        }
    }
        /**
         * Builds one PDF page per bitmap. Each page is sized to the bitmap's pixel dimensions, so
         * a 1080x1920 image becomes a 1080x1920 page numbered i + 1, with the bitmap drawn
         * unscaled at the origin. Both callers reach this only with a non-empty docsList. It
         * finishes by calling saveFile.
         */
        fun makePDF() {
        pdfDocument = PdfDocument()

        val paint = Paint()

        for (i in docsList.indices) {

            val pageInfo: PdfDocument.PageInfo =
                PdfDocument.PageInfo.Builder(docsList.get(i).width, docsList.get(i).height, i + 1).create()

            val page: PdfDocument.Page = pdfDocument!!.startPage(pageInfo)
            val canvas = page.canvas
            paint.setColor(Color.parseColor("#FFFFFF"))
            canvas.drawBitmap(docsList.get(i), 0f, 0f, null)
            pdfDocument!!.finishPage(page)
        }

        saveFile()
    }

    /**
     * Writes the PDF into internal storage under a millisecond-timestamp name, so each export gets
     * a fresh file. It then closes the document and hands the file to uploadFileToBE when online.
     */
    fun saveFile() {
        if (pdfDocument == null) {
            Log.i("local-dev", "pdfDocument in 'saveFile' function is null")
            return
        }

        val dir: java.io.File = requireContext().getFilesDir()
        if (!dir.exists()) dir.mkdir()

        val pdfFilePath =
            "img_to_pdf_" + System.currentTimeMillis()
                .toString() + ".pdf"
        val file = File(dir, pdfFilePath)
        try {
            // use closes the stream even if writeTo throws. The failure path still closes the
            // document, shows a toast and re-enables Create CV so the user can retry.
            FileOutputStream(file).use { pdfDocument!!.writeTo(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            pdfDocument!!.close()
            Toast.makeText(requireContext(),
                           resources.getString(R.string.some_error_occurred),
                           Toast.LENGTH_SHORT).show()
            uploadedFilesBinding.tvCreateCv.isEnabled = true
            return
        }
        pdfDocument!!.close()
        mCameraFile = file
        if (networkHandler.isNetworkAvailable()) {
            uploadFileToBE()
            } else {
                Utilities.showCustomMessageDialog(requireContext(), requireContext()
                    .getString(R.string.no_internet_connection_found_check_your_connection))
            }
    }

    /**
     * Switches the card to its in-progress state and then posts mCameraFile as multipart field
     * "file" to the user/upload_file endpoint with the access_token header. A new client with
     * 60-second connect and read timeouts is built for each call. The result is handled
     * asynchronously in the callbacks below.
     */
    private fun uploadFileToBE() {
        uploadedFilesBinding.clUploadDone.visibility = View.VISIBLE
        uploadedFilesBinding.uploadProgress.visibility = View.VISIBLE
        uploadedFilesBinding.uploadProgress.progress = 0
        uploadedFilesBinding.uploadDone.visibility = View.GONE
        uploadedFilesBinding.tvUploadMessage.text = getString(R.string.please_wait_while_we_are_processing_your_cv)
        uploadedFilesBinding.tvCreateCv.isEnabled = true
        uploadedFilesBinding.uploadDone.setAnimation(R.raw.green_check)
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // The access_token header is redacted, so the full-body logging never prints the token.
        logging.redactHeader("access_token")

        val client = OkHttpClient().newBuilder()
            .addInterceptor(logging)  // used for http logging
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                mCameraFile?.name.toString(),
                mCameraFile!!.asRequestBody()
            ).build()

        val request: Request = Request.Builder()
            .url(com.syvitra.utils.Constants.API_BASE_URL + "user/upload_file")
            .post(body)
            .addHeader("access_token", token)
            .build()

        // OkHttp runs these callbacks on a worker thread. Each UI change is therefore launched in
        // lifecycleScope, which runs on the main thread and is cancelled with the fragment.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                lifecycleScope.launch { UploadFailureAction(this@UploadedFilesFragment, e).run() }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // A non-2xx status is handed to UploadResponseFailureAction together with the
                    // response.
                    lifecycleScope.launch { UploadResponseFailureAction(this@UploadedFilesFragment, response).run() }
                } else {
                    // A body that cannot be read or parsed yields null. The upload card then hides
                    // and Create CV stays enabled, without any message.
                    val uploadImageResponse = try {
                        val responseBodyAsString = response.body?.string()
                        Gson().fromJson(responseBodyAsString, UploadImageResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    uploadImageResponse?.let {
                        // uploadedImage is assigned on the worker thread before the main-thread
                        // success action is launched.
                        uploadedImage = uploadImageResponse.data
                        lifecycleScope.launch(Dispatchers.Main) { UploadSuccessAction(this@UploadedFilesFragment, it).run() }
                    }
                    if (uploadImageResponse == null) {
                        lifecycleScope.launch {
                            uploadedFilesBinding.clUploadDone.visibility = View.GONE
                            uploadedFilesBinding.tvCreateCv.isEnabled = true
                        }
                    }
                }
                // Closing the response releases its connection on every path through onResponse.
                response.close()
            }
        })


    }

    /**
     * Asks for the user's active jobs; on success the observer opens PreviousDetlsFragment.
     */
    private fun getActiveJobs () {
        val getActiveJobs = LinkedHashMap<String, String>()
        getActiveJobs["language_id"] = Prefs.getIntValues(
            requireContext(),
            "language_id"
        ).toString()
        getActiveJobs["user_id"] = Prefs.getStringValues(
            requireContext(),
            "id"
        ).toString()
        cvparsingViewModel.getActiveJobs(
            token,
            getActiveJobs
        )
    }
    override fun onItemDeleteClickListener(position: Int?) {
        // A null position throws here. The index is kept until the dialog's id-4 answer reaches
        // optionClicked.
        docListPos = position!!
        DeleteSelectedFileDialogFragment.newInstance(this, 4)
            .show(childFragmentManager, "DeleteFileFromList")
    }

    /**
     * Only the answer "ok" acts. It repeats the Create CV upload branches without checking the
     * shared flags, and it also disables the button before building the PDF.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun submitButtonClicked(data: String) {
        if (data == "ok") {
            if (docsList.size == 0 && uploadedImage.isNotEmpty()) {
                uploadedFilesBinding.tvCreateCv.isEnabled = false
                val events: MutableMap<String, Any> = HashMap()
                events["CV Upload proceed"] = ""
                AppsFlyerLib.getInstance()
                    .logEvent(requireContext(), "CV Upload proceed", events)
                val checkRequiredDocsHM = LinkedHashMap<String, String>()
                checkRequiredDocsHM["language_id"] = Prefs.getIntValues(
                    requireContext(),
                    "language_id").toString()
                checkRequiredDocsHM["user_id"] = Prefs.getStringValues(requireContext(),
                    "id")
                    .toString()
                checkRequiredDocsHM["resume"] = uploadedImage
                checkRequiredDocsHM["work_experience_exist"] = workExp.toString()
                checkRequiredDocsHM["education_exist"] = eduDet.toString()
                cvparsingViewModel.uploadCandidateResume(token, checkRequiredDocsHM)
            } else if (docsList.size > 0) {
                uploadedFilesBinding.tvCreateCv.isEnabled = false
                makePDF()
            } else {
                Toast.makeText(requireContext(),
                    getString(R.string.please_select_a_file_first),
                    Toast.LENGTH_SHORT).show()
                uploadedFilesBinding.tvCreateCv.isEnabled = true
            }
        }
    }

}

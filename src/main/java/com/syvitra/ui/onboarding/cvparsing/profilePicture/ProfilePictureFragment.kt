/*
 * Runs the profile picture step of onboarding. The user takes or picks a photo, which is saved as
 * a JPEG in the app's files directory and posted as a multipart upload. The value the server
 * returns is shown as a round preview. Next sends that value and the user id through the view
 * model, and a successful reply routes to the first onboarding screen whose field is still empty.
 * uploadedImage sets the screen mode: empty means file selection, non-empty means preview with
 * actions. The flow is: permission grant, picker intent, onActivityResult, persistImage,
 * uploadFileToBE, then updateProfilePicture.
 */
package com.syvitra.ui.onboarding.cvparsing.profilePicture

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentProfilePictureBinding
import com.syvitra.extensions.asRequestBody
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ProfilePictureFragment : Hilt_ProfilePictureFragment() {

    @Inject
    lateinit var networkHandler: NetworkHandler
    /**
     * viewModels() scopes this SelectGenderViewModel to the fragment; updateBasicDetails feeds the
     * _updateDetails LiveData that observers() watches.
     */
    private val viewModel: SelectGenderViewModel by viewModels()
    /**
     * Set just before a permission check so permissionlistener knows, once access is granted,
     * whether to open the camera intent or the gallery intent.
     */
    var isPicture: Boolean = false
    lateinit var profilePictureBinding: FragmentProfilePictureBinding
    /**
     * One request code is shared by the camera, gallery and "upload another" pickers, so
     * onActivityResult treats their results identically.
     */
    var REQUEST_CODE_TAKE_PICTURE = 2
    /**
     * Set only by persistImage after the JPEG is fully written and closed, so it may still hold an
     * earlier file when a later write fails.
     */
    var mFileTemp: File? = null
    /**
     * Copied from mFileTemp right before upload and read with !! in uploadFileToBE, so an upload
     * must never start before a successful persistImage.
     */
    private var mCameraFile: File? = null
    /**
     * Holds the value returned by the upload. Back handling resets it to "" rather than null, and
     * isNullOrEmpty treats both as "no picture".
     */
    var uploadedImage: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept when the view is recreated from the back stack, so the preview image
        // and views survive. listeners() still runs each time and registers a fresh back callback
        // for the new view lifecycle.
        if (!::profilePictureBinding.isInitialized) {
            profilePictureBinding = FragmentProfilePictureBinding.inflate(inflater)
        }

        listeners()

        return profilePictureBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates the visibility changes made after this call within the root, starting with
        // hiding llActions.
        TransitionManager.beginDelayedTransition(profilePictureBinding.root)
        profilePictureBinding.llActions.visibility = GONE
        observers()
    }

    override fun onResume() {
        super.onResume()
        // Restores the mode from uploadedImage whenever the screen returns, for example after a
        // picker activity closes or after navigating back here.
        if (!uploadedImage.isNullOrEmpty()) {
            profilePictureBinding.clFileSelection.visibility = GONE
            profilePictureBinding.clPicturePreview.visibility = VISIBLE
            profilePictureBinding.llActions.visibility = VISIBLE
            profilePictureBinding.ivBack.visibility = GONE
        } else {
            profilePictureBinding.clFileSelection.visibility = VISIBLE
            profilePictureBinding.clPicturePreview.visibility = GONE
            profilePictureBinding.llActions.visibility = GONE
            profilePictureBinding.ivBack.visibility = VISIBLE
        }
    }

    private fun listeners() {
        // Enabled with true, the callback always consumes system back. It either leaves preview
        // mode or navigates up, never both.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!uploadedImage.isNullOrEmpty()) {
                    uploadedImage = ""
                    profilePictureBinding.clFileSelection.visibility = VISIBLE
                    profilePictureBinding.clPicturePreview.visibility = GONE
                    profilePictureBinding.llActions.visibility = GONE
                    profilePictureBinding.ivBack.visibility = VISIBLE

                } else {
                    findNavController().navigateUp()

                }
            }
        }
        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed, which
        // keeps callbacks from piling up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // btnBack and ivBack repeat the system back logic. A first press in preview returns to
        // selection, and a second press leaves the screen.
        profilePictureBinding.btnBack.setOnClickListener {
            if (!uploadedImage.isNullOrEmpty()) {
                uploadedImage = ""
                profilePictureBinding.clFileSelection.visibility = VISIBLE
                profilePictureBinding.clPicturePreview.visibility = GONE
                profilePictureBinding.llActions.visibility = GONE
                profilePictureBinding.ivBack.visibility = VISIBLE


            } else {
                findNavController().navigateUp()

            }
        }
        profilePictureBinding.ivBack.setOnClickListener {
            if (!uploadedImage.isNullOrEmpty()) {
                uploadedImage = ""
                profilePictureBinding.clFileSelection.visibility = VISIBLE
                profilePictureBinding.clPicturePreview.visibility = GONE
                profilePictureBinding.llActions.visibility = GONE
                profilePictureBinding.ivBack.visibility = VISIBLE


            } else {
                findNavController().navigateUp()

            }
        }
        // Next does nothing until an upload has returned a non-empty value.
        profilePictureBinding.btnNext.setOnClickListener {
            if (!uploadedImage.isNullOrEmpty()) {
                updateProfilePicture()

            }
        }
        profilePictureBinding.llTakePhoto.setOnClickListener {
            isPicture = true
            // On API 33 and above, the media-read permissions replace the storage pair. Both
            // branches also ask for CAMERA, and the picker only opens once every listed permission
            // is granted.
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
        // Same permission sets as the camera button. Only isPicture differs, which sends the grant
        // to pickFromGallery.
        profilePictureBinding.llSelectFromGl.setOnClickListener {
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

        // Opens the ImagePicker intent directly without a permission check. The result arrives
        // with the same request code and is uploaded like any other pick.
        profilePictureBinding.llUploadAnother.setOnClickListener {
            try {
                val intent = ImagePicker.getPickImageIntent(requireContext())
                startActivityForResult(
                    intent, REQUEST_CODE_TAKE_PICTURE
                )
            } catch (ex: ActivityNotFoundException) {
                // If no activity handles the intent, the failure is only logged and the user sees
                // no message.
                Timber.e("e.localizedMessage : " + ex.localizedMessage)
            }
        }
    }

    private fun observers() {
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            // it may be null, in which case the else branch ignores the emission.
            when (it?.status) {
                Status.SUCCESS -> {
                    profilePictureBinding.loaderOverlay.visibility = GONE
                    // The uploaded value is saved to prefs before navigating, using the same
                    // uploadedImage that was sent.
                    Prefs.setStringValues(
                        requireContext(),
                        "PREF_KEY_USER_PROFILE_PICTURE",
                        uploadedImage.toString()
                    )
                    val data = it.data?.data
                    // The first matching check decides the next screen, in a fixed order. For
                    // example, with nationality 5, dob set and gender_id 0, the user goes to
                    // selectGenderFragment even if street_address is also null. If the reply has
                    // no data, data?.nationality == 0 is false because null is not 0, and
                    // data?.dob == null is true, so selectBirthDateFragment is chosen.
                    if (data?.nationality == 0) {
                        //Redirect to select nationality
                        findNavController().navigate(R.id.selectNationalityFragment)
                    } else if (data?.dob == null) {
                        //Redirect to select selectBirthDay
                        findNavController().navigate(R.id.selectBirthDateFragment)
                    } else if (data?.gender_id == 0) {
                        //Redirect to select selectGender screen
                        findNavController().navigate(R.id.selectGenderFragment)
                    } else if (data?.street_address == null) {
                        //Redirect to select HomeAddressFragment screen
                        findNavController().navigate(R.id.homeAddressFragment)
                    } else if (data?.country_living_in_id == 0) {
                        //Redirect to select SelectCountryLivingInFragment screen
                        findNavController().navigate(R.id.selectCountryLivinginFragment)
                    } else if (data?.number_of_dependents == null) {
                        //Redirect to select NO Dependant screen
                        findNavController().navigate(R.id.noDependentFragment)
                    } else if (data?.is_passport_valid == null) {
                        //Redirect to select IsPassportValidFragment screen
                        findNavController().navigate(R.id.validPassportFragment)
                    } else if (data?.introduction_video == null) {
                        //Redirect to select UploadIntroductionVideoFragment screen
                        findNavController().navigate(R.id.introVideoFragment)
                    } else {

                        //Location
                        if (data?.choose_preferred_location_id != null) {
                            // Here data is smart-cast to non-null. A location id of 0 is handled
                            // like a missing one and leads to the location picker; any other id
                            // skips ahead to total experience.
                            if (data.choose_preferred_location_id == 0) {
                                //Redirect to select SelectPreferredLocationFragment screen
                                findNavController().navigate(R.id.selectPreferredLocationFragment)

                            } else {
                                //Redirect to select SelectTotalExperienceFragment screen
                                findNavController().navigate(R.id.totalExperienceFragment)

                            }
                        } else {
                            //Redirect to select SelectPreferredLocationFragment screen
                            findNavController().navigate(R.id.selectPreferredLocationFragment)

                        }

                    }
                }

                Status.ERROR -> {
                    profilePictureBinding.loaderOverlay.visibility = GONE
                    // The raw error message string is handed to ApiUtil together with the context
                    // and activity.
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    // The ripple animation marks the details update, while uploadFileToBE shows a
                    // different animation on the same overlay.
                    profilePictureBinding.lavAnim.setAnimation(R.raw.ripple_loader)
                    profilePictureBinding.loaderOverlay.visibility = VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Reads isPicture at grant time, so the most recent button press decides which picker opens.
     * On denial nothing runs here; the builder was only given the denial message and button texts.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            if (isPicture) {
                takePicture()
            } else {
                pickFromGallery()
            }
        }

        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {}
    }

    private fun takePicture() {
        try {
            // Any failure other than a missing handler propagates out of the click listener.
            val intent = ImagePicker.clickPickImageIntent(requireContext())
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
        } catch (ex: ActivityNotFoundException) {
            Timber.e("e.localizedMessage : " + ex.localizedMessage)

        }
    }

    private fun pickFromGallery() {
        try {
            val intent = ImagePicker.getGalleryImageIntent(requireContext())
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
        } catch (ex: ActivityNotFoundException) {
            Timber.e("e.localizedMessage : " + ex.localizedMessage)
        }
    }

    /**
     * resultCode is checked first, so a non-OK result for any request code shows the cancelled
     * toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                try {
                    // The !! turns a null bitmap into an exception that the catch below reports as
                    // the generic error toast.
                    val bm = ImagePicker.getImageFromResult(requireContext(), resultCode, data)!!
                    // The millisecond clock names the file, so each pick writes a new file; a
                    // value of 1234567 gives 1234567.jpg in filesDir.
                    val currentTime = System.currentTimeMillis()

                    persistImage(bm, currentTime.toString())
                    // The upload uses whatever mFileTemp holds. If persistImage failed, it throws
                    // inside this try, ending in the error toast, so no upload runs.
                    mCameraFile = mFileTemp
                    // When offline the JPEG stays on disk, a dialog is shown and the screen stays
                    // in selection mode.
                    if (networkHandler.isNetworkAvailable) {
                        uploadFileToBE()
                    } else {
                        Utilities.showCustomMessageDialog(
                            requireContext(),
                            requireContext().getString(R.string.no_internet_connection_found_check_your_connection)
                        )
                    }
                } catch (ex: Exception) {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.some_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.task_cancelled),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's internal files directory. Any
     * failure is logged and rethrown to onActivityResult.
     */
    private fun persistImage(bitmap: Bitmap, name: String) {
        val filesDir = requireActivity().filesDir
        val imageFile = File(filesDir, "$name.jpg")
        try {
            val os: OutputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.flush()
            os.close()
            // Assigned only after flush and close succeed, so a failed write leaves mFileTemp
            // unchanged.
            mFileTemp = imageFile
        } catch (e: java.lang.Exception) {
            Timber.e("e.localizedMessage : " + e.localizedMessage)
            throw e
        }
    }


    /**
     * Builds a new client for each upload. The interceptor logs full request and response bodies
     * with the access_token header redacted, and the overlay stays visible until a callback hides
     * it.
     */
    private fun uploadFileToBE() {
        profilePictureBinding.lavAnim.setAnimation(R.raw.upload_files)
        profilePictureBinding.loaderOverlay.visibility = VISIBLE
        val client: OkHttpClient
        val sharedPrefs =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the auth token out of the HTTP log
        loggingInterceptor.redactHeader("access_token")
        client = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()

        // The part is named "file" and uses the JPEG's own name as its filename; mCameraFile!!
        // throws if no file was persisted.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                mCameraFile?.name.toString(),
                mCameraFile!!.asRequestBody()
            ).build()
        // The token comes from the default shared preferences under "token". If it is missing,
        // null.toString() sends the literal text "null" as the header.
        val request: Request = Request.Builder()
            .url(com.syvitra.utils.Constants.API_BASE_URL + "user/upload_file")
            .post(body)
            .addHeader(
                "access_token",
                sharedPrefs.getString("token", null).toString()
            )
            .build()

        // Firebase Performance wraps the call so it is measured. OkHttp calls back on a background
        // thread, so every view change is launched on lifecycleScope, which runs on the main
        // thread.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                lifecycleScope.launch {
                    Toast.makeText(
                        requireContext(),
                        e.localizedMessage.toString(),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    profilePictureBinding.loaderOverlay.visibility = GONE

                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body can be read only once. Gson returns null for a null or empty
                    // string, and that case is handled at the null check below.
                    val responseStr = response.body?.string()
                    val uploadImageResponse =
                        Gson().fromJson(responseStr, UploadImageResponse::class.java)

                    uploadImageResponse?.let {
                        // The field is set on the OkHttp thread and set again on the main thread
                        // before it is used for display.
                        uploadedImage = uploadImageResponse.data
                        lifecycleScope.launch(Dispatchers.Main) {
                            uploadedImage = uploadImageResponse.data
                            // The spinner serves as Glide's placeholder while the returned image
                            // loads, with radius 30 and stroke 5 in pixels.
                            val circularProgressDrawable = CircularProgressDrawable(requireContext())
                            circularProgressDrawable.setColorSchemeColors(
                                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                ContextCompat.getColor(requireContext(), R.color.green),
                                ContextCompat.getColor(requireContext(), R.color.teal_200)
                            )
                            circularProgressDrawable.centerRadius = 30f
                            circularProgressDrawable.strokeWidth = 5f
                            circularProgressDrawable.start()
                            // Glide loads the returned value as an image source and crops it into
                            // a circle in ivPreview.
                            Glide.with(requireContext()).load(uploadedImage)
                                .circleCrop()
                                .placeholder(circularProgressDrawable)
                                .into(profilePictureBinding.ivPreview)
                            // Switches to preview mode, matching the non-empty branch of onResume.
                            profilePictureBinding.clFileSelection.visibility = GONE
                            profilePictureBinding.clPicturePreview.visibility = VISIBLE
                            profilePictureBinding.loaderOverlay.visibility = GONE
                            profilePictureBinding.llActions.visibility = VISIBLE
                            profilePictureBinding.ivBack.visibility = GONE
                        }
                    }
                    // A parsed-null reply only hides the overlay, so the user stays in selection
                    // mode with no message.
                    if (uploadImageResponse == null) {
                        lifecycleScope.launch {
                            profilePictureBinding.loaderOverlay.visibility = GONE
                        }
                    }
                } else {
                    // The response is closed before the coroutine runs. Its status message is a
                    // plain field, so it can still be read afterwards.
                    response.close()
                    lifecycleScope.launch {

                        Toast.makeText(
                            requireContext(),
                            response.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        profilePictureBinding.loaderOverlay.visibility = GONE
                    }
                }
            }
        })
    }

    /**
     * Sends the uploaded value and user id to the server, and also stores the value in
     * CVParsingNewActivity.profilePicture. If the token is empty or the network is down, nothing
     * is sent and no message is shown.
     */
    private fun updateProfilePicture() {
        val params: MutableMap<String, String> =
            LinkedHashMap()
        // btnNext only calls this when uploadedImage is non-empty, so the value sent is the upload
        // result.
        params["profile_picture"] = uploadedImage.toString()
        // A missing id gives the literal text "null" through toString.
        params["userid"] = Prefs.getStringValues(requireContext(), "id").toString()

        CVParsingNewActivity.profilePicture = uploadedImage.toString()

        val sharedPrefs =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = sharedPrefs.getString("token", null)
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable) {
                lifecycleScope.launch {
                    // The outcome comes back through _updateDetails, where observers() hides the
                    // loader and chooses the next screen.
                    viewModel.updateBasicDetails(token.toString(), params)

                }
            }
        }
    }

}

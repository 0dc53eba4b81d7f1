/*
 * Lets the user add a profile picture during CV creation, from the camera or the photo picker,
 * upload it, and save the returned value to the user's basic details before moving on to location
 * details. A click sets isPicture and requests permissions. The permission listener then launches
 * takePicture or pickMedia, whose callbacks re-encode the image through persistImage, copy
 * mFileTemp into mCameraFile and call uploadFileToBucket. The upload result arrives through the
 * _uploadFileResponse observer, which stores it in uploadedImage and shows the preview. Next saves
 * it via updateDetails, whose observer writes Prefs and the shared view model before navigating.
 */
package com.syvitra.ui.onboarding.cvcreate.profilepic

import android.Manifest
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore.Images.Media
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.FileSelectDialogCallbacks
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentUploadProfilePicBinding
import com.syvitra.extensions.asRequestBody
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.ui.onboarding.cvcreate.ImageSelectionDialogFragment
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Implements FileSelectDialogCallbacks so that the edit dialog opened from ivEditPicture can
 * report the chosen source back through optionClicked.
 */
@AndroidEntryPoint(Fragment::class)
class UploadProfilePicFragment : Hilt_UploadProfilePicFragment(), FileSelectDialogCallbacks {

    /**
     * Injected by Hilt when the fragment attaches. Both network calls check isNetworkAvailable on
     * it first and show a toast instead of sending when it reports false.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler
    private lateinit var binding: FragmentUploadProfilePicBinding
    /**
     * Fragment-scoped view model that owns both the upload LiveData and the details-update
     * LiveData observed in observers().
     */
    private val viewModel by viewModels<AddBasicDetailsViewModel>()
    /**
     * Content URI of the temp file handed to the camera; takePicture decodes the captured image
     * back from it.
     */
    private var uri: Uri? = null
    /**
     * Scoped to the hosting activity, so profilePicture, progress and the token are shared with
     * the other CV creation screens.
     */
    private val viewModelCommon : CVCreateViewModel by activityViewModels()
    /**
     * Read once in onViewCreated. While it is null or empty, uploadFileToBucket and updateDetails
     * launch a coroutine that makes no view model call.
     */
    var token: String? = null
    /**
     * Value returned by the upload, or restored from the shared profilePicture. When it is
     * non-empty, the preview is shown and Next saves it instead of skipping.
     */
    private var uploadedImage: String? = null
    /**
     * Chooses the source once permissions are granted: true opens the camera, false opens the
     * photo picker.
     */
    var isPicture = false
    /**
     * File that uploadFileToBucket sends. It is copied from mFileTemp after each persist, so it is
     * null when the last write failed.
     */
    private var mCameraFile: File? = null
    /**
     * Set by persistImage only after a successful write; reset to null at the start of every call.
     */
    private var mFileTemp: File? = null
    /**
     * Temp file the camera writes into; takePicture reads its EXIF orientation.
     */
    private var mPhotoFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUploadProfilePicBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        token = viewModelCommon.getToken(requireContext())
        listeners()
        observers()
        checkUserData()
        if (!uploadedImage.isNullOrEmpty()) imageSelectedUI()
    }

    /**
     * Copies a non-empty shared profilePicture into uploadedImage. A null or empty value leaves
     * uploadedImage as it was.
     */
    private fun checkUserData() {
        viewModelCommon.profilePicture.value?.let {
            if (it.isNotEmpty()) {
                uploadedImage = viewModelCommon.profilePicture.value
            }
        }
    }

    // 0: file upload running, 1: other work running, anything else hides the loader
    private fun loadingState(type: Int) {
        if (type == 0 || type == 1){
            if (type == 0) {
                binding.lavAnim.setAnimation(R.raw.upload_files)
            } else if (type == 1) {
                binding.lavAnim.setAnimation(R.raw.ripple_loader)
            }
            binding.loaderOverlay.visibility = View.VISIBLE
        } else {
            binding.loaderOverlay.visibility = View.GONE
        }
    }

    /**
     * Hides the selection panel and shows a circle-cropped Glide preview of uploadedImage together
     * with the action row. With nothing uploaded, it falls back to noImageSelectedUI.
     */
    private fun imageSelectedUI() {
        if (!uploadedImage.isNullOrEmpty()) {
            binding.apply {
                clFileSelection.visibility = View.GONE
                clPicturePreview.visibility = View.VISIBLE
                llActions.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(uploadedImage)
                    .circleCrop()
                    .placeholder(Utilities.placeHolderLoader(requireContext()))
                    .into(ivPreview)
            }
        } else {
            noImageSelectedUI()
        }
    }

    private fun noImageSelectedUI() {
        binding.apply {
            clFileSelection.visibility = View.VISIBLE
            clPicturePreview.visibility = View.GONE
            llActions.visibility = View.GONE
        }
    }

    /**
     * Wires the two source buttons, the edit icon, both back buttons and Next. The system back
     * callback is tied to viewLifecycleOwner, so it is removed together with the view.
     */
    private fun listeners() {
        binding.llSelectFromGl.setOnClickListener {
            isPicture = false
            requestPermissions()
        }
        binding.llTakePhoto.setOnClickListener {
            isPicture = true
            requestPermissions()
        }
        binding.ivEditPicture.setOnClickListener {
            val fileSelectionDialog = ImageSelectionDialogFragment.newInstance(this)
            fileSelectionDialog.show(childFragmentManager, "FileSelection")
        }
        binding.ivBack.setOnClickListener{
            activity?.let {
                if (isAdded) {
                    // When the activity was opened from AddCvFragment, this screen goes up one
                    // step in the nav graph. In every other case the whole CVCreateActivity is
                    // closed.
                    if ((activity as CVCreateActivity).comingFrom != null && (activity as CVCreateActivity).comingFrom == "AddCvFragment") {
                        findNavController().navigateUp()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
        // Makes the same decision as ivBack and the system back callback.
        binding.btnBack.setOnClickListener {
            activity?.let {
                if (isAdded) {
                    if ((activity as CVCreateActivity).comingFrom != null && (activity as CVCreateActivity).comingFrom == "AddCvFragment") {
                        findNavController().navigateUp()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding.btnNext.setOnClickListener {
            // With a picture, navigation happens only in the _updateDetails success branch after
            // the save. Without one, this step is skipped straight to location details.
            if (!uploadedImage.isNullOrEmpty()) {
                updateDetails()
            } else {
                findNavController().navigate(R.id.action_profilePictureFragment_to_locationDetailsFragment)
            }
        }
    }

    /**
     * Enabled from creation, so while this view is alive it takes every system back press in place
     * of the default behaviour.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.let {
                if (isAdded) {
                    if ((activity as CVCreateActivity).comingFrom != null && (activity as CVCreateActivity).comingFrom == "AddCvFragment") {
                        findNavController().navigateUp()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    private fun observers() {
        viewModel._uploadFileResponse.observe(viewLifecycleOwner) {
            // LOADING shows the upload animation. SUCCESS stores the returned data string as
            // uploadedImage and redraws the preview. ERROR hides the loader and passes the message
            // to ApiUtil. A null emission is ignored.
            when(it?.status){
                Status.LOADING -> {
                    loadingState(0)
                }
                Status.SUCCESS -> {
                    loadingState(3)
                    uploadedImage = it.data?.data
                    imageSelectedUI()
                }
                Status.ERROR -> {
                    loadingState(3)
                    ApiUtil.manageApiErrorR(it?.message.toString(), requireContext(), requireActivity())
                }
                null -> {}
            }
        }
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            // SUCCESS is the only point where the picture is persisted: it goes to Prefs under
            // PREF_KEY_USER_PROFILE_PICTURE and into the shared profilePicture, then the flow
            // moves on to location details.
            when(it?.status){
                Status.LOADING -> {
                    loadingState(1)
                }
                Status.SUCCESS -> {
                    loadingState(3)
                    Prefs.setStringValues(requireContext(), "PREF_KEY_USER_PROFILE_PICTURE", uploadedImage.toString())
                    // Setting this value also fires the profilePicture observer below, which
                    // assigns the same value back to uploadedImage.
                    viewModelCommon.profilePicture.value = uploadedImage
                    findNavController().navigate(R.id.action_profilePictureFragment_to_locationDetailsFragment)
                }
                Status.ERROR -> {
                    loadingState(3)
                    ApiUtil.manageApiErrorR(it?.message.toString(), requireContext(), requireActivity())
                }
                null -> {}
            }
        }
        // Mirrors the shared value into uploadedImage, including null or empty values. It only
        // redraws when the value is non-empty, so clearing it does not by itself switch back to
        // the selection panel.
        viewModelCommon.profilePicture.observe(viewLifecycleOwner){
            uploadedImage = it
            if (!uploadedImage.isNullOrEmpty()) imageSelectedUI()
        }
        viewModelCommon.progress.observe(viewLifecycleOwner) {
            // true shows the generic loader and re-reads profilePicture. false hides the overlay
            // whichever animation was showing, including a running upload's.
            when(it) {
                true->{
                    loadingState(1)
                    checkUserData()
                }
                false->{
                    loadingState(3)
                }
            }
        }
    }

    /**
     * Called by TedPermission after check(). On a grant with isPicture set, it creates a fresh
     * IMG_*.jpg temp file in the app's external Pictures directory and exposes it through the
     * packageName + ".provider" FileProvider authority, so that the camera app can write to it.
     * The listener itself does nothing on denial.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            if (isPicture)  {
                val file = File.createTempFile(
                    "IMG_",
                    ".jpg",
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                mPhotoFile = file
                uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
                takePicture.launch(uri)
            } else {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        override fun onPermissionDenied(deniedPermissions: List<String>) {}
    }

    /**
     * Declared as a property so the launcher is registered before the fragment starts, as the
     * Activity Result API requires. When the camera reports a saved image, the bitmap is decoded
     * from uri, rotated to match mPhotoFile's EXIF orientation, re-encoded under a millis-based
     * name and uploaded. On cancel, isSaved is false and nothing changes.
     */
    val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        isSaved.let {
            if (isSaved) {
                uri?.let {
                    var bitmap: Bitmap? = null
                    bitmap =
                        getRotatedBitmap(mPhotoFile, Media.getBitmap(
                            requireContext().contentResolver,
                            uri
                        ))
                    bitmap?.let {
                        val currentTime = System.currentTimeMillis()
                        persistImage(bitmap, currentTime.toString())
                        mCameraFile = mFileTemp
                        uploadFileToBucket()
                    }
                }
            }
        }
    }

    /**
     * From Android 13 onward, CAMERA is requested together with READ_MEDIA_IMAGES, and the 13 and
     * 14 branches ask for the same set. Below 13, the legacy external storage read and write
     * permissions are requested instead. Every branch includes CAMERA, whichever source isPicture
     * selects.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TedPermission.Builder().setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                ).setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder().setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                ).setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        } else {
            TedPermission.Builder().setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        }
    }

    /**
     * The picker is limited to images, and a cancel delivers a null uri, which is ignored. The
     * chosen image is decoded and passed to persistImage without the EXIF rotation applied to
     * camera shots, then uploaded.
     */
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                val bitmap: Bitmap? =
                    Media.getBitmap(
                        requireContext().contentResolver,
                        uri
                    )
                val currentTime = System.currentTimeMillis()
                persistImage(bitmap!!, currentTime.toString())
                mCameraFile = mFileTemp
                uploadFileToBucket()
            }
        }

    /**
     * Re-encodes the bitmap as a JPEG at quality 100 into app-private filesDir. Callers pass the
     * current millis as the name, so each selection gets its own file. A write failure is logged,
     * shown to the user and leaves mFileTemp null.
     */
    private fun persistImage(bitmap: Bitmap, name: String) {
        val filesDir = requireActivity().filesDir
        val imageFile: File = File(filesDir, "$name.jpg")
        mFileTemp = null
        try {
            val os: OutputStream
            os = FileOutputStream(imageFile)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
            } finally {
                os.close()
            }
            mFileTemp = imageFile
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : " + e.localizedMessage)
            Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads TAG_ORIENTATION from the file and rotates the bitmap through ImagePicker.rotateImage.
     * For example, a photo tagged ORIENTATION_ROTATE_90 comes back turned by 90 degrees. If
     * photoPath is null or unreadable, the exception is caught and ei stays null, so orientation
     * is null and the bitmap is returned unchanged. Flipped and undefined orientations also fall
     * to else.
     */
    fun getRotatedBitmap(photoPath: File?, bitmap: Bitmap?): Bitmap? {
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(photoPath?.path!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val orientation =
            ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ImagePicker.rotateImage(bitmap, 90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> ImagePicker.rotateImage(bitmap, 180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> ImagePicker.rotateImage(bitmap, 270F)
            else -> bitmap
        }
    }

    /**
     * Callback from ImageSelectionDialogFragment: 0 picks from the gallery and 1 takes a photo,
     * matching the two selection buttons. Any other value is ignored.
     */
    override fun optionClicked(opt: Int) {
        when(opt) {
            0 -> {
                isPicture = false
                requestPermissions()
            }
            1 -> {
                isPicture = true
                requestPermissions()
            }
        }
    }

    /**
     * Sends mCameraFile as a single multipart form part named file, keeping its millis-based file
     * name. It returns quietly if the last persist failed. The result reaches the UI only through
     * _uploadFileResponse.
     */
    private fun uploadFileToBucket() {
        val cameraFile = mCameraFile ?: return
        if (networkHandler.isNetworkAvailable()) {
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", cameraFile.name, cameraFile.asRequestBody())
                .build()
            lifecycleScope.launch {
                if (token != null && token!!.isNotEmpty()) {
                    viewModel.uploadFile(token ?: "", requestBody)
                }
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.no_internet_connection_found_check_your_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds an ordered map with profile_picture set to uploadedImage and userid read from the
     * Prefs key id. The result reaches the UI only through _updateDetails.
     */
    private fun updateDetails() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                val hashMap: LinkedHashMap<String, String> = LinkedHashMap()
                hashMap["profile_picture"] = uploadedImage.toString()
                hashMap["userid"] = Prefs.getStringValues(requireContext(), "id").toString()
                if (token != null && token!!.isNotEmpty()) {
                    viewModel.updateBasicDetails(token ?: "", hashMap)
                }
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.no_internet_connection_found_check_your_connection), Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Lets the user pick a video from the gallery or record one, checks its length, compresses it and
 * uploads it, then previews the returned URL and saves it to the CV. Selection runs through
 * requestPermissions, the permission listener or the description dialog, one of the two
 * activity-result launchers, addPost for validation and compression, and uploadFileToBucket. The
 * upload result comes back through the fragment's view model and lands in uploadedVideo, which
 * drives the preview and what Next or Skip sends. A successful details update copies uploadedVideo
 * into the activity-shared view model and navigates on to education details.
 */
package com.syvitra.ui.onboarding.cvcreate.introvideo

import android.Manifest
import androidx.fragment.app.Fragment
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.databinding.FragmentIntroVideoUploadBinding
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.extensions.asRequestBody
import com.syvitra.extensions.isNullOrZero
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel
import com.syvitra.ui.onboarding.cvparsing.introVideo.DeleteVideoDialogFragment
import com.syvitra.ui.onboarding.cvparsing.introVideo.VideoDescriptionDialogFragment
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.syvitra.utils.getMediaPath
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Hilt injects networkHandler through the generated base class, and DialogCallbacks lets the
 * delete and description dialogs report back through submitButtonClicked.
 */
@AndroidEntryPoint(Fragment::class)
class IntroVideoUploadFragment : Hilt_IntroVideoUploadFragment(), DialogCallbacks {

    lateinit var binding: FragmentIntroVideoUploadBinding

    /**
     * viewModel is scoped to this fragment and runs the upload and update calls; viewModelCommon
     * is shared with the activity, so the token, experience id and introductionVideo persist
     * across the CV steps.
     */
    private val viewModel: AddBasicDetailsViewModel by viewModels()
    private val viewModelCommon: CVCreateViewModel by activityViewModels()

    @Inject
    lateinit var networkHandler: NetworkHandler

    private var shouldShowWorkExperience = false
    private var token: String? = null
    /**
     * URL of the current video, either returned by the upload or carried over from
     * viewModelCommon; null or empty means no video, which decides both the visible layout and the
     * Next behaviour.
     */
    private var uploadedVideo : String? = null
    /**
     * Set by Next (false) or Skip (true) just before updateDetails and passed to the activity once
     * the update succeeds.
     */
    var isSkipped : Boolean = false

    private var mFileTemp: File? = null
    var mVideoFile: File? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Playback state saved by releasePlayer so a player rebuilt in onResume restarts at the same
     * window, position and play state; deleting the video resets all three to the start.
     */
    private var playWhenReady = false
    private var currentWindow = 0
    private var playbackPosition = 0L
    /**
     * True when the user chose to record rather than pick; read after permissions are granted and
     * again in submitButtonClicked.
     */
    var isPicture = false

    /**
     * Content URI of the file handed to the capture contract, kept here because CaptureVideo only
     * reports whether it saved, not where.
     */
    private var uri: Uri? = null // Declare the uri variable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentIntroVideoUploadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view; the upload and update calls do nothing when it is null or empty.
        token = viewModelCommon.getToken(requireContext())

        // isNullOrZero rules out null before the !!, so the flag turns true only for a positive
        // experience id.
        if (!viewModelCommon._totalExpId.value.isNullOrZero())
            shouldShowWorkExperience = viewModelCommon._totalExpId.value!! > 0

        listeners()
        observers()
        // checkUserData must run before the check below so that a video saved earlier in the flow
        // shows its preview when the user comes back to this step.
        checkUserData()

        if(uploadedVideo != null && uploadedVideo!!.isNotEmpty()) {
            videoSelectedUI()
        }
    }

    private fun checkUserData() {
        if(viewModelCommon.introductionVideo.value != null
            && viewModelCommon.introductionVideo.value!!.isNotEmpty()) {
            uploadedVideo = viewModelCommon.introductionVideo.value
        }
    }

    /**
     * Code 0 shows the progress overlay used during upload, 1 shows the loader used while saving
     * details, and any other value, such as the 3 used by the observers, hides both.
     */
    private fun loadingState(type: Int) {
        when (type) {
            0 -> binding.progressOverlay.visibility = View.VISIBLE
            1 -> binding.loader.loaderOverlay.visibility = View.VISIBLE
            else -> {
                binding.progressOverlay.visibility = View.GONE
                binding.loader.loaderOverlay.visibility = View.GONE
            }
        }
    }

    /**
     * Falls back to the empty selection layout when there is no URL, for example when an upload
     * succeeds but returns no data.
     */
    private fun videoSelectedUI() {
        if(uploadedVideo != null && uploadedVideo!!.isNotEmpty()) {
            binding.clFileSelection.visibility = View.GONE
            binding.clVideoPreview.visibility = View.VISIBLE
            binding.llActions.visibility = View.VISIBLE

            initializePlayer(uploadedVideo?: "")
        } else {
            noVideoSelectedUI()
        }
    }

    private fun noVideoSelectedUI() {
        binding.clFileSelection.visibility = View.VISIBLE
        binding.clVideoPreview.visibility = View.GONE
        binding.llActions.visibility = View.GONE
    }

    /**
     * Both source buttons go through the same permission request; isPicture, set first, decides
     * what happens once access is granted.
     */
    private fun listeners() {

        binding.llSelectFromGl.setOnClickListener {
            isPicture = false
            requestPermissions()
        }

        binding.llRecordVideo.setOnClickListener {
            isPicture = true
            requestPermissions()
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Playback pauses while the confirmation dialog is open; the removal itself happens when
        // the dialog reports "delete".
        binding.tvRemoveVideo.setOnClickListener {
            DeleteVideoDialogFragment
                .newInstance(this)
                .show(childFragmentManager, "FileSelection")
            player?.pause()
        }

        // With a video, the details are saved first and navigation waits for the _updateDetails
        // observer; without one, the user moves on directly and nothing is sent.
        binding.btnNext.setOnClickListener {
            isSkipped = false
            if(uploadedVideo != null && uploadedVideo!!.isNotEmpty()) {
                updateDetails()
            } else {
                findNavController().navigate(R.id.action_introVideoFragment_to_educationDetailsFragment)
            }
        }

        // Clearing uploadedVideo first makes the update send an empty introduction_video field,
        // and on success null is written into the shared introductionVideo.
        binding.tvSkip.setOnClickListener {
            isSkipped = true
            uploadedVideo=null
            updateDetails()
        }
    }

    private fun observers() {

        // Upload result: success stores the returned URL and switches to the preview, errors go to
        // the shared API error handler, and loading keeps the progress overlay visible.
        viewModel._uploadFileResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loadingState(3)

                        uploadedVideo = resource.data?.data

                        videoSelectedUI()
                    }
                    Status.ERROR -> {
                        loadingState(3)
                        ApiUtil.manageApiErrorR(
                            it.message.toString(),
                            requireContext(),
                            requireActivity()
                        )
                    }
                    Status.LOADING -> loadingState(0)
                    else -> {}
                }
            }
        }

        // In this file, the shared introductionVideo is written only here, after the server
        // accepts the update, and navigation follows right after.
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loadingState(3)

                        viewModelCommon.introductionVideo.value = uploadedVideo

                        (activity as? CVCreateActivity)?.setMoengageData(isSkipped)

                        findNavController().navigate(R.id.action_introVideoFragment_to_educationDetailsFragment)
                    }
                    Status.ERROR -> {
                        loadingState(3)
                        ApiUtil.manageApiErrorR(
                            it.message.toString(),
                            requireContext(),
                            requireActivity()
                        )
                    }
                    Status.LOADING -> loadingState(1)
                    else -> {}
                }
            }
        }
    }

    /**
     * From API 33 upward the request covers the camera and READ_MEDIA_VIDEO; older versions ask
     * for camera plus external storage read and write. TedPermission shows the denial message with
     * close and settings buttons.
     */
    private fun requestPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TedPermission
                .Builder()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_VIDEO)
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            TedPermission
                .Builder()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                .setPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO
                )
                .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                .check()
        } else {
            TedPermission
                .Builder()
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

    /**
     * On grant, the record path opens the description dialog, whose button reports "Record" to
     * submitButtonClicked; the gallery path opens the system photo picker limited to videos.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            if (isPicture)
                VideoDescriptionDialogFragment
                    .newInstance(this@IntroVideoUploadFragment)
                    .show(childFragmentManager, "FileSelection")
            else {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            }
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
        }

    }

    /**
     * Registered as a property initializer because the Activity Result API requires launchers to
     * be registered before the fragment is created. The picked content URI is turned into a file
     * path for addPost, and a cancelled pick hides the overlay again.
     */
    val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        binding.progressOverlay.visibility = View.VISIBLE
        if (uri != null) {
            val mediaPath = getMediaPath(requireContext(), uri)
            addPost(requireContext(), mediaPath, "Video")
        } else {
            // User cancelled the picker
            binding.progressOverlay.visibility = View.GONE
        }
    }

    /**
     * The overlay is shown only when the recorder saved a video into uri; if uri was never set, it
     * is hidden again and nothing is uploaded.
     */
    val takePicture = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { isSaved ->
        if (isSaved) {
            binding.progressOverlay.visibility = View.VISIBLE
            uri?.let {
                val mediaPath = getMediaPath(requireContext(), it)
                addPost(requireContext(), mediaPath, "Video")
            } ?: run {
                binding.progressOverlay.visibility = View.GONE
            }
        }
    }

    /**
     * validatePostMediaData returns "max" or "min" to reject a video that is too long or too
     * short, with a dialog for each; any other result goes to compression. The destination in the
     * public Downloads folder is named POST_VID_ plus the current time in milliseconds, which
     * keeps repeated attempts from overwriting each other.
     */
    private fun addPost(context: Context, path: String, mediaType: String) {

        if (ImagePicker().validatePostMediaData(context, path, mediaType) == "max") {
            binding.progressOverlay.visibility = View.GONE
            Utilities.showCustomMessageDialog(requireContext(), resources.getString(R.string.max_video_duration_1_minute))
        } else if (ImagePicker().validatePostMediaData(
                context,
                path,
                mediaType
            ) == "min"
        ) {
            binding.progressOverlay.visibility = View.GONE
            Utilities.showCustomMessageDialog(requireContext(), resources.getString(R.string.min_video_duration_10_second))
        } else {
            binding.progressOverlay.visibility = View.VISIBLE

            val directoryCacheVid = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + "POST_VID_" + Calendar.getInstance().getTimeInMillis() + ".mp4"
            VideoCompressor.start(
                context = null,
                uris = null,
                srcPath = path,
                destPath = directoryCacheVid,
                listener = object : CompressionListener {
                    override fun onStart() { // Compression start
                        Timber.e("video compress start")
                        // Logged only, using integer division, so a 5,500,000-byte file gives 5371
                        // KB and then 5 MB, with the fraction dropped.
                        val fileSizeInBytes: Long = File(path).length()
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        Timber.e("Original fileSizeInMB : $fileSizeInMB")
                    }

                    // The compressed file becomes mVideoFile for the upload. The progress overlay
                    // stays visible until the upload observer hides it, and it is hidden here only
                    // when there is no network.
                    override fun onSuccess() { // On Compression success
                        Timber.e("video compress success")
                        mVideoFile = File(directoryCacheVid)
                        if (networkHandler.isNetworkAvailable())
                            uploadFileToBucket()
                        else {
                            binding.progressOverlay.visibility = View.GONE
                            Utilities.showCustomMessageDialog(requireContext(), requireContext().getString(R.string.no_internet_connection_found_check_your_connection))
                        }
                    }

                    // A failure or cancel hides the overlay and leaves the current selection as it
                    // was.
                    override fun onFailure(failureMessage: String) { // On Failure
                        binding.progressOverlay.visibility = View.GONE
                        Timber.e("failureMessage : $failureMessage")
                        Toast.makeText(requireContext(), failureMessage, Toast.LENGTH_SHORT).show()
                    }

                    override fun onProgress(percent: Float) {
                    }

                    override fun onCancelled() { // On Cancelled
                        binding.progressOverlay.visibility = View.GONE
                        Timber.e("onCancelled")
                    }
                },
                quality = VideoQuality.LOW,
                isMinBitRateEnabled = false,
                keepOriginalResolution = false,
            )
        }
    }

    /**
     * Each call builds a new player, restores the saved play state and position, and prepares the
     * URL for streaming into videoView. Since a video now exists, Skip and the description are
     * hidden and Next is enabled. Any exception is only printed, leaving the layout as it was.
     */
    private fun initializePlayer(videoUrl: String) {
        try {
            binding.clVideoPreview.visibility = View.VISIBLE

            val mediaItem = MediaItem.fromUri(videoUrl)
            player = SimpleExoPlayer.Builder(requireContext()).build()
            player?.setMediaItem(mediaItem)
            player?.playWhenReady = playWhenReady
            player?.seekTo(currentWindow, playbackPosition)
            player?.prepare()

            binding.videoView!!.player = player

            binding.tvSkip.visibility = View.GONE
            binding.tvDesc.visibility = View.GONE
            binding.btnNext.isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both onPause and onStop release the player; the second call does nothing because player is
     * already null.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Rebuilds the player released in onPause, but only when there is a video URL to play.
     */
    override fun onResume() {
        super.onResume()
        if (player == null && uploadedVideo != null && uploadedVideo!!.isNotEmpty()) {
            initializePlayer(uploadedVideo!!)
        }
    }

    /**
     * The position and window are copied before release, because they cannot be read from the
     * player once it is released.
     */
    private fun releasePlayer() {
        player?.let {
            playWhenReady = it.playWhenReady
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            it.release()
            player = null
        }
    }

    /**
     * Sends the compressed file as multipart form field "file" under its own name; mVideoFile must
     * already be set by a successful compression. The network is checked again, and the result
     * arrives through _uploadFileResponse rather than a return value.
     */
    fun uploadFileToBucket() {
        if (networkHandler.isNetworkAvailable()) {
            val multirPartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", mVideoFile?.name.toString(), mVideoFile!!.asRequestBody())
                .build()

            lifecycleScope.launch {
                if (token != null && token!!.isNotEmpty()) {
                    viewModel.uploadFile(token!!, multirPartBody)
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
     * Sends introduction_video, which is an empty string after Skip or delete, and userid from
     * Prefs. The LinkedHashMap keeps the fields in insertion order, and the result is handled by
     * the _updateDetails observer.
     */
    private fun updateDetails() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                val fieldMap: MutableMap<String, String> = LinkedHashMap()
                fieldMap["introduction_video"] = uploadedVideo ?: ""
                fieldMap["userid"] = Prefs.getStringValues(requireContext(), "id").toString()
                if (token != null && token!!.isNotEmpty()) viewModel.updateBasicDetails(token!!, fieldMap)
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
     * Handles the two dialog results. "Record" with isPicture creates a temporary file in the
     * app's external pictures folder and exposes it through the FileProvider authority packageName
     * + ".provider", which has to match a provider declared for the app; otherwise it falls back
     * to the video picker.
     */
    override fun submitButtonClicked(data: String) {
        if (data.equals("Record")) {
            if (isPicture) {
                // Temporary file that receives the recorded video
                val file = File.createTempFile(
                    "IMG_",
                    ".jpg",
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                val uriForFile = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                )
                uri = uriForFile
                takePicture.launch(uriForFile)
            } else {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            }
        } else if (data.equals("delete")) {
            uploadedVideo = ""

            binding.clVideoPreview.visibility = View.GONE
            binding.clFileSelection.visibility = View.VISIBLE

            binding.btnNext.isEnabled = false
            binding.tvSkip.visibility = View.VISIBLE
            binding.tvDesc.visibility = View.VISIBLE

            player?.let {
                playWhenReady = false
                playbackPosition = 0
                currentWindow = 0
                it.release()
                player = null
            }
        }
    }
}

/*
 * Lets the user record or pick an intro video, checks its duration, compresses it, uploads it as a
 * multipart POST and previews the returned URL in an ExoPlayer, then submits that URL (or a skip)
 * through the view model and navigates on. A click on the record or gallery tile sets pickFrom and
 * asks for permissions. A grant opens the description dialog or the gallery, and the picked result
 * flows through onActivityResult, addPost, VideoCompressor, uploadFileToBE and initializePlayer.
 * uploadedVideo is the shared state that enables Next and lets onResume rebuild the player, while
 * isSkipped is set before updateIntroVideo and read when the success result arrives.
 */
package com.syvitra.ui.onboarding.cvparsing.introVideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentIntroVideoBinding
import com.syvitra.extensions.asRequestBody
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.PathUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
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

/**
 * Implements DialogCallbacks so both the description dialog and the delete dialog report back
 * through submitButtonClicked, and Hilt injects networkHandler before any click or callback reads
 * it.
 */
@AndroidEntryPoint(Fragment::class)
class IntroVideoFragment : Hilt_IntroVideoFragment(), DialogCallbacks {

    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so returning from
     * the back stack reuses the same view tree with its visibility state.
     */
    internal var introVideoBinding: FragmentIntroVideoBinding? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Together with currentWindow and playbackPosition, this holds the player state saved by
     * releasePlayer, so initializePlayer can resume at the same spot; deleting the video resets
     * all three.
     */
    private var playWhenReady = false
    private var currentWindow = 0
    /**
     * Holds the compressed output file, set in the compressor's onSuccess and read by
     * uploadFileToBE.
     */
    internal var mVideoFile: File? = null
    /**
     * A single request code serves both the camera and the gallery intents, so onActivityResult
     * handles both the same way.
     */
    var REQUEST_CODE_TAKE_VIDEO = 3

    /**
     * Its _updateDetails LiveData carries the result of updateBasicDetails, which observers()
     * reacts to.
     */
    private val viewModel by viewModels<SelectGenderViewModel>()

    @Inject
    lateinit var networkHandler: NetworkHandler

    private var playbackPosition = 0L
    /**
     * The URL returned by the upload endpoint. Null or empty means no video: Next stays disabled
     * and onResume builds no player. Skip sets it to null, so the key is left out of the update,
     * while delete sets it to "", so introduction_video is sent empty.
     */
    internal var uploadedVideo: String? = null
    /**
     * "1" means record and "2" means gallery, and it stays "" until a tile is clicked; both the
     * permission listener and the dialog callback branch on it.
     */
    private var pickFrom = ""
    /**
     * Read only when the update succeeds, to choose the analytics values in setMoengageData.
     */
    var isSkipped = false

    /**
     * Runs once every requested permission is granted. Record shows the description dialog first,
     * whose "Record" answer leads to takeVideo, while gallery opens the picker directly. On denial
     * nothing happens here; TedPermission shows the denied message set on the builder.
     */
    private val permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            if (pickFrom == "1") {
                VideoDescriptionDialogFragment.newInstance(this@IntroVideoFragment)
                    .show(childFragmentManager, "FileSelection")
            } else if (pickFrom == "2") {
                pickGalleryVideo()
            }
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, and only the first time the view is created.
        if (introVideoBinding == null) introVideoBinding = FragmentIntroVideoBinding.inflate(inflater)
        return introVideoBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates the visibility changes that follow on the root layout.
        TransitionManager.beginDelayedTransition(introVideoBinding!!.root)
        val btnNext = introVideoBinding!!.btnNext
        // Next starts enabled only if a video was already uploaded, for example when the view is
        // recreated after coming back to this screen.
        btnNext.isEnabled = !uploadedVideo.isNullOrEmpty()

        listeners()
        observers()
    }

    private fun listeners() {
        // Registered with viewLifecycleOwner, so it is removed when the view is destroyed; it
        // navigates up just like btnBack.
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        introVideoBinding!!.btnBack.setOnClickListener { findNavController().navigateUp() }

        // Ignored until an upload has succeeded; clearing isSkipped makes the analytics report an
        // uploaded video.
        introVideoBinding!!.btnNext.setOnClickListener {
            if (!uploadedVideo.isNullOrEmpty()) {
                isSkipped = false
                updateIntroVideo()
            }
        }

        // Clearing uploadedVideo makes updateIntroVideo send only userid.
        introVideoBinding!!.tvSkip.setOnClickListener {
            isSkipped = true
            uploadedVideo = null
            updateIntroVideo()
        }

        // The preview is paused while the dialog is open; the actual removal waits for the
        // "delete" answer in submitButtonClicked.
        introVideoBinding!!.tvRemoveVideo.setOnClickListener {
            DeleteVideoDialogFragment.newInstance(this)
                .show(childFragmentManager, "FileSelection")
            player?.pause()
        }
        introVideoBinding!!.llRecordVideo.setOnClickListener {
            pickFrom = "1"
            // From Android 13 onward, storage reads are split into media permissions, so
            // READ_MEDIA_* is requested there and external storage read/write on older versions.
            // CAMERA is requested in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            } else {
                TedPermission.Builder()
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

        // Asks for the same permission set as the record tile; only pickFrom differs, and it
        // decides what the listener opens.
        introVideoBinding!!.llSelectFromGl.setOnClickListener {
            pickFrom = "2"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            } else {
                TedPermission.Builder()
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
    }

    /**
     * Mirrors the update status on the loader overlay and moves on to the next onboarding screen
     * on success.
     */
    private fun observers() {
        val getUpdateBasicInformationDetails = viewModel._updateDetails
        getUpdateBasicInformationDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    introVideoBinding!!.loader.loaderOverlay.visibility = View.GONE
                    setMoengageData(isSkipped)
                    // A null or 0 id leads to the preferred location screen; any other value, such
                    // as 5, leads to totalExperienceFragment.
                    val choosePreferredLocationId = it?.data?.data?.choose_preferred_location_id
                    if (choosePreferredLocationId != null) {
                        if (choosePreferredLocationId == 0) {
                            findNavController().navigate(R.id.selectPreferredLocationFragment)
                        } else {
                            findNavController().navigate(R.id.totalExperienceFragment)
                        }
                    } else {
                        findNavController().navigate(R.id.selectPreferredLocationFragment)
                    }
                }

                Status.ERROR -> {
                    introVideoBinding!!.loader.loaderOverlay.visibility = View.GONE
                    // toString turns a null message into the text "null" before it is passed to
                    // the error handler.
                    val s = it?.message.toString()
                    ApiUtil.manageApiErrorR(s, requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    introVideoBinding!!.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }
    }


    /**
     * "Record" comes from the description dialog and launches the intent that matches pickFrom;
     * "delete" comes from the delete dialog and returns the screen to its selection state. Any
     * other string is ignored.
     */
    override fun submitButtonClicked(data: String) {
        if (data == "Record") {
            if (pickFrom == "1") {
                takeVideo()
            } else if (pickFrom == "2") {
                pickGalleryVideo()
            }
        } else if (data == "delete") {
            // An empty string still counts as no video for the Next handler and onResume.
            uploadedVideo = ""
            introVideoBinding!!.clVideoPreview.visibility = View.GONE
            introVideoBinding!!.clFileSelection.visibility = View.VISIBLE
            introVideoBinding!!.btnNext.isEnabled = false

            introVideoBinding!!.tvSkip.visibility = View.VISIBLE
            introVideoBinding!!.tvDesc.visibility = View.VISIBLE

            // Releases the player without saving its position and zeroes the saved state, so the
            // next video starts paused at the beginning.
            if (player != null) {
                playWhenReady = false
                playbackPosition = 0
                currentWindow = 0
                player!!.release()
                player = null
            }
        }
    }

    /**
     * Launch failures, such as no app able to handle the intent, are only logged; the progress
     * overlay has not been shown at this point.
     */
    private fun takeVideo() {
        try {
            val galleryIntent = ImagePicker.captureVideo(requireContext())
            startActivityForResult(galleryIntent, REQUEST_CODE_TAKE_VIDEO)
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")

        }

    }

    /**
     * Uses the same request code as takeVideo, so the picked gallery video takes the same upload
     * path.
     */
    private fun pickGalleryVideo() {
        try {
            val galleryIntent = ImagePicker.getGalleryVideo(requireContext())
            startActivityForResult(galleryIntent, REQUEST_CODE_TAKE_VIDEO)
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
        }
    }

    /**
     * The overlay is shown at once and hidden either on each failure branch below or later by the
     * compression or upload callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
                // video picked from camera or gallery
                introVideoBinding!!.progressOverlay.visibility = View.VISIBLE
                if (data != null) {
                    val contentURI = data.data

                    if (contentURI!=null){
                        // PathUtil turns the content URI into a file path, which both duration
                        // validation and compression need.
                        addPost(requireContext(), PathUtil.getPath(requireContext(), contentURI), "Video")
                    }else{
                        introVideoBinding!!.progressOverlay.visibility = View.GONE
                        Toast.makeText(requireContext(), resources.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    introVideoBinding!!.progressOverlay.visibility = View.GONE
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.unable_to_pick_video),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Any non-OK result, such as the user backing out, shows the cancelled toast whatever
            // the request code.
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.task_cancelled),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * validatePostMediaData returns "max" or "min" when the duration is out of range (per the
     * messages, over 1 minute or under 10 seconds). When the first check is not "max", the file is
     * validated a second time for "min".
     */
    private fun addPost(context: Context, path: String, mediaType: String) {
        if (ImagePicker().validatePostMediaData(context, path, mediaType) == "max") {
            introVideoBinding!!.progressOverlay.visibility = View.GONE
            Utilities.showCustomMessageDialog(
                requireContext(),
                resources.getString(R.string.max_video_duration_1_minute)
            )
        } else if (ImagePicker().validatePostMediaData(context, path, mediaType) == "min") {
            introVideoBinding!!.progressOverlay.visibility = View.GONE
            Utilities.showCustomMessageDialog(
                requireContext(),
                resources.getString(R.string.min_video_duration_10_second)
            )
        } else {
            // Only "Video" is compressed; for any other mediaType nothing further happens here.
            if (mediaType == "Video") {
                introVideoBinding!!.progressOverlay.visibility = View.VISIBLE
                // Writes to the public Downloads folder with the current epoch milliseconds in the
                // name, so each compression run gets a distinct file.
                val destPath =
                    (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                            + File.separator + "POST_VID_" + Calendar.getInstance().timeInMillis + ".mp4")

                Timber.e("path : $path")
                Timber.e("destPath : $destPath")

                // Asks the library for LOW quality without keeping the original resolution; the
                // listener below drives everything after compression.
                VideoCompressor.start(
                    null,
                    null,
                    path,
                    destPath,
                    object : CompressionListener {
                        override fun onStart() {
                            Timber.e("video compress start")
                            val originFile = File(path)
                            // Integer division truncates: 1,572,864 bytes logs as 1 MB, and
                            // anything under 1 MB logs 0.
                            val originalFileSizeInMB = originFile.length() / 1024 / 1024
                            Timber.e("Original fileSizeInMB : $originalFileSizeInMB")
                        }

                        // The compressed file is stored and uploaded only after compression
                        // succeeds. When offline, the overlay is hidden and a dialog is shown, and
                        // the compressed file stays on disk.
                        override fun onSuccess() {
                            Timber.e(
                                "video compress success",
                            )
                            mVideoFile = File(destPath)
                            if (networkHandler.isNetworkAvailable()) {
                                uploadFileToBE()
                            } else {
                                introVideoBinding!!.progressOverlay.visibility = View.GONE
                                Utilities.showCustomMessageDialog(
                                    requireContext(),
                                    requireContext().getString(R.string.no_internet_connection_found_check_your_connection)
                                )
                            }
                        }

                        // Hides the overlay and shows the library's failure text directly to the
                        // user.
                        override fun onFailure(failureMessage: String) {
                            introVideoBinding!!.progressOverlay.visibility = View.GONE
                            Timber.e("failureMessage : $failureMessage")
                            Toast.makeText(requireContext(), failureMessage, Toast.LENGTH_SHORT).show()
                        }

                        // Progress is ignored; the overlay is the only indicator while compression
                        // runs.
                        override fun onProgress(percent: Float) {
                        }

                        override fun onCancelled() {
                            introVideoBinding!!.progressOverlay.visibility = View.GONE
                            Timber.e("onCancelled")
                        }
                    }, quality = VideoQuality.LOW, isMinBitRateEnabled = false, keepOriginalResolution = false
                )
            }
        }
    }

    /**
     * Builds a new OkHttpClient on each call with 60-second connect and read timeouts, then posts
     * the compressed file as the "file" multipart part with the stored token in the access_token
     * header. The request goes through FirebasePerfOkHttpClient.enqueue so it is traced. Callbacks
     * run on an OkHttp background thread, which is why every UI change is wrapped in
     * lifecycleScope.launch.
     */
    internal fun uploadFileToBE() {

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // BODY-level logging also prints headers, so the token header is masked in the log.
        logging.redactHeader("access_token")

        val client: OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val build: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", mVideoFile?.name.toString(), mVideoFile?.asRequestBody()!!)
            .build()
        val request: Request = Request.Builder()
            .url(com.syvitra.utils.Constants.API_BASE_URL + "user/upload_file")
            .post(build)
            .addHeader("access_token", defaultSharedPreferences.getString("token", null).toString())
            .build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // lifecycleScope runs on the main thread, so the Toast and the overlay change are
                // safe to make from here.
                lifecycleScope.launch {
                    Toast.makeText(
                        requireContext(),
                        e.localizedMessage.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    introVideoBinding!!.progressOverlay.visibility = View.GONE
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body can be read only once. If it is empty or cannot be parsed, only the
                    // progress overlay is hidden here.
                    val uploadImageResponse = try {
                        val jsonResponse = response.body?.string()
                        Gson().fromJson(jsonResponse, UploadImageResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (uploadImageResponse != null) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            introVideoBinding!!.progressOverlay.visibility = View.GONE
                            // The data field is the hosted video URL, used both for the preview
                            // and later as introduction_video.
                            uploadedVideo = uploadImageResponse.data
                            introVideoBinding!!.clFileSelection.visibility = View.GONE
                            // Hides the selection tiles; initializePlayer shows the preview and
                            // hides the skip and description text.
                            initializePlayer(uploadedVideo!!)
                            introVideoBinding!!.btnNext.isEnabled = true
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            introVideoBinding!!.progressOverlay.visibility = View.GONE
                        }
                    }
                } else {
                    // The body is never read on this branch, so closing the response releases its
                    // connection; the reason phrase shown can be empty with HTTP/2.
                    response.close()
                    lifecycleScope.launch {
                        Toast.makeText(
                            requireContext(),
                            response.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        introVideoBinding!!.progressOverlay.visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * Builds a new player on every call and restores playWhenReady, window and position from the
     * fields saved by releasePlayer. Any exception is printed and swallowed, so the preview
     * container may stay visible with no player attached.
     */
    internal fun initializePlayer(videoUrl: String) {
        try {
            introVideoBinding!!.clVideoPreview.visibility = View.VISIBLE
            val videoUri = MediaItem.fromUri(videoUrl)
            player = SimpleExoPlayer.Builder(requireContext()).build()
            player?.setMediaItem(videoUri)

            player?.playWhenReady = playWhenReady
            // After a delete these values are 0, so a new video starts at its beginning.
            player?.seekTo(currentWindow, playbackPosition)
            player?.prepare()
            introVideoBinding!!.videoView.player = player

            introVideoBinding!!.tvSkip.visibility = View.GONE
            introVideoBinding!!.tvDesc.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The player is released in both onPause and onStop; the second call finds player null and
     * does nothing. onResume rebuilds it only when a video has been uploaded.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (player == null && !uploadedVideo.isNullOrEmpty()) initializePlayer(uploadedVideo!!)
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Saves the player's state before releasing it, so the next initializePlayer resumes where
     * playback stopped.
     */
    private fun releasePlayer() {
        if (player != null) {
            playWhenReady = player!!.playWhenReady
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            player!!.release()
            player = null
        }
    }

    /**
     * Sends userid from Prefs "id" plus introduction_video when uploadedVideo is non-null. With no
     * stored token or no network, nothing is requested, so neither the loader nor navigation
     * follows.
     */
    private fun updateIntroVideo() {
        val updateBasicInfoParams = mutableMapOf<String, String>()
        uploadedVideo?.let { updateBasicInfoParams["introduction_video"] = it }
        updateBasicInfoParams["userid"] = Prefs.getStringValues(requireContext(), "id").toString()

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val authToken = defaultSharedPreferences.getString("token", null)

        if (!authToken.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch { viewModel.updateBasicDetails(authToken, updateBasicInfoParams) }
            }
        }
    }

    /**
     * Sets a fixed "Basic profile" score of 34 as a user attribute and as an event property, then
     * tracks a "Basic Details" event. The event is built from static fields on
     * CVParsingNewActivity that earlier onboarding steps fill in.
     */
    fun setMoengageData(skip: Boolean) {
        val tempScore = 34
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Basic profile", tempScore)
        val properties = Properties()
        if (!CVParsingNewActivity.profilePicture.isNullOrEmpty()) {
            properties.addAttribute("profilePictureUploaded", "true")
        } else {
            properties.addAttribute("profilePictureUploaded", "false")
        }
        // Both introVideoUploaded and noAction_pageExit come from skip: a skip gives "false" and
        // "Yes", and an upload gives "true" and "No".
        if (!skip) {
            properties.addAttribute("introVideoUploaded", "true")
        } else {
            properties.addAttribute("introVideoUploaded", "false")
        }
        // dob is read with length, so it is non-null; it is added only when non-empty.
        if (CVParsingNewActivity.dob.length > 0) {
            properties.addAttribute("dob", CVParsingNewActivity.dob)
        }
        // A genderId of 0 is treated as unset and left out; 1 maps to Male, and any other non-zero
        // value, such as 2, maps to Female.
        if (CVParsingNewActivity.genderId != 0) {
            if (CVParsingNewActivity.genderId == 1) properties.addAttribute("gender", "Male") else properties.addAttribute(
                "gender",
                "Female"
            )
        }
        if (!CVParsingNewActivity.nationalityName.isNullOrEmpty()) {
            properties.addAttribute("nationality", CVParsingNewActivity.nationalityName)
        }
        if (!CVParsingNewActivity.timeZone.isNullOrEmpty()) {
            properties.addAttribute("timezone", CVParsingNewActivity.timeZone)
        }
        if (!CVParsingNewActivity.countryLivingInName.isNullOrEmpty()) {
            properties.addAttribute("countryLivingIn", CVParsingNewActivity.countryLivingInName)
        }
        if (!CVParsingNewActivity.numberOfDependents.isNullOrEmpty()) {
            properties.addAttribute(
                "numberOfDependents",
                CVParsingNewActivity.numberOfDependents
            )
        }
        properties.addAttribute("Basic profile", tempScore)
        if (skip) {
            properties.addAttribute("noAction_pageExit", "Yes")
        } else {
            properties.addAttribute("noAction_pageExit", "No")
        }
        // An isPassportValid of 0 is left out; 1 sends true and any other non-zero value sends
        // false, as booleans rather than strings like the other flags.
        if (CVParsingNewActivity.isPassportValid != 0) {
            if (CVParsingNewActivity.isPassportValid == 1) properties.addAttribute(
                "validPassportSixMonths",
                true
            ) else properties.addAttribute("validPassportSixMonths", false)
        }
        if (!CVParsingNewActivity.streetAddress.isNullOrEmpty()) {
            properties.addAttribute("homeStreetAddress", CVParsingNewActivity.streetAddress)
        }
        // Tags every event sent from this screen as coming from the app flow.
        properties.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(
            requireContext(),
            "Basic Details",
            properties
        )
    }

}

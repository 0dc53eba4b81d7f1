/*
 * Shows a job-confirmation screen with a personalised congratulations line and a referral share
 * message, and lets the user record a short video that is checked, compressed and uploaded. The
 * video path runs like this: the record label or icon triggers a permission check, and a grant
 * starts the capture intent for a result. onActivityResult turns the returned URI into a file path
 * and hands it to addPost. addPost checks the duration, compresses the video into a file in
 * Downloads, and on success asks the view model to upload it. The observer registered in onCreate
 * then receives the upload result. One progress overlay is shared by all these steps and by the
 * view model's progress flag, so setupObserver has to run before any upload starts.
 */
package com.syvitra.ui.main.view.activity.jobConfirmation

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.databinding.ActivityJobConfirmationBinding
import com.syvitra.ui.base.BaseActivity
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.BasicDetailViewModel
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.utils.ImagePicker
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.PathUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView

import java.io.File
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class JobConfirmationActivity : BaseActivity() {

    companion object {
        const val EXTRA_KEY_COUPON_COUNT = "EXTRA_KEY_COUPON_COUNT"
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"

        /**
         * Builds the intent callers use to open this screen. couponCount fills the share message,
         * and comingFrom decides where the back arrow goes: "MyJobsFragment" leads to home tab
         * index 3, and any other value, including none, leads to index 4.
         */
        fun getStartIntent(context: Context, couponCount: Int, comingFrom: String) =
            Intent(context, JobConfirmationActivity::class.java).apply {
                putExtra(EXTRA_KEY_COUPON_COUNT, couponCount)
                putExtra(EXTRA_COMING_FROM, comingFrom)
            }
    }

    lateinit var binding: ActivityJobConfirmationBinding
    private val referralCode = "ZONWEF"
    private val REQUEST_CODE_TAKE_VIDEO = 101

    /**
     * The factory wraps ApiHelper over ApiServiceImpl. This view model owns both the upload
     * LiveData observed in setupObserver and the progress flag.
     */
    internal val mainViewModel: BasicDetailViewModel by viewModels {
        ViewModelFactory(ApiHelper(ApiServiceImpl()))
    }

    /**
     * Read once, on first use. A missing extra gives 0, which then appears as "0" in the share
     * message.
     */
    private val couponCount: Int by lazy {
        intent.getIntExtra(EXTRA_KEY_COUPON_COUNT, 0)
    }

    /**
     * Null when the extra was not passed, which sends the back arrow to the default home tab.
     */
    private val comingFrom: String? by lazy {
        intent.getStringExtra(EXTRA_COMING_FROM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        setListeners()
        setupObserver()
        // The nudge view is looked up in the layout set by setContentView above, so this call must
        // stay after it.
        findViewById<NudgeView>(R.id.nudge).initialiseNudgeView(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the in-app message helper is asked to show pending messages
        // each time the screen becomes visible, not only when it is first created.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    private fun setViews() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The stored name is capitalised by upper-casing its first character in the default locale
        // and keeping the rest, so "ravi" becomes "Ravi". The emptiness check keeps substring(0,
        // 1) from running on a missing or empty name; in that case the layout's own
        // congratulations text stays.
        if (preferences.getString("name", null)
                .isNullOrEmpty().not()
        ) {
            val name = preferences.getString("name", null)
                ?.substring(0, 1)?.uppercase(Locale.getDefault()) +
                    preferences.getString("name", null)?.substring(1)
            binding.tvCongratulations
                .text = getString(R.string.job_confirmation_congratulations_format, name)
        }

        // couponCount is turned into a string before it is passed to the format resource.
        binding.tvJobConfirmationShareMessage.text =
            getString(R.string.job_confirmation_share_message, couponCount.toString())
    }

    private fun setListeners() {
        binding.ivBackJobConfirmation.setOnClickListener {
            if (comingFrom == "MyJobsFragment") {
                NavigationUtils.callHomeActivity(this, 3)
            } else {
                launchHomeActivity()
            }
        }

        // Opens the referral screen and finishes this one, so going back from there does not
        // return here.
        binding.clShareReferralCodeLayout.setOnClickListener {
            startActivity(ReferActivity.getStartIntent(this))
            finish()
        }

        binding.ivCopyReferralCode.setOnClickListener {
            copyTextToClipboard()
        }
        binding.tvRecordVideoLabel.setOnClickListener { doPermissionCheckAndRecordVideo() }
        binding.ivRecordIcon.setOnClickListener { doPermissionCheckAndRecordVideo() }
        // Tapping the cl container also leads to home tab index 4, the same as the default back
        // behaviour.
        binding.cl.setOnClickListener { launchHomeActivity() }
    }

    private fun setupObserver() {
        // Only SUCCESS and ERROR act here. A success hides the overlay through
        // onImageUploadSuccess, while the error branch only shows a toast and does not touch the
        // overlay itself.
        mainViewModel.uploadImage().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success that carries no data is ignored, so neither the confirmation toast
                    // nor the thumbnail appears.
                    it.data?.let { clickVideoViewModel -> onImageUploadSuccess(clickVideoViewModel) }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Mirrors the view model's progress flag onto the same overlay that addPost and
        // onActivityResult also toggle directly, so whichever of them sets it last decides what is
        // shown.
        mainViewModel.progress.observe(this) {
            if (it) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        }
    }

    private fun copyTextToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the fixed referralCode field; "text" is only the clip's label.
        val clip = ClipData.newPlainText("text", referralCode)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.referral_code_copied), Toast.LENGTH_SHORT).show()
    }

    private fun launchHomeActivity() {
        NavigationUtils.callHomeActivity(this, 4)
    }

    private fun doPermissionCheckAndRecordVideo() {
        // Asks for camera and both storage permissions together. takeVideo runs only from
        // onPermissionGranted; a denial relies on the denied message set here, because
        // onPermissionDenied does nothing.
        TedPermission.Builder().setPermissionListener(permissionlistener)
            .setDeniedMessage(
                resources.getString(R.string.permission_denied_alert_message)
            )
            .setPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .check()
    }

    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            takeVideo()
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
        }
    }


    private fun takeVideo() {
        try {
            // Any exception while building or starting the capture intent is only logged, so the
            // user gets no feedback.
            val videoCaptureIntent = ImagePicker.getVideo(this)
            // The request code routes the result to the REQUEST_CODE_TAKE_VIDEO branch in
            // onActivityResult.
            startActivityForResult(videoCaptureIntent, REQUEST_CODE_TAKE_VIDEO)
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : " + e.localizedMessage)
        }
    }

    // Checks the video duration, then compresses the video and uploads the compressed file.
    private fun addPost(path: String) {
        // Runs on the default dispatcher so the duration check and the compressor start stay off
        // the main thread. Each UI change is sent back through a child launch on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            launch(Dispatchers.Main) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            }
            // "max" means the video is too long and "min" means it is too short, matching the
            // one-minute and ten-second messages. Any other result counts as valid and moves on to
            // compression.
            if (ImagePicker().validatePostMediaData(this@JobConfirmationActivity, path, "Video") == "max") {
                launch(Dispatchers.Main) {
                    binding.progress.progressOverlay.visibility = View.GONE
                    Toast.makeText(
                        this@JobConfirmationActivity,
                        resources.getString(R.string.max_video_duration_1_minute),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (ImagePicker().validatePostMediaData(this@JobConfirmationActivity, path, "Video") == "min") {
                launch(Dispatchers.Main) {
                    binding.progress.progressOverlay.visibility = View.GONE
                    Toast.makeText(
                        this@JobConfirmationActivity,
                        resources.getString(R.string.min_video_duration_10_second),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // The thumbnail and remove icon become visible as soon as validation passes,
                // before compression or upload finishes. The image itself is loaded only in
                // onImageUploadSuccess.
                launch(Dispatchers.Main) {
                    binding.ivVideoThumbnail.visibility = View.VISIBLE
                    binding.ivRemoveVideo.visibility = View.VISIBLE
                }

                // The output name ends with the current time in milliseconds, as in
                // POST_VID_<millis>.mp4, so repeated recordings do not overwrite each other.
                val destPath: String = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                        +
                        File.separator + "POST_VID_" + Calendar.getInstance().timeInMillis + ".mp4")
                Timber.e("path : " + path)
                Timber.e("destPath : " + destPath)

                VideoCompressor.start(
                    null,
                    null,
                    path,
                    destPath,
                    object : CompressionListener {
                        override fun onStart() {
                            Timber.e("video compress start")
                            // Sizes use integer division, so a file under 1 MB logs as 0. For
                            // example, 5,500,000 bytes gives 5371 KB, which logs as 5 MB.
                            val fileSizeInBytes = File(path).length()
                            val fileSizeInKB = fileSizeInBytes / 1024
                            val fileSizeInMB = fileSizeInKB / 1024
                            Timber.e("Original fileSizeInMB : $fileSizeInMB")
                        }

                        override fun onSuccess() {
                            Timber.e("video compress success")
                            // Uploads the compressed file with the language id from Prefs as a
                            // string and the stored token. The result does not come back here; it
                            // arrives through the uploadImage LiveData observed in setupObserver.
                            lifecycleScope.launch(Dispatchers.IO) {
                                mainViewModel.uploadImage(
                                    File(destPath),
                                    Prefs.getIntValues(this@JobConfirmationActivity, "language_id").toString(),
                                    Prefs.getToken(this@JobConfirmationActivity)
                                )
                            }
                            val fileSizeInBytes = File(destPath).length()
                            val fileSizeInKB = fileSizeInBytes / 1024
                            val fileSizeInMB = fileSizeInKB / 1024
                            Timber.e("Compressed fileSizeInMB : $fileSizeInMB")
                        }

                        // Hiding the overlay is posted through lifecycleScope on Main, while the
                        // toast with the compressor's message is shown straight from the callback.
                        override fun onFailure(failureMessage: String) {
                            Timber.e("failureMessage : $failureMessage")
                            lifecycleScope.launch(Dispatchers.Main) {
                                binding.progress.progressOverlay.visibility = View.GONE
                            }
                            Toast.makeText(this@JobConfirmationActivity, failureMessage, Toast.LENGTH_SHORT).show()
                        }

                        override fun onProgress(percent: Float) {
                        }

                        // A cancelled compression only hides the overlay; the user sees no
                        // message.
                        override fun onCancelled() {
                            Timber.e("onCancelled")
                            lifecycleScope.launch(Dispatchers.Main) {
                                binding.progress.progressOverlay.visibility = View.GONE
                            }
                        }
                    },
                    VideoQuality.LOW,
                    false,
                    false
                )
            }
        }
    }

    /**
     * Ends the upload flow. It hides the overlay, confirms the upload and loads data.data into the
     * thumbnail that addPost made visible, passing an empty string to Glide when the URL is null.
     */
    private fun onImageUploadSuccess(data: UploadImageResponse) {
        binding.progress.progressOverlay.visibility = View.GONE
        Toast.makeText(this, getString(R.string.video_uploaded_successfully), Toast.LENGTH_SHORT).show()
        Glide.with(this).load(data.data ?: "").into(binding.ivVideoThumbnail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The overlay is shown before resultCode is checked. The cancel and error branches below
        // hide it again, while a valid pick leaves it on for addPost to manage.
        binding.progress.progressOverlay.visibility = View.VISIBLE
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_TAKE_VIDEO -> {
                    if (data != null) {
                        // A result that has an intent but no URI shows the generic error message,
                        // while a null intent shows the unable-to-pick message.
                        data.data?.let { videoUri ->
                            addPost(PathUtil.getPath(this, videoUri))
                        } ?: run {
                            binding.progress.progressOverlay.visibility = View.GONE
                            Toast.makeText(this, resources.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, resources.getString(R.string.unable_to_pick_video), Toast.LENGTH_SHORT).show()
                        binding.progress.progressOverlay.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.progress.progressOverlay.visibility = View.GONE
            Toast.makeText(this, resources.getString(R.string.task_cancelled), Toast.LENGTH_SHORT).show()
        }
    }
}

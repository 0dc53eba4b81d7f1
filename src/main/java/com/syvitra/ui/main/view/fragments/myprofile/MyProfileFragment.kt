/*
 * Shows the signed-in user's profile screen. It first fills the name, contact details and picture
 * from shared preferences, then on every resume asks MyProfileHiltViewModel for fresh profile data
 * with the stored token and redraws the screen from the response in onSuccess. Taps on edit icons
 * and the CV button start server requests whose LiveData results, observed in setupObserver, open
 * edit activities or the CV link, or show alerts. The introduction-video player is built once a
 * video URL is known and is released on pause and stop, keeping its position in fields so the next
 * initializePlayer resumes from there.
 */
package com.syvitra.ui.main.view.fragments.myprofile

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amulyakhare.textdrawable.TextDrawable
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.cv.DownloadCV
import com.syvitra.data.model.helloEnglish.courseListSyvitra.CourseDto
import com.syvitra.data.model.myprofile.GetSchoolDetial
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.myprofile.WorkExperience
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.MyProfileHiltViewModel
import com.syvitra.databinding.FragmentMyProfileBinding
import com.syvitra.extensions.orZero
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.ui.main.adapter.SchoolListAdapter
import com.syvitra.ui.main.adapter.WorkExpListAdapter
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.education.EditEducationDetail
import com.syvitra.ui.main.view.activity.editprofile.workexperience.EditWorkExperience
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.ui.main.view.activity.setting.Settings
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Constants
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Hilt injects networkHandler before the fragment is attached. The fragment also serves as the
 * callback for the preferred-locations dialog and for the no-internet dialog, and both callbacks
 * lead back to fetchProfileData.
 */
@AndroidEntryPoint(Fragment::class)
class MyProfileFragment : Hilt_MyProfileFragment(),
    NewPreferredLocationsDialogFragment.Callback, NoInternetConnectionInterface {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentMyProfileBinding

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Starts as personality_test_level1_status from the last response and is overwritten with 3 by
     * setPersonalityTestData when saved answers mean "Resume". personalityTest reads it to choose
     * the analytics event and the Constants.isFromProfile value.
     */
    private var personalityTestStatus: Int = 0

    /**
     * Only ever set to false in this class, so a rebuilt player always loads paused and waits for
     * the user to press play.
     */
    private var playWhenReady = false
    /**
     * Media item index and position saved by releasePlayer and restored by initializePlayer
     * through seekTo.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * Null whenever no player is live; releasePlayer sets it back to null so repeated pause/stop
     * calls are no-ops.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Last successful profile response; while it is still null, a tap on Upload CV does nothing.
     */
    private var userProfileData: MyProfileResponse? = null
    /**
     * Set to true by handleHelloEnglishUserProgress when any course has every unit attempted,
     * otherwise false.
     */
    private var isRetestingForMidAssessment = false

    /**
     * Scoped to the host activity, which supplies the unread-notification count and the refresh
     * trigger.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    private val profileViewModel: MyProfileHiltViewModel by viewModels()

    /**
     * Re-read from the "token" preference before each request; it stays empty if no token was ever
     * stored.
     */
    private var token: String = ""

    /**
     * Empty until a profile response carries an introduction video. onStart and onResume rebuild
     * the player only when this is non-empty.
     */
    private var videoUrl = ""
    /**
     * Preferred locations from the last response; showPreferredLocationDialog passes their ids to
     * the dialog as the current selection.
     */
    private var selectedLocations: List<PreferredLocationsDto> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root view is attached by the fragment manager.
        binding = FragmentMyProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached preference data is drawn before any observer or network call, so the screen
        // is not blank while fetchProfileData, which runs later in onResume, is in flight.
        setUpViews()
        setupObserver()
        setUpListener()

    }

    override fun onStart() {
        super.onStart()
        // onResume calls initializePlayer again right after this. initializePlayer releases any
        // existing player without touching the saved fields, so both calls seek to the same saved
        // position and only one player stays alive.
        if (videoUrl.isNotEmpty()) {
            initializePlayer(videoUrl)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the edit, test or settings activities always
        // redraws the screen with server data.
        fetchProfileData()

        if (videoUrl.isNotEmpty()) {
            initializePlayer(videoUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the playback position and frees the player when the fragment leaves the
        // foreground.
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        // Usually finds the player already null after onPause, in which case releasePlayer does
        // nothing.
        releasePlayer()
    }

    private fun releasePlayer() {
        if (player != null) {
            playWhenReady = false
            // Position and index are read before release(), because they cannot be queried
            // afterwards. For example, pausing 12 seconds into the video stores 12000 ms, and the
            // next initializePlayer seeks there.
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentMediaItemIndex
            player!!.release()
            player = null
        }
    }

    /**
     * Sends the profile request from lifecycleScope, so the coroutine is cancelled with the
     * fragment. Without connectivity it shows the connection-lost dialog with this fragment as
     * callback, and a retry comes back through noInternetCallbackValue. If no token is stored,
     * nothing is sent and no dialog appears.
     */
    private fun fetchProfileData() {
        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable) {
                val param = LinkedHashMap<String, String>()
                // language_id is stored as an int preference but is sent as a string, like every
                // other value in this map.
                param["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                // The app version code and name are sent as fixed strings, not read from the
                // build.
                param["app_version_code"] = "88"
                param["app_version_name"] = "2.7.7"
                param["android_version"] = Build.VERSION.RELEASE
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                // Only a non-null, non-empty token triggers the request; the result arrives
                // through the _profile observer.
                if (prefs.getString("token", null)?.isNotEmpty() == true) {
                    token = prefs.getString("token", null).toString()
                    profileViewModel.getProfileData(token, param)
                }
            } else {
                Utilities.showInternetConnectionLostDialog(
                    requireContext(),
                    this@MyProfileFragment
                )
            }
        }
    }

    /**
     * Prepares the view once it is created. It records "login" = true in the default preferences,
     * hides the soft keyboard for whichever view the activity has focused, draws the cached
     * profile and configures the video controls. A failure while hiding the keyboard is only
     * printed and does not stop the rest of the setup.
     */
    private fun setUpViews() {

        val prefs =
            PreferenceManager.getDefaultSharedPreferences(context)
        if (prefs.getString("token", null)?.isNotEmpty() == true) {
            token = prefs.getString("token", null).toString()
        }
        val edtr = prefs.edit()
        // Written on every view creation, not only the first one.
        edtr.putBoolean("login", true)
        edtr.apply()
        try {
            val view: View? = requireActivity().currentFocus
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            if (imm != null) {
                imm.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setDatafromCache()

        // Only a single media item is ever loaded, so the next, previous, fast-forward and rewind
        // buttons are hidden and only the play controls remain.
        binding.videoView.controllerAutoShow = true
        binding.videoView.setShowNextButton(false)
        binding.videoView.setShowPreviousButton(false)
        binding.videoView.setShowFastForwardButton(false)
        binding.videoView.setShowRewindButton(false)

    }

    @SuppressLint("SetTextI18n")
    private fun setDatafromCache() {

        val profileData = PreferenceManager.getDefaultSharedPreferences(context)
        binding.tvName.text =
            profileData.getString("name", "") + profileData.getString("lastname", "")
        binding.tvEmail.text =
            Prefs.getStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID")
        binding.tvPhone.text =
            Prefs.getStringValues(requireContext(), "mobile_number")
        val profilePictureLink = Prefs.getStringValues(requireContext(), "PREF_KEY_USER_PROFILE_PICTURE")
        // A stored picture URL is loaded circle-cropped by Glide. Otherwise a gray TextDrawable
        // with shape 2 shows the upper-cased first letter of the cached first name, and an empty
        // name gives an empty drawable text.
        if (profilePictureLink.isNullOrEmpty().not()) {
            Glide.with(requireContext())
                .load(profilePictureLink)
                .circleCrop()
                .into(binding.profilePic)
        } else {
            val drawable = TextDrawable.Builder().setColor(Color.GRAY).setBold()
                .setTextColor(Color.WHITE).setShape(2)
                .setText(profileData.getString("name", "").orEmpty().take(1).uppercase(Locale.getDefault())).build()

            binding.profilePic.setImageDrawable(drawable)
        }

    }

    /**
     * Registers observers on the view lifecycle so they are removed with the view. The four
     * MyProfileHiltViewModel streams share one pattern: LOADING shows the progress overlay, and
     * SUCCESS or ERROR hides it before acting.
     */
    private fun setupObserver() {

        // A SUCCESS with null data only hides the overlay and leaves the screen as it was.
        profileViewModel._profile.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.progress.progressOverlay.gone()
                        resource.data?.let { users ->
                            onSuccess(users)
                        }
                    }
                    Status.ERROR -> {
                        binding.progress.progressOverlay.gone()
                        ApiUtil.manageApiError(
                            resource.message.orEmpty(),
                            requireContext(),
                            requireActivity()
                        )
                    }

                    Status.LOADING -> {
                        binding.progress.progressOverlay.visible()
                    }
                }
            }
        }

        // The CV download result: on success the returned link is opened; on error the message
        // body decides which alert is shown.
        profileViewModel._downloadCV.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.progress.progressOverlay.gone()
                        resource.data?.let { users ->
                            onSuccessDownload(users)
                        }
                    }
                    Status.ERROR -> {
                        binding.progress.progressOverlay.gone()
                        try {
                            // The error message is parsed as a JSON object with "message" and
                            // "code" keys. A non-JSON message or a missing key throws and falls
                            // through to the generic ApiUtil handling in the catch block.
                            var message = JSONObject(resource.message.orEmpty())["message"].toString()
                            // Code 483 is checked against the profile-completion flags. The
                            // upload-first alert (showCVNotCompletAlert) appears only when the
                            // basic, education and work completion flags and resumeUploadCount are
                            // all "0". Any other combination, such as basic "0" and education "1",
                            // shows the server message instead.
                            if (JSONObject(resource.message.orEmpty())["code"] == 483) {
                                // toString() on a missing preference yields "null", not "0", so an
                                // absent flag leads to the message alert.
                                if (Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_BASICPROFILECOMPLETION"
                                        ).toString() == "0"
                                ) {
                                    if (Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_EDUCATIONCOMPLETION"
                                        ).toString() == "0"
                                    ) {
                                        if (Prefs.getStringValues(
                                                requireContext(),
                                                "PREF_KEY_WORKCOMPLETION"
                                            ).toString() == "0"
                                        ) {
                                            if (Prefs.getStringValues(requireContext(), "resumeUploadCount").toString() == "0") {
                                                showCVNotCompletAlert(requireContext())
                                            } else {
                                                showCVNotCompletedAlert(requireContext(), message)
                                            }
                                        } else {
                                            showCVNotCompletedAlert(requireContext(), message)
                                        }
                                    } else {
                                        showCVNotCompletedAlert(requireContext(), message)
                                    }
                                } else {
                                    showCVNotCompletedAlert(requireContext(), message)
                                }
                            } else {
                                ApiUtil.manageApiError(
                                        resource.message.orEmpty(),
                                        requireContext(),
                                        requireActivity()
                                )
                            }
                        } catch (e: Exception) {
                            ApiUtil.manageApiError(
                                    resource.message.orEmpty(),
                                    requireContext(),
                                    requireActivity()
                            )
                        }
                    }

                    Status.LOADING -> {
                        binding.progress.progressOverlay.visible()
                    }
                }
            }
        }

        // A successful education check opens EditEducationDetail with request code 102. On return,
        // onResume fetches the profile again, so the education list is redrawn.
        profileViewModel._eduCheck.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.progress.progressOverlay.gone()
                        startActivityForResult(
                            Intent(
                                requireContext(),
                                EditEducationDetail::class.java
                            ),
                            102
                        )
                    }
                    Status.ERROR -> {
                        binding.progress.progressOverlay.gone()
                        ApiUtil.manageApiError(
                            resource.message.orEmpty(),
                            requireContext(),
                            requireActivity()
                        )
                    }

                    Status.LOADING -> {
                        binding.progress.progressOverlay.visible()
                    }
                }
            }
        }

        // A successful work-experience check opens EditWorkExperience with request code 101, and
        // the profile is refreshed again on resume.
        profileViewModel._workExpCheck.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.progress.progressOverlay.gone()
                        startActivityForResult(
                            Intent(
                                requireContext(),
                                EditWorkExperience::class.java
                            ),
                            101
                        )
                    }
                    Status.ERROR -> {
                        binding.progress.progressOverlay.gone()
                        ApiUtil.manageApiError(
                            resource.message.orEmpty(),
                            requireContext(),
                            requireActivity()
                        )
                    }

                    Status.LOADING -> {
                        binding.progress.progressOverlay.visible()
                    }
                }
            }
        }

        // Counts above 9 use the badge_counter_9_plus_format string (for example, 12 shows that
        // string), while 0 through 9 are shown as digits.
        homeViewModel.unreadNotificationCountObserver
            .observe(viewLifecycleOwner) { unreadNotificationCount ->
                if (unreadNotificationCount > 9) {
                    binding.tvUnreadNotificationCount.text = getString(R.string.badge_counter_9_plus_format)
                } else {
                    binding.tvUnreadNotificationCount.text = "$unreadNotificationCount"
                }
            }

        // Lets the host activity force a reload; a false value is ignored.
        homeViewModel.refreshMyProfileObserver
            .observe(viewLifecycleOwner) { shouldRefresh ->
                if (shouldRefresh){
                    fetchProfileData()
                }
            }
    }

    /**
     * Opens the returned CV link with ACTION_VIEW. If no activity can handle the link, or the link
     * cannot be parsed, the exception is caught and a toast with the ExoPlayer library's
     * download-completed string is shown instead.
     */
    private fun onSuccessDownload(users: DownloadCV) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(users.data)
                )
            )
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                resources.getString(com.google.android.exoplayer2.R.string.exo_download_completed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Stops at the first course whose attemptedUnits equals courseUnits: for example, 5 of 5 sets
     * the flag to true and returns. An empty list, or no finished course, sets it to false. The
     * retest view is hidden in both cases.
     */
    private fun handleHelloEnglishUserProgress(courseListDto: List<CourseDto>) {
        for (i in courseListDto.indices) {
            // A course whose units are all attempted allows a retest
            if (courseListDto[i].attemptedUnits == courseListDto[i].courseUnits) {
                isRetestingForMidAssessment = true
                binding.tvEnglishProficiencyRetest.gone()
                binding.tvEnglishProficiencyRetest.text = getString(R.string.re_test)
                return
            }
        }
        isRetestingForMidAssessment = false
        binding.tvEnglishProficiencyRetest.gone()
    }

    /**
     * Several views share a target. imageView42 and imageView44 run the work-experience check;
     * imageView43 and imageView45 run the education check; the edit icon, profile picture,
     * textView33 and imageView16 open basic-detail editing; the name and ivEditProfile open
     * profile editing.
     */
    private fun setUpListener() {

        binding.tvUploadCv.setOnClickListener {
            // The upload flow needs the loaded profile, so taps before the first successful
            // response do nothing.
            if (userProfileData != null) {
                requireActivity().launchUploadCVFlow(userProfileData!!)
            }
        }

        binding.tvSubscribe.setOnClickListener {
            binding.tvSubscribe.disableViewClickForSeconds(false)
            NavigationUtils.launchSubscribeActivityForHomeScreen(requireActivity())
        }

        binding.ivOceanInfo.setOnClickListener {
            requireContext().showDefinitions()
        }

        binding.imageView42.setOnClickListener {
            checkWorkExp()
        }

        binding.imageView44.setOnClickListener {
            checkWorkExp()
        }

        binding.imageView43.setOnClickListener {
            checkEduDetails()
        }

        binding.imageView45.setOnClickListener {
            checkEduDetails()
        }

        binding.ivEditBasicDetails.setOnClickListener {
            requireActivity().launchEditBasicDetailActivity()
        }
        binding.profilePic.setOnClickListener {
            requireActivity().launchEditBasicDetailActivity()
        }
        binding.textView33.setOnClickListener {
            requireActivity().launchEditBasicDetailActivity()
        }
        binding.imageView16.setOnClickListener {
            requireActivity().launchEditBasicDetailActivity()
        }

        binding.tvName.setOnClickListener {
            requireActivity().launchEditProfileActivity()
        }

        binding.ivEditProfile.setOnClickListener {
            requireActivity().launchEditProfileActivity()
        }

        binding.ivNotification.setOnClickListener {
            NavigationUtils.launchMoengageNotificationInboxActivity(requireContext())
        }

        binding.tvChangePrefloc.setOnClickListener {
            showPreferredLocationDialog()
        }

        binding.tvEnglishProficiencyRetest.setOnClickListener {

        }
        binding.downloadCv.setOnClickListener {
            downLoadCV()
        }

        binding.tvTest.setOnClickListener {
            personalityTest()
        }

        binding.ivOpenMenu.setOnClickListener {
            startActivity(Intent(requireContext(), Settings::class.java))
        }

        binding.tvCoupon.setOnClickListener {
            startActivity(ReferActivity.getStartIntent(requireActivity()))
        }

        // The swipe spinner is cleared at once because the progress overlay, driven by the LOADING
        // state, shows the reload instead. The video is paused so it does not keep playing during
        // the refresh.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            if(player!=null){
                player!!.pause()
            }
            fetchProfileData()
        }
    }

    /**
     * Same connectivity and token checks as fetchProfileData, but only language_id is sent. The
     * answer is handled by the _eduCheck observer, which opens the education editor.
     */
    private fun checkEduDetails() {
        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable) {
                val param = LinkedHashMap<String, String>()
                param["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
                if (prefs.getString("token", null)?.isNotEmpty() == true) {
                    token = prefs.getString("token", null).toString()
                    profileViewModel.getEducationCheck(token, param)
                }
            } else {
                Utilities.showInternetConnectionLostDialog(
                    requireContext(),
                    this@MyProfileFragment
                )
            }
        }
    }

    /**
     * Same pattern as checkEduDetails; the _workExpCheck observer handles the result and opens the
     * work-experience editor.
     */
    private fun checkWorkExp() {
        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable) {
                val param = LinkedHashMap<String, String>()
                param["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
                if (prefs.getString("token", null)?.isNotEmpty() == true) {
                    token = prefs.getString("token", null).toString()
                    profileViewModel.getWorkExpCheck(token, param)
                }
            } else {
                Utilities.showInternetConnectionLostDialog(
                    requireContext(),
                    this@MyProfileFragment
                )
            }
        }
    }

    /**
     * Analytics events go to AppsFlyer and MoEngage on every tap, even when the request is not
     * sent afterwards because the device is offline or no token is stored.
     */
    private fun downLoadCV() {

        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["Download cv"] = ""
        AppsFlyerLib.getInstance().logEvent(requireContext(), "Download CV", eventValue)

        val properties = Properties()
        properties.addAttribute("downloadCVClicked", true)
        MoEAnalyticsHelper.trackEvent(requireContext(), "Download CV", properties)

        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable) {
                val param = LinkedHashMap<String, String>()
                param["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                // user_id comes from the "id" preference; toString() sends "null" if that
                // preference is missing.
                param["user_id"] = Prefs.getStringValues(requireContext(), "id").toString()
                val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
                if (prefs.getString("token", null)?.isNotEmpty() == true) {
                    token = prefs.getString("token", null).toString()
                    profileViewModel.downloadCV(token, param)
                }
            } else {
                Utilities.showInternetConnectionLostDialog(
                    requireContext(),
                    this@MyProfileFragment
                )
            }
        }

    }

    /**
     * Status 1 logs the start events. Status 2 logs the re-test events and sets Constants.isRetest
     * to true. Any other status, including the 3 that setPersonalityTestData uses for "Resume",
     * logs nothing. Constants.isFromProfile is true for every status except 1, so a resume (status
     * 3) sets it to true. The test opens with request code 105.
     */
    private fun personalityTest() {

        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["Personality Test"] = ""
        when (personalityTestStatus) {
            1 -> {
                AppsFlyerLib.getInstance().logEvent(requireContext(), "Personality test start", eventValue)
                val properties = Properties()
                properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                properties.addAttribute("Source", "Profile")
                MoEAnalyticsHelper.trackEvent(requireContext(), "personalityTestClicked", properties)

            }
            2 -> {
                AppsFlyerLib.getInstance().logEvent(requireContext(), "Personality test re-test", eventValue)
                Constants.isRetest = true
                val properties = Properties()
                properties.addAttribute("Retest clicked", true)
                MoEAnalyticsHelper.trackEvent(requireContext(), "Personality ReTest", properties)
            }
        }

        // TAG is passed so the test activity can tell it was opened from this screen.
        val intent = PersonalityTest.getStartIntent(requireContext(), TAG)
        Constants.isFromProfile = personalityTestStatus != 1
        startActivityForResult(intent, 105)
    }

    /**
     * Any previous player is released without saving its position, so the fields still hold the
     * values saved by the last releasePlayer. For example, a player saved at index 0 and 12000 ms
     * is rebuilt, seeks to 12000 ms, prepares paused, and is then attached to the view.
     */
    private fun initializePlayer(liveStream: String) {

        player?.release()
        val mediaItem = MediaItem.fromUri(liveStream)
        player = SimpleExoPlayer.Builder(requireContext()).build()
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = playWhenReady
        player?.seekTo(currentWindow, playbackPosition)
        player?.prepare()
        binding.videoView.player = player

    }

    /**
     * Caches the response for the Upload CV tap and passes it to saveDataInPrefs and
     * setMoEngageAttributes. A locale-specific context is built from the "language_name"
     * preference, and the local resources taken from it shadow the fragment's own resources.
     * Strings read through it follow the chosen language, while the plain getString calls use the
     * fragment's resources.
     */
    private fun onSuccess(users: MyProfileResponse) {

        userProfileData = users
        requireContext().saveDataInPrefs(users)
        requireContext().setMoEngageAttributes(users)
        val mContext: Context =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(),
                "language_name")
            )
        val resources: Resources = mContext.resources

        // Subscribe is offered only when the user is neither subscribed nor on a free trial,
        // meaning both flags are 0.
        if (users.data.is_subscribed == 0 && users.data.is_free_trial == 0) {
            // show subscibe
            binding.tvSubscribe.visibility = View.VISIBLE
        } else {
            // do not show
            binding.tvSubscribe.visibility = View.GONE
        }

        if (users.data.profile_picture.isNullOrEmpty().not()) {
            // Glide reloads only when the URL differs from the cached one, because
            // setDatafromCache has already drawn the cached picture.
            if (!Prefs.getStringValues(requireContext(), "PREF_KEY_USER_PROFILE_PICTURE")
                    .equals(users.data.profile_picture)
            ) {
                Glide.with(requireContext())
                    .load(users.data.profile_picture)
                    .circleCrop()
                    .into(binding.profilePic)
            }
        } else {
            // Without a server picture, the placeholder uses the upper-cased first letter of
            // first_name; an empty first name leaves the drawable text empty.
            val drawable = TextDrawable.Builder().setColor(Color.GRAY).setBold()
                .setTextColor(Color.WHITE).setShape(2)
                .setText(users.data.first_name.take(1).uppercase(Locale.getDefault()))
                .build()
            binding.profilePic.setImageDrawable(drawable)
        }

        binding.tvName.text = getString(R.string.first_last_name_format,users.data.first_name,users.data.last_name)

        // A gender_id of 1 shows male and any other non-null value shows female; null leaves the
        // gender text as it was.
        if (users.data.gender_id != null) {
            if (users.data.gender_id?.toInt() == 1) {
                binding.tvGender.text = "(" + resources.getString(R.string.male) + ")"
            } else
                binding.tvGender.text = "(" + resources.getString(R.string.female) + ")"
        }

        binding.tvEmail.text = users.data.email_id
        // A missing mobile_number falls back to the country code and phone number combined through
        // the format string.
        if (users.data.mobile_number != null) {
            binding.tvPhone.text = users.data.mobile_number
        } else binding.tvPhone.text = getString(R.string.phone_number_country_code_format, users.data.country_code, users.data.phone_number)

        binding.tvDob.text = DateTimeUtils.formatUTCDateToDate(users.data.dob)

        // With a server timezone, its name, code and offset are shown. Otherwise the device zone
        // is used: the initials of its English display name ("India Standard Time" gives "IST")
        // and its daylight-time short name with GMT replaced by UTC, giving for example
        // "Asia/Kolkata (IST) - (UTC+05:30)".
        if (users.data.timezone_id != null) {
            binding.tvTimezone.text =
                users.data.timezone_name + " (" + users.data.timezone_code + ") - (" + users.data.timezone_offset + ")"
        } else {
            val timezone: TimeZone = TimeZone.getDefault()
            val timezoneName = timezone.getDisplayName(Locale.ENGLISH)
            var timezoneLetters = ""
            for (w in timezoneName.split(" ")) {
                timezoneLetters += w[0]
            }
            val offsets = timezone.getDisplayName(true, TimeZone.SHORT)
            binding.tvTimezone.text =
                timezone.id + " (" + timezoneLetters.uppercase(Locale.getDefault()) + ") - (" + offsets.replace(
                    "GMT",
                    "UTC"
                ) + ")"
        }

        setPersonalityTestData(users)

        // Null or empty locations hide the list and label the button "add". Otherwise the first
        // four names are joined with ", ", and more than four use the dots format. For example,
        // six locations show the first four names followed by the dots.
        if (users.data.get_preferred_locations.isNullOrEmpty()) {
            binding.tvPreferredLocations.gone()
            binding.tvChangePrefloc.text = resources.getString(R.string.add)
        } else {
            binding.tvChangePrefloc.text = resources.getString(R.string.change)
            binding.tvPreferredLocations.visible()
            selectedLocations = users.data.get_preferred_locations.toMutableList()
            val preferredLocationNames = selectedLocations.take(4).map {
                it.preferredLocationName.orEmpty()
            }.joinToString { it }
            if (selectedLocations.size > 4) {
                binding.tvPreferredLocations.text =
                    resources.getString(R.string.preferred_locations_with_dots , preferredLocationNames)
            } else {
                binding.tvPreferredLocations.text = preferredLocationNames
            }
        }

        // Null counters are shown as 0 through orZero.
        binding.tvJobApplication.text = users.data.job_applications.orZero().toString()
        binding.tvInterviewInvite.text = users.data.interview_invites.orZero().toString()
        binding.tvInterviewCompleted.text = users.data.interview_completed.orZero().toString()
        binding.tvJobOffers.text = users.data.job_offers.orZero().toString()
        binding.tvJobAccepted.text = users.data.jobs_accepted.orZero().toString()
        binding.tvPeopleUplifted.text = users.data.people_uplifted.orZero().toString()

        // Stores the URL so that later onStart and onResume calls can rebuild the player, then
        // builds it at once.
        if (!users.data.introduction_video.isNullOrEmpty()) {
            binding.constraintLayout9.visibility = View.VISIBLE
            videoUrl = users.data.introduction_video
            initializePlayer(users.data.introduction_video)
        } else {
            binding.constraintLayout9.visibility = View.GONE
        }

        // A null or empty education list hides the list, shows imageView45 and hides imageView43.
        // A non-empty list gets a new SchoolListAdapter on every response.
        if (users.data.get_education_detials == null || users.data.get_education_detials.isEmpty()) {
            binding.recyclerView6.visibility = View.GONE
            binding.imageView45.visibility = View.VISIBLE
            binding.imageView43.visibility = View.GONE
        } else {
            binding.recyclerView6.layoutManager = LinearLayoutManager(requireContext())
            val dataList: ArrayList<GetSchoolDetial> =
                users.data.get_education_detials as ArrayList<GetSchoolDetial>
            val educationAdapter = SchoolListAdapter(dataList, requireContext())
            binding.recyclerView6.adapter = educationAdapter
            binding.recyclerView6.visibility = View.VISIBLE
            binding.imageView43.visibility = View.VISIBLE
            binding.imageView45.visibility = View.GONE
        }

        // imageView42 and imageView44 are set several times below, and the block at the end of
        // this sequence decides the final state. When is_updated_experience is 0, imageView42
        // shows only if the experience text or the work list is non-empty; any other value always
        // shows imageView42. For example, a flag of 0 with empty experience text and two jobs
        // shows imageView42 and hides imageView44.
        if (users.data.is_updated_experience == 1) {
            binding.imageView42.visibility = View.VISIBLE
            binding.imageView44.visibility = View.GONE
        } else if (users.data.is_updated_experience == 0) {
            binding.imageView42.visibility = View.GONE
            binding.imageView44.visibility = View.VISIBLE
        }
        // A null or empty work list shows the no-experience view in place of the list.
        if (users.data.work_experience == null || users.data.work_experience.isEmpty()) {
            binding.recyclerView5.visibility = View.GONE
            binding.noExperience.visibility = View.VISIBLE
            binding.imageView42.visibility = View.GONE
            binding.imageView44.visibility = View.VISIBLE
        } else {
            binding.recyclerView5.layoutManager = LinearLayoutManager(requireContext())
            val dataList: ArrayList<WorkExperience> =
                users.data.work_experience as ArrayList<WorkExperience>
            val workExpAdapter = WorkExpListAdapter(dataList, requireContext())
            binding.recyclerView5.adapter = workExpAdapter
            binding.recyclerView5.visibility = View.VISIBLE
            binding.noExperience.visibility = View.GONE
            binding.imageView42.visibility = View.VISIBLE
            binding.imageView44.visibility = View.GONE
        }

        // With is_updated_experience 0 and no experience text, the total-experience label and
        // value are hidden. In every other case they are shown with the experience text.
        if (users.data.is_updated_experience == 0) {
            if (users.data.experience.isNullOrEmpty()) {
                binding.totalExp.visibility = View.GONE
                binding.totalExpLabel.visibility = View.GONE
                binding.imageView42.visibility = View.GONE
                binding.imageView44.visibility = View.VISIBLE
            } else {
                binding.totalExp.visibility = View.VISIBLE
                binding.totalExpLabel.visibility = View.VISIBLE
                binding.totalExpLabel.text =
                    resources.getString(R.string.profile_total_experieince)
                binding.totalExp.text = users.data.experience
                binding.imageView42.visibility = View.VISIBLE
                binding.imageView44.visibility = View.GONE
            }
        } else {
            binding.totalExp.visibility = View.VISIBLE
            binding.totalExpLabel.visibility = View.VISIBLE
            binding.totalExpLabel.text =
                resources.getString(R.string.profile_total_experieince)
            binding.totalExp.text = users.data.experience
            binding.imageView42.visibility = View.VISIBLE
            binding.imageView44.visibility = View.GONE
        }

        if (users.data.is_updated_experience == 0) {
            if (users.data.experience.isNullOrEmpty() && (users.data.work_experience == null || users.data.work_experience.isEmpty())) {
                binding.imageView42.visibility = View.GONE
                binding.imageView44.visibility = View.VISIBLE
            } else {
                binding.imageView42.visibility = View.VISIBLE
                binding.imageView44.visibility = View.GONE
            }
        } else {
            binding.imageView42.visibility = View.VISIBLE
            binding.imageView44.visibility = View.GONE
        }

        // A non-empty pre-assessment score shows both the starting and current test rows, and the
        // current row shows mid_assessment_test or N/A. Without a pre-assessment, the whole
        // English-proficiency block and both rows are hidden. Every path here also hides the
        // progress overlay.
        if (users.data.pre_assessment_test.isNullOrEmpty().not()) {
            binding.tvInitialTestScore.text = users.data.pre_assessment_test.orEmpty()
            binding.clStartingTest.visible()
            binding.clCurrentTest.visible()
            binding.tvEnglishProficiencyRetest.gone()

            if (!users.data.mid_assessment_test.isNullOrEmpty()) {
                if (users.data.mid_assessment_test.length > 0) {
                    binding.tvCurrentTest.text = users.data.mid_assessment_test
                } else {
                    binding.tvCurrentTest.text = resources.getString(R.string.na)
                }
                binding.progress.progressOverlay.gone()
            } else {
                // current test ki N/A
                binding.tvCurrentTest.text = getString(R.string.na)
                binding.progress.progressOverlay.gone()
            }

        } else {
            binding.progress.progressOverlay.gone()
            // pre assessment ki N/A
            // English proficiency hide
            binding.clEnglishProficiency.gone()
            // original layout mey initial test ki N/A
            binding.tvInitialTestScore.text = resources.getString(R.string.na)
            binding.clStartingTest.gone()
            binding.clCurrentTest.gone()
            binding.tvEnglishProficiencyRetest.gone()
        }

    }

    /**
     * OCEAN scores appear only for statuses 2 and 3, and only when the first personality-details
     * entry has a non-zero openness. A missing entry, or openness 0, hides the block even if the
     * other four traits have values.
     */
    private fun setPersonalityTestData(users: MyProfileResponse) {

        if (users.data.personality_test_level1_status == 2 || users.data.personality_test_level1_status == 3) {
            val personalityscore = users.data.get_personality_details?.firstOrNull()

            if ((personalityscore?.openness ?: 0) == 0) {

                binding.clOcean.visibility = View.GONE

            } else {

                binding.tvOPerc.text = "${personalityscore?.openness}%"
                binding.tvCPerc.text = "${personalityscore?.conscientiousness}%"
                binding.tvEPerc.text = "${personalityscore?.extraversion}%"
                binding.tvAPerc.text = "${personalityscore?.agreeablness}%"
                binding.tvNPerc.text = "${personalityscore?.neuroticism}%"

                binding.clOcean.visibility = View.VISIBLE

            }
        } else {
            // hide layout of Ocean Personality Test
            binding.clOcean.visibility = View.GONE
        }

        // Based on the saved answers, handle the Start Test / Resume button
        this.personalityTestStatus = users.data.personality_test_level1_status
        // Saved answers are a JSON array stored in preferences, parsed with Gson only to count its
        // entries. With a non-empty stored value: status 1 with 0 answers shows Start; status 1 or
        // 2 with any answers shows Resume and sets the status to 3; status 2 with 0 answers shows
        // Retest; status 3 always shows Resume. Without a stored value, the button text follows
        // the status alone, and other statuses leave it unchanged.
        val getSavedAnswers = Prefs.getStringValues(requireContext(), "PREF_KEY_SAVEDANSWERS")
        val type: Type = object : TypeToken<ArrayList<Any>>() {}.type

        if (getSavedAnswers?.isNotEmpty() == true) {

            val list: ArrayList<*> = Gson().fromJson(getSavedAnswers, type)

            if (users.data.personality_test_level1_status == 1 && list.size == 0) {
                // Start Test
                binding.tvTest.text = resources.getString(R.string.start_test)
            } else if (users.data.personality_test_level1_status == 1 && list.size > 0) {
                // Resume
                binding.tvTest.text = resources.getString(R.string.resume)
                this.personalityTestStatus = 3
            } else if (users.data.personality_test_level1_status == 2 && list.size == 0) {
                // Retest
                binding.tvTest.text = resources.getString(R.string.re_test)
            } else if (users.data.personality_test_level1_status == 2 && list.size > 0) {
                // Resume
                binding.tvTest.text = resources.getString(R.string.resume)
                this.personalityTestStatus = 3
            } else if (users.data.personality_test_level1_status == 3 || list.size > 0) {
                // Resume
                binding.tvTest.text = resources.getString(R.string.resume)
                this.personalityTestStatus = 3
            }

        } else {
            when (users.data.personality_test_level1_status) {
                1 -> { // Start Test
                    binding.tvTest.text = resources.getString(R.string.start_test)
                }
                2 -> { // Retest
                    binding.tvTest.text = resources.getString(R.string.re_test)
                }
                3 -> { // Resume
                    binding.tvTest.text = resources.getString(R.string.resume)
                }
            }
        }

    }


    /**
     * Location ids are collected from the current selection, with null ids mapped to 0. The dialog
     * opens only when the activity's fragment manager holds no fragment with its tag, so a tap
     * while it is already shown does nothing. Its result arrives through
     * locationsUpdatedSuccessfully.
     */
    private fun showPreferredLocationDialog() {
        val preferredLocationsList = selectedLocations.map { it.preferredLocationId.orZero() }
        val locationIds = ArrayList<Int>().apply {
            preferredLocationsList.forEach {
                this.add(it)
            }
        }
        if (requireActivity().supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment") == null) {
            val fragment =
                NewPreferredLocationsDialogFragment.newInstance(
                    ArrayList(locationIds),
                    "MyProfile"
                )
            fragment.setCallback(this)
            fragment.show(
                requireActivity().supportFragmentManager,
                "NewPreferredLocationsDialogFragment"
            )
        }

    }

    /**
     * When the fragment is hidden, for example when another fragment is shown in its place,
     * onPause is not called, so the video is paused here while the player is kept.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (player != null) {
            if (hidden) {
                player!!.pause()
            }
        }
    }

    /**
     * The passed names and ids are ignored; the screen reloads from the server so the list matches
     * what was saved.
     */
    override fun locationsUpdatedSuccessfully(
        selectedLocationNames: List<String>,
        selectedLocationIds: List<Int>
    ) {
        fetchProfileData()
    }

    /**
     * The value is ignored; any callback from the connection-lost dialog retries the profile
     * fetch.
     */
    override fun noInternetCallbackValue(value: Int) {
        fetchProfileData()
    }

    /**
     * TAG is also the source value passed to the personality-test intent.
     */
    companion object {
        const val TAG = "MyProfileFragment"
        fun newInstance() = MyProfileFragment()
    }

}

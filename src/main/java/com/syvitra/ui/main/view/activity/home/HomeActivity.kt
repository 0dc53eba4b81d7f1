/*
 * Runs the app's main screen, a five-tab bottom navigation bar whose tabs show job listings,
 * interviews, courses, the user's own jobs and the profile. Tab taps go through switchFragment,
 * which checks module and subscription flags kept in Prefs, adds each tab's fragment once through
 * FragmentSwitcher, swaps the tab icons and asks HomeViewModel for a version check. Network
 * results come back through LiveData observers set up in onCreate, while local broadcasts trigger
 * notification-count refreshes, subscribe-button updates and one-time rating prompts. Launch
 * extras and deep links choose the first tab, and a chained walkthrough of bubbles can guide the
 * user through the tabs.
 */
package com.syvitra.ui.main.view.activity.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.custom.walkthrough.BubbleShowCase
import com.syvitra.custom.walkthrough.BubbleShowCaseBuilder
import com.syvitra.custom.walkthrough.BubbleShowCaseListener
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.ActivityHomeBinding
import com.syvitra.ui.main.view.fragments.courses.CoursesFragment
import com.syvitra.ui.main.view.fragments.interview.InterviewTabFragment
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingFragment
import com.syvitra.ui.main.view.fragments.myJobs.MyJobsFragment
import com.syvitra.ui.main.view.fragments.myprofile.MyProfileFragment
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Constants
import com.syvitra.utils.FragmentSwitcher
import com.syvitra.utils.NotificationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inbox.ui.MoEInboxUiHelper
import com.moengage.inbox.ui.listener.OnMessageClickListener
import com.moengage.inbox.ui.model.MessageClickData
import com.moengage.widgets.NudgeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects networkHandler during super.onCreate, so it must not be read before that call;
 * every network-gated method here relies on it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    companion object {
        const val TAG = "HomeActivity"

        /**
         * Bundle key under which FragmentSwitcher's selected tag is saved in onSaveInstanceState
         * and read back in restoreSavedState.
         */
        private const val KEY_SELECTED_FRAGMENT_TAG = "KEY_SELECTED_FRAGMENT_TAG"
        const val KEY_SHOW_MATCHED_JOBS = "KEY_SHOW_MATCHED_JOBS"
        const val KEY_SHOW_OPEN_JOBS = "KEY_SHOW_OPEN_JOBS"
        const val KEY_TAB_INDEX = "KEY_TAB_INDEX"
        const val EXTRA_SEARCHED_JOB = "EXTRA_SEARCHED_JOB"

        const val TAB_INDEX_JOBS = 0
        /**
         * Tab indexes are positions in the bottom navigation menu, the same positions 0 to 4 that
         * the icon-update methods address.
         */
        const val TAB_INDEX_MY_JOBS = 3
        const val TAB_INDEX_PROFILE = 4

        // This method can be used to open home activity with specific tab selected.
        fun getStartIntent(
            context: Context,
            tabIndex: Int = TAB_INDEX_JOBS,
            showMatchedJobs: Boolean = false,
            showOpenJobs: Boolean = false,
            searchedJob: String = ""
        ): Intent =
            Intent(context, HomeActivity::class.java).apply {
                // The extras written here are read back by the lazy properties below and by
                // setupViews.
                putExtra(KEY_TAB_INDEX, tabIndex)
                putExtra(KEY_SHOW_MATCHED_JOBS, showMatchedJobs)
                putExtra(KEY_SHOW_OPEN_JOBS, showOpenJobs)
                putExtra(EXTRA_SEARCHED_JOB, searchedJob)
            }
    }

    lateinit var binding: ActivityHomeBinding
    /**
     * Stays null when the nav host fragment is not found in setupViews.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var networkHandler: NetworkHandler
    /**
     * All four registered filters share this receiver, so the unregister call in onDestroy
     * removes every one of them at once. A return inside a case exits onReceive.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action falls through to the else branch and is only logged.
            when (intent?.action) {
                "BROADCAST_ACTION_NEW_NOTIFICATION_RECEIVED" -> {
                    // A missing extra counts as true, but the value is only logged; the unread
                    // count is fetched again either way.
                    val isNewNotification = intent.getBooleanExtra(
                        "BROADCAST_KEY_NEW_NOTIFICATION", true
                    )
                    Timber.e("is new notification : $isNewNotification")
                    getUnreadNotificationCount()
                }

                "BROADCAST_ACTION_SUBSCRIPTION_UPDATED" -> {
                    // A missing extra defaults to true, so a broadcast without it still hides the
                    // subscribe button.
                    val subscriptionActivated = intent.getBooleanExtra(
                        "BROADCAST_KEY_SUBSCRIPTION_ACTIVATED",
                        true
                    )
                    Timber.e("subscriptionActivated : $subscriptionActivated")
                    // A false value leaves the button as it is; this receiver never shows it
                    // again.
                    if (subscriptionActivated) {
                        updateSubscribeButtonVisibility(false)
                    }
                }

                "BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED" -> {
                    // The flag is written before the ratings UI opens, so every later broadcast of
                    // this action is skipped and the prompt appears at most once.
                    val shownAlreadyAI = Prefs.getBooleanValues(this@HomeActivity, "RATING_SHOWN_AI")
                    if (shownAlreadyAI) {
                        Timber.tag("shown_already").d("yes")
                        return
                    }
                    Prefs.setBooleanValues(applicationContext, "RATING_SHOWN_AI", true)
                    Utilities.openRatingsUI(this@HomeActivity)
                }

                "BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED" -> {
                    // Same once-only gate as the case above, but with its own key, so each of the
                    // two rating prompts can appear once on its own.
                    val shownAlreadySFH = Prefs.getBooleanValues(this@HomeActivity, "RATING_SHOWN_SFH")
                    if (shownAlreadySFH) {
                        Timber.tag("shown_already").d("yes")
                        return
                    }
                    Prefs.setBooleanValues(applicationContext, "RATING_SHOWN_SFH", true)
                    Utilities.openRatingsUI(this@HomeActivity)
                }

                else -> Timber.e("Action not found")
            }
        }
    }

    private val mainViewModel by viewModels<HomeViewModel>()
    /**
     * Filled from default shared preferences in setupViews and fetchUserProfileData; while it is
     * empty, handleDeeplink treats the user as logged out.
     */
    private var token: String = ""
    /**
     * Created on first access, which is restoreSavedState when a saved bundle exists, otherwise
     * the first tab switch.
     */
    private val fragmentSwitcher by lazy {
        FragmentSwitcher(supportFragmentManager, R.id.nav_host_fragment)
    }

    /**
     * These three lazies read the launch intent once. onNewIntent does not call setIntent, so a
     * later intent never changes them.
     */
    private val showMatchedJobs by lazy { intent.getBooleanExtra(KEY_SHOW_MATCHED_JOBS, false) }

    private val showOpenJobs by lazy { intent.getBooleanExtra(KEY_SHOW_OPEN_JOBS, false) }

    /**
     * Null when the intent did not come from getStartIntent; switchFragment turns null into an
     * empty string.
     */
    private val searchedJob by lazy { intent.getStringExtra(EXTRA_SEARCHED_JOB) }

    /**
     * Order matters here: binding must be inflated before setupViews touches bottomNav, and
     * restoreSavedState runs before setupViews can select a tab, so the saved fragment tag is
     * already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e("HomeActivity", "OnCreate")
        restoreSavedState(savedInstanceState)

        // Locate the NudgeView by its ID
        val nudgeView = findViewById<NudgeView>(R.id.nudgeHome)
        nudgeView.initialiseNudgeView(this)
        sendFCMTokenAndVersionNameToMoengage(this)
        setupViews()
        setListeners()
        setupObserver()

        // Runs last, after the observers exist, so the profile result has somewhere to go.
        fetchUserProfileData()
    }

    private fun fetchUserProfileData() {
        lifecycleScope.launch {
            // Nothing is requested when the network is down or no token is stored.
            if (networkHandler.isNetworkAvailable()) {
                val hashMap = LinkedHashMap<String, String>()
                // The language id is stored as an int and sent as its decimal string.
                hashMap["language_id"] = Prefs.getIntValues(this@HomeActivity, "language_id").toString()
                hashMap["app_version_code"] = "88"
                hashMap["app_version_name"] = "2.7.7"

                val prefs = PreferenceManager.getDefaultSharedPreferences(this@HomeActivity)
                val tmp = prefs.getString("token", null)
                // The result is not returned here; it arrives through the _userDetails observer in
                // setupObserver.
                if (!tmp.isNullOrEmpty()) {
                    token = prefs.getString("token", null).toString()
                    mainViewModel.getUserDetails(token, hashMap)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so in-app messages are checked each time the screen becomes visible
        // again, not only on creation.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    private fun setListeners() {
        MoEInboxUiHelper.getInstance().setOnMessageClickListener(object :
            OnMessageClickListener {
            // Payloads without a notification_type key are not redirected and the method returns
            // false; otherwise NotificationUtils' result is returned.
            override fun onMessageClick(data: MessageClickData): Boolean {
                Timber.e("inboxMessage.payload.toString() : " + data.inboxMessage)
                // Checking if notification contains data or not
                if (data.inboxMessage.payload.has("notification_type")) {
                    return NotificationUtils.notificationRedirectionHandledSuccessfully(
                        this@HomeActivity, data.inboxMessage.payload
                    )
                }
                return false
            }
        })
        // The four registrations are made once per onCreate and all removed by the single
        // unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("BROADCAST_ACTION_NEW_NOTIFICATION_RECEIVED")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("BROADCAST_ACTION_SUBSCRIPTION_UPDATED")
        )
    }

    private fun setupObserver() {
        // Only a SUCCESS with non-null data reaches onSuccessProfile; a null value, loading and
        // error states are ignored.
        mainViewModel._userDetails.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 -> onSuccessProfile(this, it1) }
                }

                else -> {}
            }
        }
        // LOADING is ignored; SUCCESS hands the payload to Utilities.checkVersion, and ERROR
        // passes the message, or an empty string, to ApiUtil.
        mainViewModel._version.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    it.data?.let { it1 -> Utilities.checkVersion(it1, this, this) }
                }

                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        it.message ?: "", this,
                        this
                    )
                }
            }
        }
        // The count is only logged here.
        mainViewModel.unreadNotificationCountObserver.observe(this) { unReadNotificationCount ->
            Timber.e("unreadNotificationCount : $unReadNotificationCount")
        }
    }

    /**
     * Called on every resume and after each successful tab switch; when the network is down it
     * does nothing and does not retry.
     */
    private fun checkVersion() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_type", "1")
        jsonObject.addProperty("app_version", 88)
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                mainViewModel.checkVersion(jsonObject)
            }
        }
    }

    /**
     * Despite the name it shows a dialog whose OK button only dismisses it; this is the reply for
     * any disabled module.
     */
    private fun showToast() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(resources.getString(R.string.coming_soon)).setMessage(
            resources.getString(R.string.thank_you_for_your_patience)
        ).setPositiveButton(resources.getString(R.string.ok)) { dialog, which -> }
        val alert: AlertDialog = alertDialog.create()
        alert.show()
    }

    /**
     * Wires the bottom bar, reads the token, applies the requested tab and then handles any deep
     * link, in that order, because handleDeeplink checks the token read here.
     */
    private fun setupViews() {
        try {
            val host =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            host?.let {
                navController = host.findNavController()
                // Any exception from finding the nav controller is printed and setup goes on
                // without it.
                NavigationUI.setupWithNavController(binding.bottomNav, navController!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Default & selected is changing in this case for im icon
        binding.bottomNav.itemIconTintList = null
        // Setting this listener after NavigationUI replaces the one it installed, so taps go
        // through switchFragment; a false return keeps the previous tab selected.
        binding.bottomNav.setOnItemSelectedListener { switchFragment(it.itemId) }

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val temp = prefs.getString("token", null)
        if (!temp.isNullOrEmpty()) {
            token = prefs.getString("token", null).toString()
        }
        // The tab getStartIntent asked for (the jobs tab is the graph's start).
        val tab = intent.getIntExtra(KEY_TAB_INDEX, TAB_INDEX_JOBS)
        // tab must be a valid menu position. Setting selectedItemId runs switchFragment, so
        // getStartIntent(context, TAB_INDEX_MY_JOBS) gives tab 3, selects menu item 3 and adds
        // MyJobsFragment.
        if (tab != TAB_INDEX_JOBS) binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(tab).itemId
        // handle deeplink
        val intent = intent
        // Runs on every launch, not only for deep links, so a launch with no stored token always
        // ends in the login redirect.
        handleDeeplink(intent)
    }

    /**
     * Deep links only route when a token exists: the URI's last path segment is read first, then
     * the DL_ATTRS extra, and each may select a tab through the same listener as a tap.
     */
    private fun handleDeeplink(intent: Intent) {
        if (token.isNotEmpty()) {
            val data: Uri? = intent.data
            if (data != null) {
                val pathSegments: List<String> = data.pathSegments
                // For example, a URI whose path ends in /myJobs has lastOrNull() equal to "myJobs"
                // and selects the my jobs tab; an empty path gives null and nothing happens.
                when (pathSegments.lastOrNull()) {
                    // Redirect to interview tab
                    "interviews" -> binding.bottomNav.selectedItemId = R.id.interview
                    // Redirect to jobs tab
                    "jobListing" -> binding.bottomNav.selectedItemId = R.id.jobs
                    // Redirect to my jobs tab
                    "myJobs" -> binding.bottomNav.selectedItemId = R.id.my_jobs
                    // Redirect to qualified jobs filter apply
                    "qualifiedJobs" -> {
                        // No tab changes here; the flag is later read by guidingPopupFlowHome,
                        // which then calls qualifiedFilter.
                        Constants.enableAfter = true
                    }
                    // Redirect to profile tab
                    "profile" -> binding.bottomNav.selectedItemId = R.id.profile
                    else -> {}
                }
            }
            // Evaluated after the URI, so when both name a tab, the extra's tab is the one left
            // selected.
            if (intent.hasExtra("DL_ATTRS")) {
                intent.getStringExtra("DL_ATTRS")?.let {
                    when (it) {
                        // Redirect to interview tab
                        "interviews" -> binding.bottomNav.selectedItemId = R.id.interview
                        // Redirect to jobs tab
                        "jobListing" -> binding.bottomNav.selectedItemId = R.id.jobs
                        // Redirect to my jobs tab
                        "myJobs" -> binding.bottomNav.selectedItemId = R.id.my_jobs
                        // Redirect to qualified jobs filter apply
                        "qualifiedJobs" -> {
                            Constants.enableAfter = true

                        }
                        // Redirect to profile tab
                        "profile" -> binding.bottomNav.selectedItemId = R.id.profile
                        else -> {}
                    }
                }
            }
            // Resetting deeplink data
            intent.data = null
        } else {
            // Logged-out path: the deep-link flag is reset and the splash screen starts, then
            // finishAffinity closes this task's activities.
            Toast.makeText(this, getString(R.string.please_login_first), Toast.LENGTH_SHORT).show()
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(this, SplashActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * Returns whether the bar should show the tapped item as selected; each accepted tab adds its
     * fragment if missing, swaps icons, tracks an event and asks for a version check.
     */
    private fun switchFragment(bottomNavigationItemId: Int): Boolean {
        when (bottomNavigationItemId) {
            R.id.jobs -> {
                // Check if job module is enabled in master switch
                if (Prefs.getIntValues(this, "PREF_KEY_JOB_MODULE_VISIBILITY") == 0) {
                    // If module is disabled then show toast and return false
                    showToast()
                    return false
                }

                try {
                    // The jobs fragment is built once with the launch-intent values; later visits
                    // reuse it, so new filter extras do not reach it.
                    if (!fragmentSwitcher.fragmentExists("JobsListingFragment")) {
                        fragmentSwitcher.addFragment(
                            JobsListingFragment.newInstance(
                                showMatchedJobs,
                                showOpenJobs,
                                searchedJob ?: ""
                            ),
                            "JobsListingFragment"
                        )
                    }
                    updateJobsTabIcon()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even when adding the fragment threw, since the catch only prints.
                checkVersion()
                return true
            }

            R.id.interview -> {
                if (!fragmentSwitcher.fragmentExists("InterviewTabFragment")) {
                    fragmentSwitcher.addFragment(
                        InterviewTabFragment.newInstance(0),
                        "InterviewTabFragment",
                    )
                }
                updateInterviewTabIcon()
                checkVersion()
                return true
            }

            R.id.courses -> {
                // The courses event is tracked before the gate, so it is recorded even when the
                // tab is refused.
                val properties = Properties()
                properties.addAttribute("coursesTabClicked", true)
                properties.let { MoEAnalyticsHelper.trackEvent(this, "Courses Tab", it) }
                // The gate's result becomes the selection result, so a refused courses tap leaves
                // the old tab highlighted.
                return handleMasterSwitchOfCoursesTab()
            }

            R.id.my_jobs -> {
                if (!fragmentSwitcher.fragmentExists("MyJobsFragment")) {
                    fragmentSwitcher.addFragment(
                        MyJobsFragment.newInstance(),
                        "MyJobsFragment",
                    )
                }
                updateMyJobsTabIcon()
                checkVersion()
                return true
            }

            R.id.profile -> {
                if (!fragmentSwitcher.fragmentExists("MyProfileFragment")) {
                    fragmentSwitcher.addFragment(
                        MyProfileFragment.newInstance(),
                        "MyProfileFragment",
                    )
                }
                updateMyProfileTabIcon()
                checkVersion()
                return true
            }
        }
        // Item ids not listed above are accepted as selected without any other action.
        return true
    }

    /**
     * Each icon method tracks its own analytics event and sets all five icons, making exactly one
     * of them the active variant.
     */
    private fun updateJobsTabIcon() {
        val properties = Properties()
        properties.addAttribute("jobsTabClicked", true)
        properties.let { MoEAnalyticsHelper.trackEvent(this, "Jobs Tab", it) }
        binding.bottomNav.menu.getItem(0).setIcon(R.drawable.ic_active_jobs)
        binding.bottomNav.menu.getItem(1).setIcon(R.drawable.ic_interview)
        binding.bottomNav.menu.getItem(2).setIcon(R.drawable.ic_courses)
        binding.bottomNav.menu.getItem(3).setIcon(R.drawable.ic_my_jobs)
        binding.bottomNav.menu.getItem(4).setIcon(R.drawable.ic_profile)
    }

    private fun updateInterviewTabIcon() {
        val properties = Properties()
        properties.addAttribute("interviewsTabClicked", true)
        properties.let { MoEAnalyticsHelper.trackEvent(this, "Interviews Tab", it) }
        binding.bottomNav.menu.getItem(0).setIcon(R.drawable.ic_jobs)
        binding.bottomNav.menu.getItem(1).setIcon(R.drawable.ic_active_interviews)
        binding.bottomNav.menu.getItem(2).setIcon(R.drawable.ic_courses)
        binding.bottomNav.menu.getItem(3).setIcon(R.drawable.ic_my_jobs)
        binding.bottomNav.menu.getItem(4).setIcon(R.drawable.ic_profile)
    }

    private fun updateMyJobsTabIcon() {
        val properties = Properties()
        properties.addAttribute("myJobsTabClicked", true)
        properties.let { MoEAnalyticsHelper.trackEvent(this, "My Jobs Tab", it) }
        binding.bottomNav.menu.getItem(0).setIcon(R.drawable.ic_jobs)
        binding.bottomNav.menu.getItem(1).setIcon(R.drawable.ic_interview)
        binding.bottomNav.menu.getItem(2).setIcon(R.drawable.ic_courses)
        binding.bottomNav.menu.getItem(3).setIcon(R.drawable.ic_active_my_jobs)
        binding.bottomNav.menu.getItem(4).setIcon(R.drawable.ic_profile)
    }

    private fun updateMyProfileTabIcon() {
        val properties = Properties()
        properties.addAttribute("profileTabClicked", true)
        properties.let { MoEAnalyticsHelper.trackEvent(this, "Profile Tab", it) }
        binding.bottomNav.menu.getItem(0).setIcon(R.drawable.ic_jobs)
        binding.bottomNav.menu.getItem(1).setIcon(R.drawable.ic_interview)
        binding.bottomNav.menu.getItem(2).setIcon(R.drawable.ic_courses)
        binding.bottomNav.menu.getItem(3).setIcon(R.drawable.ic_my_jobs)
        binding.bottomNav.menu.getItem(4).setIcon(R.drawable.ic_active_profile)
    }

    /**
     * Decides whether the courses tab opens. Being subscribed means PREF_KEY_IS_SUBSCRIBED or
     * PREF_KEY_IS_FREE_TRIAL equals 1, and the assessment counts as done when the pre-assessment
     * string is non-empty.
     */
    private fun handleMasterSwitchOfCoursesTab(): Boolean {
        var isJobModuleDisable = false
        if (Prefs.getIntValues(this, "PREF_KEY_JOB_MODULE_VISIBILITY") == 0) {
            isJobModuleDisable = true
        }
        var isCoursesModuleDisable = false
        if (Prefs.getIntValues(this, "PREF_KEY_COURSES_MODULE_VISIBILITY") == 0) {
            isCoursesModuleDisable = true
        }
        var isStudentSubscribed = false
        // Example: subscribed 0 and free trial 1 still counts as subscribed.
        if (Prefs.getIntValues(this, "PREF_KEY_IS_SUBSCRIBED") == 1 || Prefs.getIntValues(
                this, "PREF_KEY_IS_FREE_TRIAL"
            ) == 1
        ) {
            isStudentSubscribed = true
        }

        var isAssessmentTestDone = false
        if (!Prefs.getStringValues(this, "pre-assessment").isNullOrEmpty()) {
            isAssessmentTestDone = true
        }

        // The jobs flag only changes the outcome when the user is not subscribed and courses are
        // disabled: with jobs enabled the subscription alert shows, with jobs disabled the
        // coming-soon dialog does. Example: subscribed, courses enabled, assessment done opens the
        // tab and returns true.
        if (!isJobModuleDisable && isStudentSubscribed) {
            // User has subscribed
            if (!isCoursesModuleDisable) {
                // Course module is enabled
                if (isAssessmentTestDone) {
                    // User has already done assessment test
                    selectCoursesTabAndUpdateViews()
                    return true
                }
                // User has not done assessment test
                alertPreAssessmentTest(this)
                return false
            } else {
                // Course module is disabled
                showToast()
                return false
            }
        } else if (!isJobModuleDisable && !isStudentSubscribed) {
            // User has not subscribed
            if (!isCoursesModuleDisable) {
                //Course module is enabled
                Utilities.showTakeSubscriptionAlert(this)
                return false
            } else {
                // Course module is disabled
                Utilities.showTakeSubscriptionAlert(this)
                return false
            }
        } else if (isJobModuleDisable && isStudentSubscribed) {
            // User has subscribed
            if (!isCoursesModuleDisable) {
                // Course module is enabled
                if (isAssessmentTestDone) {
                    // User has already done assessment test
                    selectCoursesTabAndUpdateViews()
                    return true
                }
                // User has not done assessment test
                alertPreAssessmentTest(this)
                return false

            } else {
                // Course module is disabled
                showToast()
                return false
            }
        } else if (isJobModuleDisable && !isStudentSubscribed) {
            // User has not subscribed
            if (!isCoursesModuleDisable) {
                // Course module is enabled
                Utilities.showTakeSubscriptionAlert(this)
                return false
            } else {
                // Course module is disabled and no point in showing subscribe alert when course
                // module is disabled
                showToast()
                return false
            }
        } else {
            // Course module is enabled
            selectCoursesTabAndUpdateViews()
            return true
        }
    }

    /**
     * Shared by both accepting branches of the courses gate; it does the same add-once, icon swap
     * and version check as the other tabs.
     */
    private fun selectCoursesTabAndUpdateViews() {
        if (!fragmentSwitcher.fragmentExists("CoursesFragment")) {
            fragmentSwitcher.addFragment(
                CoursesFragment.newInstance(),
                "CoursesFragment",
            )
        }
        binding.bottomNav.menu.getItem(0).setIcon(R.drawable.ic_jobs)
        binding.bottomNav.menu.getItem(1).setIcon(R.drawable.ic_interview)
        binding.bottomNav.menu.getItem(2).setIcon(R.drawable.ic_active_courses)
        binding.bottomNav.menu.getItem(3).setIcon(R.drawable.ic_my_jobs)
        binding.bottomNav.menu.getItem(4).setIcon(R.drawable.ic_profile)
        checkVersion()
    }

    /**
     * Only runs when the activity is being recreated; on a fresh start the switcher keeps its own
     * default tag.
     */
    private fun restoreSavedState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            fragmentSwitcher.selectedFragmentTag =
                it.getString(KEY_SELECTED_FRAGMENT_TAG)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreSavedState through KEY_SELECTED_FRAGMENT_TAG.
        outState.putString(KEY_SELECTED_FRAGMENT_TAG, fragmentSwitcher.selectedFragmentTag)
    }

    /**
     * Called on resume and on each new-notification broadcast; the count comes back through
     * unreadNotificationCountObserver.
     */
    private fun getUnreadNotificationCount() {
        if (networkHandler.isNetworkAvailable()) {
            mainViewModel.getUnreadNotificationCount(
                this
            )
        }
    }

    /**
     * Reached only from the skip path of guidingPopupFlowHome when Constants.enableAfter is set.
     */
    private fun qualifiedFilter() {
        mainViewModel.qualifiedFilter(true)
    }

    /**
     * Public so fragments and other callers can ask the view model to refresh the my jobs data.
     */
    fun refreshMyJobsTab() {
        mainViewModel.refreshMyJobs(true)
    }

    private fun refreshInterviewsTab() {
        mainViewModel.refreshInterviews(true)
    }

    /**
     * Public entry point used by the subscription broadcast and by onActivityResult to hide the
     * button.
     */
    fun updateSubscribeButtonVisibility(showButton: Boolean) {
        mainViewModel.updateSubscribeButtonVisibility(showButton)
    }

    /**
     * Runs on every resume, so the button follows the current subscription state each time the
     * screen returns.
     */
    private fun checkSubscribeButtonVisibility() {
        if (checkIsSubscriptionActive(this)) {
            mainViewModel.updateSubscribeButtonVisibility(false) // hide the subscribe button
        } else {
            mainViewModel.updateSubscribeButtonVisibility(true) // show the subscribe button
        }
    }

    /**
     * With skip true, at most one follow-up runs: the CV alert, the PT alert or the qualified
     * filter. Otherwise it shows walkthrough steps 3/6 to 6/6 anchored on binding.two to
     * binding.five.
     */
    fun guidingPopupFlowHome(skip: Boolean) {
        if (skip) {
            if (intent.hasExtra("isCvCompleted")) {
                if (intent.hasExtra("isShow")) {
                    // The CV extra is removed only when isShow is true, so otherwise the alert can
                    // still appear on a later call.
                    if (intent.getBooleanExtra("isShow", false)) {
                        showCVNotCompletedAlert(this)
                        intent.removeExtra("isCvCompleted")
                    }
                }
            } else if (intent.hasExtra("isPtCompleted")) {
                showPTNotCompletedAlert(this)
                intent.removeExtra("isPtCompleted")
            } else if (Constants.enableAfter) {
                qualifiedFilter()
            }
            return
        }

        // Each step's close action builds and shows the next step, and tapping any bubble ends the
        // tour by reporting status 1; dim and target taps do nothing.
        BubbleShowCaseBuilder(this).heading(resources.getString(R.string.interviews))
            .steps("3/6").title(resources.getString(R.string.view_all_your_interview_information_in_one_place))
            .description(resources.getString(R.string.click_here_to_see_all_the_interview_invites_you_have_received_accepted_and_their_schedule_details))
            .targetView(binding.two).listener(object : BubbleShowCaseListener {
                override fun onCloseActionImageClick(b: BubbleShowCase) {
                    BubbleShowCaseBuilder(this@HomeActivity)
                        .heading(resources.getString(R.string.courses))
                        .steps("4/6").title(resources.getString(R.string.improve_your_english))
                        .description(resources.getString(R.string.click_here_after_you_subscribe_to_start_your_english_training))
                        .targetView(binding.three)
                        .listener(object : BubbleShowCaseListener {
                            override fun onCloseActionImageClick(b: BubbleShowCase) {
                                BubbleShowCaseBuilder(this@HomeActivity)
                                    .heading(resources.getString(R.string.my_jobs))
                                    .steps("5/6").title(resources.getString(R.string.view_all_your_jobs))
                                    .description(resources.getString(R.string.click_here_to_see_all_the_details_of_the_jobs_you_applied_to_and_their_status))
                                    .targetView(binding.four)
                                    .listener(object : BubbleShowCaseListener {
                                        override fun onCloseActionImageClick(b: BubbleShowCase) {
                                            BubbleShowCaseBuilder(this@HomeActivity)
                                                .heading(resources.getString(R.string.profile))
                                                .steps("6/6").title(resources.getString(R.string.your_profile_details))
                                                .description(resources.getString(R.string.click_here_to_see_and_change_your_contact_details_picture_cv_video_cv_personality_and_english_tests_and_see_a_summary_of_your_activity))
                                                .nextBtn(resources.getString(R.string.ok))
                                                .targetView(binding.five)
                                                .hideSkipBtn(true)
                                                .listener(object : BubbleShowCaseListener {
                                                    // On the last step, closing and tapping the bubble
                                                    // both report status 1; its skip button is hidden.
                                                    override fun onCloseActionImageClick(b: BubbleShowCase) {
                                                        getFreeTrailStatus(1)
                                                    }

                                                    override fun onBubbleClick(b: BubbleShowCase) {
                                                        getFreeTrailStatus(1)
                                                    }

                                                    override fun onBackgroundDimClick(b: BubbleShowCase) {}
                                                    override fun onTargetClick(b: BubbleShowCase) {}
                                                }).show()
                                        }

                                        override fun onBubbleClick(b: BubbleShowCase) {
                                            getFreeTrailStatus(1)
                                        }

                                        override fun onBackgroundDimClick(b: BubbleShowCase) {}
                                        override fun onTargetClick(b: BubbleShowCase) {}
                                    }).show()
                            }

                            override fun onBubbleClick(b: BubbleShowCase) {
                                getFreeTrailStatus(1)
                            }

                            override fun onBackgroundDimClick(b: BubbleShowCase) {}
                            override fun onTargetClick(b: BubbleShowCase) {}
                        }).show()
                }

                override fun onBubbleClick(b: BubbleShowCase) {
                    getFreeTrailStatus(1)
                }

                override fun onBackgroundDimClick(b: BubbleShowCase) {}
                override fun onTargetClick(b: BubbleShowCase) {}
            }).show()
    }

    /**
     * Shows the same CV or PT alert as the skip path, but here the extras stay on the intent, then
     * posts guiding_popup_status with the current token when the network is up.
     */
    internal fun getFreeTrailStatus(value: Int) {
        if (intent.hasExtra("isCvCompleted")) {
            if (intent.hasExtra("isShow")) {
                if (intent.getBooleanExtra("isShow", false)) {
                    showCVNotCompletedAlert(this)
                }
            }
        } else if (intent.hasExtra("isPtCompleted")) {
            showPTNotCompletedAlert(this)
        }

        if (networkHandler.isNetworkAvailable()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("guiding_popup_status", value)
            lifecycleScope.launch {
                mainViewModel.getGuidingPopupStatus(token, jsonObject)
            }
        }
    }

    /**
     * Routes the new intent's deep link; getIntent still returns the launch intent because
     * setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplink(intent)
    }

    /**
     * Refreshes the unread count, the subscribe button and the version check each time the screen
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        getUnreadNotificationCount()
        checkSubscribeButtonVisibility()
        checkVersion()
    }

    /**
     * Back closes every activity in this task instead of returning to a previous screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onDestroy() {
        // The receiver is removed before super.onDestroy, matching the four registrations in
        // setListeners.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, whatever its request code.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            // Only request code 113 is handled; it hides the subscribe button.
            113 -> {
                updateSubscribeButtonVisibility(false)
            }
        }
    }
}

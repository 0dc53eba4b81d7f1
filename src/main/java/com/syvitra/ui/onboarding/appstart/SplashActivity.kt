/*
 * Shows the system splash screen, hides the navigation bars, and routes the user according to how
 * the app was opened. The route can come from an AppsFlyer deep link handled by goToScreen, from
 * notification extras carrying job_id, or from a launch URI's query parameters. Each route checks
 * for a non-empty "token" string in the default shared preferences. Without a token it navigates
 * inside the nav host to the sign-in, register or job-details destinations; with one it starts
 * HomeActivity, JobDetailActivity or another screen, and usually finishes this activity.
 * onNewIntent repeats part of this routing for later intents, onResume replays it for intents
 * relaunched from history, and on Android 13+ notification and foreground-service permissions are
 * requested.
 */
package com.syvitra.ui.onboarding.appstart

import android.Manifest
import com.syvitra.ui.base.BaseActivity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.Navigation
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.data.model.DataXX
import com.syvitra.databinding.ActivitySplash2Binding
import com.syvitra.service.MyFirebaseMessagingService
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.editprofile.workexperience.EditWorkExperience
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.prefferedlocation.PreferredLocationActivity
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.ui.main.view.activity.setting.Settings
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.Prefs
import com.syvitra.utils.Utilities
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt generates Hilt_SplashActivity as a subclass of BaseActivity, so this activity gets
 * BaseActivity's behaviour as well as field injection.
 */
@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {


    /**
     * Process-wide mutable static state that any class can read or change; it lives as long as the
     * process, not as long as this activity.
     */
    companion object {
        var webFlow = 0
        var webFlowExpEdu = 0
        var loginViaWebFlowOnce = 1
        /**
         * Maps numeric language ids 1 to 5 to display names; setPrefsForSelectedLanguage matches
         * the id first and then the display name to choose a locale code, for example id 3 gives
         * "عربى" and then "ar", so changing a name here without changing that method breaks the
         * mapping.
         */
        var languageList = listOf(DataXX(1, "English"), DataXX(2, "हिंदी"), DataXX(3, "عربى"),
            DataXX(4, "اردو"), DataXX(5, "नेपाली"),
            )
    }

    /**
     * Assigned in onCreate before setContentView; no other code in this class reads it.
     */
    private lateinit var binding: ActivitySplash2Binding
    override fun onCreate(savedInstanceState: Bundle?) {

        // Called before super.onCreate, as the AndroidX splash screen library requires, so the
        // splash theme is swapped correctly.
        installSplashScreen()
        enableEdgeToEdge()

        // Captured once and used inside the insets listener below to hide the bars.
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        // Runs on every insets dispatch: whenever the navigation bars are reported visible they
        // are hidden again, and the swipe behaviour lets the user bring them back only briefly.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            // Check if the navigation bars are visible
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                // Hide the navigation bars
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                // Enable auto-hide
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            // Passes the insets on to the default handling so child views still receive them.
            ViewCompat.onApplyWindowInsets(view, insets)
        }




        // Comes after the splash and window setup, which need the window before the base class
        // builds the activity.
        super.onCreate(savedInstanceState)


        // The content view must be set before any findNavController call below, because the nav
        // host fragment lives in this layout.
        binding = ActivitySplash2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback can arrive after the synchronous routing below has already run; only FOUND
        // results are routed, and gotDeepLink is raised first so that goToScreen can clear it on
        // branches that do not hand the link on.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            if (result.status == DeepLinkResult.Status.FOUND) {
                SyvitraApplication.gotDeepLink = true
                goToScreen(result.deepLink.deepLinkValue, result.deepLink)
            }
        }


        // A true "login" extra opens the sign-in destination; this runs in addition to, not
        // instead of, the notification and URI routing that follows.
        if (intent.hasExtra("login")) {
            val value = intent.getBooleanExtra("login", false)
            if (value)
                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                ).navigate(R.id.signinFragment)
        }

        // Read once from the launch intent; used only when the intent has no job_id extra.
        val data = intent.data
        try {

            // Notification path: a job_id extra means the intent came from a push message.
            if (intent?.hasExtra("job_id")!!) {
                val notificationKeysMaps = intent.extras!!.keySet()

                var jobId = 0
                var interviewId = 0

                // Walks every extra and keeps only job_id and interview_id; values go through
                // toString, so both string and int extras parse, for example "42" gives 42, while
                // a non-numeric value throws and is caught by the outer catch.
                for (key in notificationKeysMaps) {

                    val value = intent.extras!!.get(key)

                    if (key == "job_id") {
                        jobId = value.toString().toInt()
                    } else if (key == "interview_id") {
                        interviewId = value.toString().toInt()
                    }
                }
                // The presence of a non-empty token is the only login check used throughout this
                // class.
                val token =
                    PreferenceManager.getDefaultSharedPreferences(this).getString("token", null)
                // Logged-out interview notifications are only logged, so the user stays on the
                // default destination; job notifications open job details in the nav host.
                if (token.isNullOrEmpty()) {
                    if (interviewId != 0) {
                        Log.e("frominterview", "true")
                    } else {
                        Navigation.findNavController(
                            this,
                            R.id.nav_host_fragment_content_main
                        ).navigate(R.id.action_home_to_jobDetails, bundleOf("jobId" to jobId))
                    }
                } else {
                    // Logged in: the job screen is told the notification service started it, and
                    // finish removes the splash from the back stack.
                    startActivity(
                        JobDetailActivity.getStartIntent(
                            this,
                            jobId,
                            interviewId,
                            MyFirebaseMessagingService::class.java.name,
                        )
                    )
                    finish()
                }
            } else {

                // URI path; the checks below are tried in order: jobId, then phoneNumber, then
                // neither.
                if (data != null) {

                    val jobId1 = data.getQueryParameter("jobId")

                    val id1 = data.getQueryParameter("id")
                    val phoneNumber = data.getQueryParameter("phoneNumber")
                    val userId = data.getQueryParameter("user_id")
                    val countryCode = data.getQueryParameter("countryCode")

                    // A bad languageId such as "abc" is caught here, so routing continues with the
                    // previous language.
                    try {
                        data.getQueryParameter("languageId")?.let {language ->
                            setPrefsForSelectedLanguage(language.toInt())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (jobId1 != null) {
                        val token =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .getString("token", null)
                        // Logged out with an id other than "0" only logs; otherwise job details
                        // open inside the nav host.
                        if (token.isNullOrEmpty()) {
                            if (id1 != null && id1 != "0") {
                                Log.e("frominterview", "true")
                            } else {
                                Navigation.findNavController(
                                    this,
                                    R.id.nav_host_fragment_content_main
                                ).navigate(
                                    R.id.action_home_to_jobDetails,
                                    bundleOf("jobId" to jobId1.toInt())
                                )
                            }
                        } else {
                            // A present id is passed as the interview id; otherwise null is
                            // passed, and both cases finish the splash.
                            id1?.let {
                                startActivity(
                                    JobDetailActivity.getStartIntent(
                                        this,
                                        jobId1.toInt(),
                                        id1.toInt(),
                                        "depp_linking",
                                    )
                                )
                                finish()
                            } ?: run {

                                startActivity(
                                    JobDetailActivity.getStartIntent(
                                        this,
                                        jobId1.toInt(),
                                        null,
                                        "depp_linking",
                                    )
                                )
                                finish()
                            }

                        }
                    } else if (phoneNumber != null) {
                        // The phoneNumber link takes a logged-out user to login with phoneNumber,
                        // userId and countryCode, and each of these may be null; a logged-in user
                        // goes to HomeActivity.
                        val token =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .getString("token", null)
                        if (token.isNullOrEmpty()) {
                            Navigation.findNavController(
                                this,
                                R.id.nav_host_fragment_content_main
                            ).navigate(
                                R.id.action_home_to_login,
                                bundleOf("phoneNumber" to phoneNumber,"userId" to userId,"countryCode" to countryCode)
                            )
                        } else {
                            val intent2 = Intent(this, HomeActivity::class.java)
                            startActivity(intent2)
                            finish()
                        }
                    } else {
                        val token =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .getString("token", null)
                        // A URI with neither parameter sends a logged-out user to register; a
                        // logged-in user stays on the default destination.
                        if (token.isNullOrEmpty()) {
                            Navigation.findNavController(
                                this,
                                R.id.nav_host_fragment_content_main
                            ).navigate(R.id.registerFragment)
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // Any routing failure, such as a non-numeric id or a navigation error, is printed, and
            // the splash stays on whatever destination it already had.
            e.printStackTrace()
        }

        // Below API 33 nothing is requested; API 33 asks for notifications and foreground service,
        // and API 34 and above also asks for the microphone foreground-service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                TedPermission.Builder()
                    .setPermissionListener(permissionListener)
                    .setPermissions(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.FOREGROUND_SERVICE,
                        Manifest.permission.FOREGROUND_SERVICE_MICROPHONE
                    )
                    .check()

            } else {

                            TedPermission.Builder()
                        .setPermissionListener(permissionListener)
                        .setPermissions(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.FOREGROUND_SERVICE
                        )
                        .check()
                }


    }

    /**
     * Stores the raw id even when it matches no entry; in that case language_name is left as it
     * was, so id 9 saves language_id 9 with the old locale code. For example, id 2 sets "hi".
     */
    private fun setPrefsForSelectedLanguage(value: Int) {
        Prefs.setIntValues(this, "language_id", value)
        for (item in languageList) {
            if (item.id == value) {
                if (item.language == "English") {
                    Prefs.setStringValues(this, "language_name", "en")
                } else if (item.language == "हिंदी") {
                    Prefs.setStringValues(this, "language_name", "hi")
                } else if (item.language == "عربى") {
                    Prefs.setStringValues(this, "language_name", "ar")
                } else if (item.language == "اردو") {
                    Prefs.setStringValues(this, "language_name", "ur")
                } else if (item.language == "नेपाली") {
                    Prefs.setStringValues(this, "language_name", "ne")
                }
                break
            }
        }
        // Always call setLocale after updating preferences
        setLocaleNew()
    }

    /**
     * Maps an AppsFlyer deepLinkValue to a screen. gotDeepLink is cleared for a null value, for
     * signup, for logged-out jobListing and for unknown values, and is left true on every other
     * branch.
     */
    private fun goToScreen(screenName: String?, dlData: DeepLink?) {
        if (screenName == null) {
            // Exit the method if screenName is null
            Timber.d("Screen name is null!")
            SyvitraApplication.gotDeepLink = false
            return
        }

        when (screenName) {
            "signup" -> {

                SyvitraApplication.gotDeepLink = false

                // Signup links are ignored for logged-in users; only logged-out users see
                // register.
                val token =
                    PreferenceManager.getDefaultSharedPreferences(this).getString("token", null)
                if (!token.isNullOrEmpty())
                    return
                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                ).navigate(R.id.registerFragment)
            }
            "jobListing" -> {
                // Resolves to the token, or to "" when it is missing or empty, so the emptiness
                // check below doubles as the login check.
                val pojo =
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString("token", null)
                            .isNullOrEmpty()
                    ) ""
                    else PreferenceManager.getDefaultSharedPreferences(this).getString("token", null)
                        .toString()

                if (pojo.isEmpty()) {
                    SyvitraApplication.gotDeepLink = false
                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment_content_main
                    ).navigate(R.id.joblistingFragment)
                } else {
                    // applicationContext is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                    // to start from it; the splash is not finished on this branch.
                    val intent2 = Intent(applicationContext, HomeActivity::class.java)
                    intent2.putExtra("DL_ATTRS", "jobListing")
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent2)
                }
            }
            "interviews" -> {
                // Interviews, myJobs, qualifiedJobs and profile open HomeActivity with the screen
                // name in DL_ATTRS regardless of login state, and do not finish the splash.
                val intent2 = Intent(applicationContext, HomeActivity::class.java)
                intent2.putExtra("DL_ATTRS", "interviews")
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent2)
            }
            "myJobs" -> {
                val intent2 = Intent(applicationContext, HomeActivity::class.java)
                intent2.putExtra("DL_ATTRS", "myJobs")
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent2)
            }
            "qualifiedJobs" -> {
                val intent2 = Intent(applicationContext, HomeActivity::class.java)
                intent2.putExtra("DL_ATTRS", "qualifiedJobs")
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent2)
            }
            "profile" -> {
                val intent2 = Intent(applicationContext, HomeActivity::class.java)
                intent2.putExtra("DL_ATTRS", "profile")
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent2)
            }
            "uploadCV" -> {
                // This branch and the ones after it open a dedicated activity with the screen name
                // in DL_ATTRS, then finish the splash.
                val intent = Intent(this, CVParsingNewActivity::class.java)
                intent.putExtra("DL_ATTRS", "uploadCV")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "preferredLocation" -> {
                val intent = Intent(this, PreferredLocationActivity::class.java)
                intent.putExtra("DL_ATTRS", "preferredLocation")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "referral" -> {
                val intent = Intent(this, ReferActivity::class.java)
                intent.putExtra("DL_ATTRS", "referral")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "subscribe" -> {
                val intent = Intent(this, SubscribeActivity::class.java)
                intent.putExtra("DL_ATTRS", "subscribe")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "settings" -> {
                val intent = Intent(this, Settings::class.java)
                intent.putExtra("DL_ATTRS", "settings")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "editWorkExperience" -> {
                val intent = Intent(this, EditWorkExperience::class.java)
                intent.putExtra("DL_ATTRS", "editWorkExperience")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "introVideo" -> {
                val intent = Intent(this, EditBasicDetail::class.java)
                intent.putExtra("DL_ATTRS", "introVideo")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            "personalityTest" -> {
                val intent = Intent(this, PersonalityTest::class.java)
                intent.putExtra("DL_ATTRS", "personalityTest")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            else -> {
                // Unknown screen names do nothing except clear the flag.
                SyvitraApplication.gotDeepLink = false
            }
        }
    }

    /**
     * Forwards results to the first child fragment of the nav host, so fragments started through
     * the deprecated result API still receive them.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        val fm =
            navHostFragment?.childFragmentManager
        val fragment = fm?.fragments?.get(0)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Applies the saved locale again on each resume, so changes made in
        // setPrefsForSelectedLanguage show once the activity returns to the foreground.
        Utilities.setLocale(this)

        if (intent.data != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
//            because we already know the deeplink is valid (let's assume).
//            If there is no deeplink, onNewIntent
//            should do nothing anyway
            onNewIntent(intent)
        }
    }

    /**
     * Both callbacks are empty, so granting or denying a permission does not change the flow.
     */
    private var permissionListener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
        }

        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
        }
    }

    /**
     * Routes with the intent passed in; unlike onCreate, this path ignores phoneNumber and
     * languageId and falls back to nav-graph deep-link matching.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {

            // Same notification routing as in onCreate: extras are parsed to ints, and logged-out
            // interview messages are only logged.
            if (intent.hasExtra("job_id")) {
                val notificationKeysMaps = intent.extras!!.keySet()

                var jobId = 0
                var interviewId = 0

                for (key in notificationKeysMaps) {

                    val value = intent.extras!!.get(key)

                    if (key == "job_id") {
                        jobId = value.toString().toInt()
                    } else if (key == "interview_id") {
                        interviewId = value.toString().toInt()
                    }
                }
                val token =
                    PreferenceManager.getDefaultSharedPreferences(this).getString("token", null)
                if (token.isNullOrEmpty()) {
                    if (interviewId != 0) {
                        Log.e("frominterview", "true")
                    } else {
                        Navigation.findNavController(
                            this,
                            R.id.nav_host_fragment_content_main
                        ).navigate(R.id.action_home_to_jobDetails, bundleOf("jobId" to jobId))
                    }
                } else {
                    startActivity(
                        JobDetailActivity.getStartIntent(
                            this,
                            jobId,
                            interviewId,
                            MyFirebaseMessagingService::class.java.name,
                        )
                    )
                    finish()
                }

            } else {

                val data = intent.data
                // The URI path here handles only jobId; every other URI goes to handleDeepLink
                // below.
                if (data != null) {
                    val jobId1 = data.getQueryParameter("jobId")
                    val id1 = data.getQueryParameter("id")


                    if (jobId1 != null) {
                        val token =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .getString("token", null)
                        // Unlike onCreate, a logged-out user always gets job details, even when an
                        // interview id is present.
                        if (token.isNullOrEmpty()) {

                            Navigation.findNavController(
                                this,
                                R.id.nav_host_fragment_content_main
                            ).navigate(
                                R.id.action_home_to_jobDetails,
                                bundleOf("jobId" to jobId1.toInt())
                            )

                        } else {
                            // id1?.toInt() passes null when the id parameter is absent, and throws
                            // when it is not numeric.
                            startActivity(
                                JobDetailActivity.getStartIntent(
                                    this,
                                    jobId1.toInt(),
                                    id1?.toInt(),
                                    "depp_linking",
                                )
                            )
                            finish()
                        }
                    } else {

                        // Lets the Navigation component match the intent's URI against the deep
                        // links declared in the nav graph.
                        Navigation.findNavController(
                            this,
                            R.id.nav_host_fragment_content_main
                        ).handleDeepLink(
                            intent
                        )
                    }

                }

            }
        } catch (e: Exception) {
            // Failures are printed, and the current screen stays as it is.
            e.printStackTrace()
        }
    }
}

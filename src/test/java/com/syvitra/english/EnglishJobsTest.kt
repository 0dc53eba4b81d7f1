/*
 * Drives the English level test, the course list, the personality test and push handling end to
 * end under Robolectric, against the server held by BackendRule. Each test first calls signedIn,
 * which creates a user through the server's signup endpoint and writes the returned token and id
 * into the preferences the app reads, so screens built afterwards act as that user. Server state
 * such as subscription, free trial, English level and course progress is set through
 * backend.server before the screen under test fetches it. Results are checked on screen and,
 * through stored, against the user record the server keeps. Waits go through idleUntil with a
 * condition, because screens load their data asynchronously.
 */
package com.syvitra.english

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.moengage.inbox.ui.MoEInboxUiHelper
import com.moengage.pushbase.MoEPushHelper
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.service.MyFirebaseMessagingService
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.ui.main.view.activity.setting.Settings
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.Constants
import com.syvitra.utils.Prefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EnglishJobsTest {
    /**
     * The rule's server gives post its base URL and lets each test set the user's state before a
     * screen fetches it.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by signedIn and 0 until then, so stored and backend.server calls made before signing in
     * target user 0.
     */
    private var userId = 0

    /** A user signed up at the backend, the session stored as the app's sign-in does. */
    private fun signedIn() {
        // Signup takes a form-encoded body and answers with a data object holding user_id and
        // access_token; no token is sent because the user does not exist yet.
        val d = post("new_user_signup", null, "first_name=Amal&last_name=Perera&email_id=a@example.com&phone_number=5557001").getAsJsonObject("data")
        userId = d.get("user_id").asInt
        // commit writes synchronously, so the token and login flag are in place before any screen
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", d.get("access_token").asString).putBoolean("login", true).commit()
        Prefs.setStringValues(app, "id", "$userId")
        Prefs.setIntValues(app, "language_id", 1)
        backend.internetOverWifi()
    }

    /**
     * Sends a raw POST to the server's user/ path and parses the whole body as one JSON object; an
     * error status makes inputStream throw, so a failed call fails the test instead of returning
     * an error object.
     */
    private fun post(path: String, token: String?, form: String): JsonObject {
        val c = URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The token goes in an access_token header only when given; signup passes null.
        token?.let { c.setRequestProperty("access_token", it) }
        // An empty form still sends a zero-length body, since doOutput is set and the stream is
        // opened.
        c.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /**
     * Reads one field of the user's record with the token the server issued for userId, so
     * assertions check what the app sent to the server rather than what it displays.
     */
    private fun stored(key: String) = post("get_user_details", backend.server.tokenOf(userId), "").getAsJsonObject("data").get(key)

    /**
     * Only an androidx AlertDialog that is still showing counts; a dismissed or platform dialog
     * gives null, which is what the waits test for.
     */
    private fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * nextStartedActivity consumes the intent it returns, so each launch can be read only once and
     * a second call waits for the next launch.
     */
    private fun started(activity: android.app.Activity): Intent { var i: Intent? = null; idleUntil { i = shadowOf(activity).nextStartedActivity; i != null }; return i!! }

    /**
     * The test screen counts as ready only once it has stored the passcode preference, so callers
     * never touch its views before that.
     */
    private fun englishTest() = Robolectric.buildActivity(EnglishLevelTestActivity::class.java,
        EnglishLevelTestActivity.getStartIntent(app, "HomeActivity")).setup().get()
        .also { idleUntil { !Prefs.getStringValues(app, "helloEnglishPasscode").isNullOrEmpty() } }

    /** Starts the English test as a subscribed user and opens its test page, which reports the test done. */
    private fun testPage(): WebPageActivity {
        // Subscription is set before the screen opens, so the gate lets the start click through.
        backend.server.setSubscribed(userId, true)
        val test = englishTest()
        test.findViewById<View>(R.id.textView78).performClick()
        val page = started(test)
        assertEquals(WebPageActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(WebPageActivity::class.java, page).setup().get()
        val view = web.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith("https://courses.helloenglish.com/adaptiveTest/"))
        // Passing the score-fetch URL to the page's WebViewClient is the done signal; it is what
        // makes the finish button visible.
        shadowOf(view).webViewClient.onLoadResource(view, Constants.HELLO_ENGLISH_WEBVIEW_FETCH_TEST_SCORE_URL)
        return web
    }

    // start, the page reports done, finish before the score exists is refused, then the level is saved.
    @Test
    fun takeTheEnglishLevelTest() {
        signedIn()
        val web = testPage()
        val finish = web.findViewById<View>(R.id.tvGoToHome)
        assertEquals(View.VISIBLE, finish.visibility)
        finish.performClick()
        // With no level on the server yet, the finish click only shows a toast and starts nothing.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Test scores not available"))

        // Once the server has a level, the same click fetches it, saves it to the user and goes
        // home.
        backend.server.setEnglishLevel(userId, "B1")
        finish.performClick()
        assertEquals(HomeActivity::class.java.name, started(web).component!!.className)
        assertEquals("B1", stored("pre_assessment_test").asString)
    }

    // An expired Hello English access token is refreshed and the score fetch retried.
    @Test
    fun expiredHelloEnglishTokenIsRefreshed() {
        signedIn()
        val web = testPage()
        backend.server.setEnglishLevel(userId, "C1")
        // Tokens the app already holds now fail, so C1 reaches the user record only if the score
        // fetch refreshes the token and retries.
        backend.server.expireHelloEnglishTokens()
        web.findViewById<View>(R.id.tvGoToHome).performClick()
        // Only the launch is awaited; its target is checked in takeTheEnglishLevelTest.
        started(web)
        assertEquals("C1", stored("pre_assessment_test").asString)
    }

    // get_subscription_details gates the test: an unpaid new user and a free-trial user get the subscribe
    // alert, a subscribed user reaches the test. On opening, a test already taken is announced (OK leads to
    // the profile tab); a stored level blocks a second test.
    @Test
    fun englishTestGates() {
        signedIn()
        val test = englishTest()
        // The trial flag is changed between clicks on the same screen; each alert is dismissed so
        // the next wait sees a fresh one.
        for (trial in listOf(false, true)) {
            backend.server.setFreeTrial(userId, trial)
            test.findViewById<View>(R.id.textView78).performClick()
            idleUntil { alert() != null }
            assertEquals(app.getString(R.string.take_subscription_to_avail_feature), alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
            alert()!!.dismiss()
        }
        // Neither refused click may have started an activity.
        assertNull(shadowOf(test).nextStartedActivity)
        backend.server.setSubscribed(userId, true)
        test.findViewById<View>(R.id.textView78).performClick()
        assertEquals(WebPageActivity::class.java.name, started(test).component!!.className)

        backend.server.setEnglishLevel(userId, "A2")
        // A second screen opened after the server has A2 must announce the earlier test as soon as
        // it loads.
        val again = englishTest()
        idleUntil { alert()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.test_already_given) }
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // getIntExtra falls back to 0, so a missing tab extra fails the check against 4.
        assertEquals(4, started(again).getIntExtra(HomeActivity.KEY_TAB_INDEX, 0))

        // A level stored locally under pre-assessment blocks the start on its own; the alert is
        // read with no wait, so it must appear during the click.
        Prefs.setStringValues(app, "pre-assessment", "A2")
        again.findViewById<View>(R.id.textView78).performClick()
        assertEquals(app.getString(R.string.pre_assessment_test_can_be_given_only_once), alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    // a free-trial user opens Courses (12, paged by 10, with progress); a paid course is refused
    // until subscribed; after a refresh the course opens in the Hello English app with the passcode.
    @Test
    fun browseEnglishCoursesAndOpenOne() {
        signedIn()
        // Free trial, progress 5 on he-course-2 and a local level B1 are all set before home
        // starts, so the first course load sees them.
        backend.server.setFreeTrial(userId, true)
        backend.server.setCourseProgress(userId, "he-course-2", 5)
        Prefs.setStringValues(app, "pre-assessment", "B1")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home stores the free-trial state as 1; waiting for it keeps the courses tab from loading
        // before that state is known.
        idleUntil { Prefs.getIntValues(app, "PREF_KEY_IS_FREE_TRIAL") == 1 }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.courses
        // The fragment is found by tag once its tab is selected, and its view exists only after
        // the transaction runs.
        idleUntil { home.supportFragmentManager.findFragmentByTag("CoursesFragment")?.view != null }
        val courses = home.supportFragmentManager.findFragmentByTag("CoursesFragment")!!.requireView()
        val list = courses.findViewById<RecyclerView>(R.id.rvCourses)
        idleUntil { (list.adapter?.itemCount ?: 0) >= 10 }
        // Scrolls first because a row off screen has no view holder to read.
        fun row(i: Int): View { list.scrollToPosition(i); idleUntil { list.findViewHolderForAdapterPosition(i) != null }; return list.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals("Workplace English", row(1).findViewById<TextView>(R.id.tvCourseName).text.toString())
        assertEquals("5/12 units", row(1).findViewById<TextView>(R.id.tvCoursePendingPercentage).text.toString())
        assertEquals(View.VISIBLE, courses.findViewById<View>(R.id.tvSubscribe).visibility)
        // Reaching row 9, the last of the first 10, makes the list request the next page, after
        // which all 12 are listed.
        row(9)
        idleUntil { list.adapter!!.itemCount == 12 }

        // As a free-trial user, tapping the paid course only brings up an alert and launches
        // nothing.
        row(1).performClick()
        idleUntil { alert() != null }
        alert()!!.dismiss()
        assertNull(shadowOf(home).nextStartedActivity)

        backend.server.setSubscribed(userId, true)
        // The refresh listener is called directly through the private mListener field instead of a
        // swipe; the reload starts again from the first page, so the count drops back to 10 while
        // the subscribe banner hides.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(courses.findViewById(R.id.swipeRefreshLayout), "mListener").onRefresh()
        idleUntil { courses.findViewById<View>(R.id.tvSubscribe).visibility != View.VISIBLE && list.adapter!!.itemCount == 10 }
        row(1).performClick()
        idleUntil { alert() != null }
        // The passcode the screen stored must appear in the alert and later on the clipboard.
        val pass = Prefs.getStringValues(app, "helloEnglishPasscode")!!
        assertTrue(alert()!!.findViewById<TextView>(android.R.id.message)!!.text.contains(pass))
        // The positive button both copies the passcode and starts a VIEW intent for the course
        // link.
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val open = started(home)
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://helloenglish.com/course/he-course-2", open.dataString)
        assertEquals(pass, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    // start, the 5 answer types, 40 questions (0/40 answered); a detour to the instructions mid-test
    // keeps the answers given; the last answer submits them all (40/40); the scores are stored and shown on the profile.
    @Test
    fun takeThePersonalityTest() {
        signedIn()
        // Static fields keep their values from earlier tests, so both are cleared before the
        // screen starts.
        Constants.isFromHome = false
        Constants.isFromProfile = false
        val pt = Robolectric.buildActivity(PersonalityTest::class.java, PersonalityTest.getStartIntent(app, "VerificationFragment")).setup().get()
        // The visible screen is the navigation host's primary child fragment; it is null between
        // navigations, so callers wait on it.
        fun screen() = pt.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment?.view
        fun rows() = screen()!!.findViewById<RecyclerView>(R.id.recyclerView)
        screen()!!.findViewById<View>(R.id.cl).performClick()
        // The first click leads to the 5 answer types, the second to the 40 questions.
        idleUntil { screen()?.findViewById<View>(R.id.imageView33) != null && rows().adapter?.itemCount == 5 }
        screen()!!.findViewById<View>(R.id.cl).performClick()
        idleUntil { screen()?.findViewById<View>(R.id.info) != null && rows().adapter?.itemCount == 40 }
        fun answered() = screen()!!.findViewById<TextView>(R.id.textView95).text.toString()
        assertEquals("0/40 questions answered", answered())
        fun answer(choice: Int) {
            // Answers are always given on row 0, since an answered question leaves the list, as
            // the drop from 40 to 36 rows after 4 answers shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val row = rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // The answer id is the position plus one, so position 4 gives 5 and position 2 gives
            // 3.
            row.findViewHolderForAdapterPosition(choice)!!.itemView.findViewById<View>(R.id.main_layout).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // answer ids 5, 1, 5, 5, then 3s: openness (5 + reversed 1 + 6 x 3) / 8 -> 63, conscientiousness (5 + reversed 5 + 6 x 3) / 8 -> 50
        listOf(4, 0, 4, 4).forEach { answer(it) }
        // The detour to the instructions and back must keep the 4 answers given, so 36 questions
        // remain with the fifth one first.
        screen()!!.findViewById<View>(R.id.info).performClick()
        idleUntil { screen()?.findViewById<View>(R.id.imageView33) != null }
        screen()!!.findViewById<View>(R.id.imageView33).performClick()
        idleUntil { screen()?.findViewById<View>(R.id.info) != null && rows().adapter?.itemCount == 36 }
        assertEquals("I feel comfortable around people.", rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView80).text.toString())
        // The 36th answer here is the 40th overall, which submits all of them and brings up the
        // result dialog.
        repeat(36) { answer(2) }
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textView81) != null }
        assertEquals("40/40 questions answered", answered())
        // Openness is checked as the server stored it; conscientiousness is checked only on the
        // profile.
        assertEquals(63, stored("get_personality_details").asJsonArray[0].asJsonObject.get("openness").asInt)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl).performClick()
        val home = started(pt)
        assertEquals(4, home.getIntExtra(HomeActivity.KEY_TAB_INDEX, 0))
        // Building home from the launched intent shows the profile, where the stored scores appear
        // as percentages.
        val profile = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        idleUntil { profile.findViewById<TextView>(R.id.tv_o_perc)?.text?.toString() == "63%" }
        assertEquals("50%", profile.findViewById<TextView>(R.id.tv_c_perc).text.toString())
    }

    /**
     * Key/value pairs are passed alternately and copied into the message bundle; an odd count
     * fails on kv[i + 1], and gcm.n.e is set on every message.
     */
    private fun push(svc: MyFirebaseMessagingService, vararg kv: String) = svc.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        for (i in kv.indices step 2) putString(kv[i], kv[i + 1])
    }))

    /** How often the app asked Play's review library for the rating prompt (it logs each request). */
    private fun reviewsAsked() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

    // an interview push rings on its own channel and its tap opens the job; a plain push replaces
    // it and opens home; an unknown key shows nothing; MoEngage pushes go to the inbox, counted on the badge;
    // a tap on a MoEngage push or an inbox message opens the screen the app's listener picks.
    @Test
    fun receivePushes() {
        signedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The unread badge view must exist before any push arrives, since its text is checked
        // later.
        idleUntil { home.findViewById<TextView>(R.id.tvUnreadNotificationCount) != null }
        val svc = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single is used on the notification list, so the invite must be the only notification
        // shown.
        push(svc, "gcm.notification.title", "Interview invite", "gcm.notification.body", "Join at 10:00", "notification_key", "7", "job_id", "3")
        val invite = nm.allNotifications.single()
        assertEquals("Interview_Start_Channel", invite.channelId)
        // The content intent is turned back into an activity to prove the tap opens job 3, whose
        // description comes from the server.
        val job = Robolectric.buildActivity(JobDetailActivity::class.java, shadowOf(invite.contentIntent).savedIntent).setup().get()
        idleUntil { arrayListOf<View>().also { job.window.decorView.findViewsWithText(it, "needed for our London team", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

        push(svc, "gcm.notification.title", "CV tips", "gcm.notification.body", "Add your skills")
        // single after these two pushes proves the tip replaced the invite and the key-5 push
        // added nothing.
        push(svc, "gcm.notification.title", "Old", "notification_key", "5")
        val tip = nm.allNotifications.single()
        assertEquals("CV tips", tip.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(HomeActivity::class.java.name, shadowOf(tip.contentIntent).savedIntent.component!!.className)

        push(svc, "push_from", "moengage")
        push(svc, "push_from", "moengage")
        idleUntil { home.findViewById<TextView>(R.id.tvUnreadNotificationCount).text.toString() == "2" }
        // The two inbox pushes raise the badge to 2 but add no system notification beside the tip.
        assertEquals(1, nm.allNotifications.size)
        // Clicks are routed through the library helpers as the app's listener receives them;
        // notification_type picks the screen.
        MoEPushHelper.getInstance().notificationClicked(home, Bundle().apply { putString("push_from", "moengage"); putString("notification_type", "referral") })
        assertEquals(ReferActivity::class.java.name, started(home).component!!.className)
        // messageClicked returns true only when the listener handled the message.
        assertTrue(MoEInboxUiHelper.getInstance().messageClicked(JSONObject().put("notification_type", "settings")))
        assertEquals(Settings::class.java.name, started(home).component!!.className)
    }

    // the rating prompt opens once per rating push (key 12 and 13 each), and on the tenth
    // distinct job opened (a job opened again does not count).
    @Test
    fun ratingPrompt() {
        signedIn()
        // A created home screen gives the prompt an activity to show on.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val svc = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        push(svc, "notification_key", "12")
        idleUntil { reviewsAsked() == 1 }
        // The repeated key 12 must be ignored while key 13 asks once more, for 2 requests.
        push(svc, "notification_key", "12")
        push(svc, "notification_key", "13")
        idleUntil { reviewsAsked() == 2 }

        // Ten creations over nine distinct ids, since 2 repeats, so the tenth-distinct-job rule
        // must not fire yet.
        for (id in listOf(1, 2, 3, 4, 5, 6, 2, 7, 8, 9)) Robolectric.buildActivity(JobDetailActivity::class.java,
            JobDetailActivity.getStartIntent(app, id, null, "JobsListingFragment")).create()
        // Runs the looper with a condition that never holds and swallows the timeout, so any late
        // request is logged before the count is checked.
        runCatching { idleUntil(1000) { false } }
        assertEquals(2, reviewsAsked())
        // Job 10 is the tenth distinct id and brings the third request.
        Robolectric.buildActivity(JobDetailActivity::class.java, JobDetailActivity.getStartIntent(app, 10, null, "JobsListingFragment")).create()
        idleUntil { reviewsAsked() == 3 }
    }

    // With no screen of the app created yet (a push waking the app), an interview push still shows its
    // notification and the rating keys are dropped (no screen to prompt on).
    @Test
    fun pushesWithNoScreenOpen() {
        // No activity is built in this test, so the service runs with no screen of the app.
        val svc = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        push(svc, "gcm.notification.title", "Interview invite", "notification_key", "7", "job_id", "4")
        // The string job_id 4 reaches the tap intent as the int extra EXTRA_JOB_ID.
        assertEquals(4, shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent)
            .savedIntent.getIntExtra("EXTRA_JOB_ID", 0))
        push(svc, "notification_key", "12")
        push(svc, "notification_key", "13")
        shadowOf(Looper.getMainLooper()).idle()
        // Both rating flags must stay false, so neither key led to a prompt.
        assertFalse(Prefs.getBooleanValues(app, "RATING_SHOWN_AI") || Prefs.getBooleanValues(app, "RATING_SHOWN_SFH"))
    }
}

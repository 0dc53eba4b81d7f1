/*
 * Robolectric tests that drive the settings, subscription and referral screens against the HTTP
 * server held by BackendRule. Each test first registers a user through post and stores the session
 * in default preferences with signedIn. It then walks from HomeActivity through the profile tab to
 * the screen under test, building each next activity from the intent the previous one started. The
 * token field is shared: signedIn fills it and post sends it, so signedIn must run before any post
 * call. Assertions check both the app's preferences and the server's own state of tokens and
 * users.
 */
package com.syvitra.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.ui.main.view.activity.setting.Settings
import com.syvitra.ui.main.view.activity.setting.language.ChangeLanguage
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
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
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter rather than a stored value, so every access reads the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Empty until signedIn runs; a later signedIn call overwrites it, as
     * signOutWhenTheBackendRefuses does when it registers a second user.
     */
    private var token = ""

    /** A call another screen or device of the user's makes. */
    private fun post(path: String, form: String): String = (URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection).run {
        // doOutput makes the connection send a body, so the request goes out as a POST; the form
        // is written as given, without URL encoding.
        doOutput = true
        setRequestProperty("access_token", token)
        outputStream.use { it.write(form.toByteArray()) }
        // HttpURLConnection throws from inputStream on an error status, so post only returns
        // bodies of successful responses.
        inputStream.reader().readText()
    }

    /** A user registered at the backend, with the session stored as the app stores it. */
    private fun signedIn(phone: String): Int {
        // The signup response nests the session under data.access_token; that value becomes the
        // header for every later post.
        token = JSONObject(post("new_user_signup", "phone_number=$phone&country_code=91&first_name=Amal&last_name=Perera&email_id=amal@example.com"))
            .getJSONObject("data").getString("access_token")
        // commit writes synchronously, so the session is in place before any activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", token).putBoolean("login", true).commit()
        Prefs.setStringValues(app, "language_name", "en")
        Prefs.setIntValues(app, "language_id", 1)
        // The host's part: Robolectric's network lacks the INTERNET capability the app's check wants.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The !! asserts that Robolectric reports capabilities for its default active network.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Changing the capabilities object alone is not enough; it has to be set back on the
        // shadow for the app's check to see it.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Returns the server's id for this phone, which tests use to query or change that user at
        // the server.
        return backend.server.userIdByPhone(phone)!!
    }

    /**
     * Drains the queue of activities started by from until one targets cls; unmatched intents
     * before it are consumed and lost, and if none matches the sequence ends at null and first
     * throws.
     */
    private fun started(from: Activity, cls: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == cls.name }

    /**
     * setup runs the activity through create, start and resume with the matched intent, so extras
     * the previous screen put on it reach the new one.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    /** Home -> the profile tab -> a tap on [view] of the profile. */
    private fun fromProfile(view: Int): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId triggers the navigation listener just as a tap on the tab would.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        // The fragment transaction is not immediate, so the profile view may not exist until the
        // main looper has run.
        idleUntil { home.supportFragmentManager.findFragmentByTag("MyProfileFragment")?.view != null }
        home.supportFragmentManager.findFragmentByTag("MyProfileFragment")!!.requireView().tap(view)
        return home
    }

    /** Home -> profile -> its menu icon -> Settings. */
    private fun openSettings(): Settings = next(fromProfile(R.id.iv_open_menu), Settings::class.java)

    /**
     * Taps the positive or negative button of the newest dialog, then idles the main looper so
     * work posted by the click handler runs before the test continues.
     */
    private fun confirm(positive: Boolean) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The session is gone and the app starts again at sign-in. */
    private fun assertSignedOutToSignin(from: Activity) {
        // The token must be reset to an empty string; a removed key would read as null and fail.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("token", null))
        // Sign-out must have started SplashActivity from the given screen; started throws if it
        // did not.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, started(from, SplashActivity::class.java)).setup().get()
        val nav = Navigation.findNavController(splash, R.id.nav_host_fragment_content_main)
        idleUntil { nav.currentDestination?.id == R.id.signinFragment }
    }

    /**
     * Waits until the adapter holds at least n items, then measures and lays out a tall 1080 by
     * 10000 area so that view holders exist for every row; without the layout, row finds no holder
     * and its !! throws.
     */
    private fun list(a: Activity, id: Int, n: Int): RecyclerView {
        val rv = a.findViewById<RecyclerView>(id)
        idleUntil { (rv.adapter?.itemCount ?: 0) >= n }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 10000)
        return rv
    }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Works only for positions that list has laid out.
     */
    private fun row(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    /**
     * The next started activity must be a chooser; the shared text is read from the intent wrapped
     * inside it.
     */
    private fun shared(a: Activity): String = shadowOf(a).nextStartedActivity.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
        .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    // Settings -> ChangeLanguage; tapping Hindi relabels the screen, Proceed stores it and
    // opens home.
    @Test
    fun changeLanguage() {
        signedIn("5551037")
        val settings = openSettings()
        settings.tap(R.id.cl_language)
        val change = next(settings, ChangeLanguage::class.java)
        // Row 1 of the language list is expected to be Hindi; five rows must be present before it
        // is tapped.
        row(list(change, R.id.rv_language_list, 5), 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("अपनी भाषा चुनें", change.text(R.id.tv_top_label))
        // Tapping a language only relabels the screen; nothing is stored until Proceed.
        assertEquals("en", Prefs.getStringValues(app, "language_name"))
        change.tap(R.id.btn_proceed)
        assertEquals("hi", Prefs.getStringValues(app, "language_name"))
        assertEquals(2, Prefs.getIntValues(app, "language_id"))
        assertEquals("आगे बढ़ें", change.getString(R.string.proceed))
        // CLEAR_TASK is tested with a bitwise and, since other flags may be set as well.
        assertTrue(started(change, HomeActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    // each web page opens with its title and address; tutorials and mail leave the app.
    @Test
    fun webPagesTutorialsAndSupport() {
        signedIn("5551038")
        val settings = openSettings()
        val pages = mapOf(R.id.cl_terms to R.string.terms_of_use, R.id.cl_privacy to R.string.privacy_policy,
            R.id.cl_labour to R.string.candidate_information_center, R.id.cl_faq to R.string.faq_s, R.id.cl_work to R.string.how_does_syvitra_work)
        // For each row the label must match the page title; the loaded URLs are collected in the
        // map's insertion order, so urls[1] belongs to the privacy row.
        val urls = pages.map { (row, title) ->
            assertEquals(settings.getString(title), (settings.findViewById<android.view.ViewGroup>(row).getChildAt(0) as TextView).text.toString())
            settings.tap(row)
            val page = next(settings, WebPageActivity::class.java)
            assertEquals(settings.getString(title), page.text(R.id.tvTitle))
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        }
        assertEquals("https://www.jobportal.example/privacy-policy/", urls[1])
        // Five distinct URLs means no two rows open the same page.
        assertEquals(5, urls.toSet().size)

        settings.tap(R.id.clTutorial)
        // The tutorial leaves the app as a VIEW intent to a YouTube address instead of opening
        // WebPageActivity.
        val video = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("www.youtube.com", video.data!!.host)
        settings.tap(R.id.cl_contact)
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertEquals("contact@jobportal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    // the backend's plans; an empty coupon is refused; buying goes to Play Billing (unavailable here).
    @Test
    fun viewAndBuyASubscription() {
        signedIn("5551039")
        val settings = openSettings()
        settings.tap(R.id.clSubscription)
        val subscribe = next(settings, SubscribeActivity::class.java)
        // A new user sees three plans and no current-plan card.
        val rv = list(subscribe, R.id.rvPlans, 3)
        assertEquals(listOf("Monthly", "Quarterly", "Yearly"), (0..2).map { row(rv, it).text(R.id.tvPlanType) })
        assertEquals("USD 11.99", row(rv, 1).text(R.id.tvPlanPrice))
        assertEquals(View.GONE, subscribe.findViewById<View>(R.id.cvCurrentPlan).visibility)

        // With the coupon field empty, Redeem is refused by a toast before any request is made.
        subscribe.tap(R.id.tvRedeem)
        assertEquals(subscribe.getString(R.string.please_enter_coupon_code), ShadowToast.getTextOfLatestToast())

        row(rv, 0).tap(R.id.tvSubscribe)
        // Robolectric has no Play Billing service, so the purchase ends with the disconnection
        // toast and the subscribed flag stays 0.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Service connection is disconnected." }
        assertEquals(0, Prefs.getIntValues(app, "PREF_KEY_IS_SUBSCRIBED"))
    }

    // sign out asks first; yes ends the session at the backend and here.
    @Test
    fun logOut() {
        val id = signedIn("5551040")
        val settings = openSettings()
        settings.tap(R.id.cl_signout)
        assertEquals(settings.getString(R.string.do_you_want_to_signout),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Cancelling leaves the session alive at the server, so the stored token still matches.
        confirm(false)
        assertEquals(token, backend.server.tokenOf(id))

        settings.tap(R.id.cl_signout)
        confirm(true)
        // Logout finishes Settings only after the server call returns, hence the wait before
        // checking the server.
        idleUntil { settings.isFinishing }
        assertNull(backend.server.tokenOf(id))
        assertSignedOutToSignin(settings)
    }

    // delete account; cancel keeps it, yes deletes it at the backend and signs out.
    @Test
    fun deleteAccount() {
        signedIn("5551041")
        val settings = openSettings()
        settings.tap(R.id.tv_delete_acc)
        confirm(false)
        settings.tap(R.id.tv_delete_acc)
        confirm(true)
        idleUntil { settings.isFinishing }
        // A successful delete removes the user, so the phone no longer resolves to an id.
        assertNull(backend.server.userIdByPhone("5551041"))
        assertSignedOutToSignin(settings)
    }

    // profile -> refer; two codes from accepted offers, copied and shared.
    @Test
    fun shareMyReferralCode() {
        val id = signedIn("5551042")
        // For each of jobs 1 and 2 the server invites and offers, then the user accepts with
        // status=1, giving one referral code per accepted offer.
        for (job in listOf(1, 2)) {
            backend.server.offerJob(backend.server.inviteToInterview(id, job))
            post("job_offer_accept_reject", "job_id=$job&status=1")
        }
        val refer = next(fromProfile(R.id.tv_coupon), ReferActivity::class.java)
        // Three rows: a count header at 0, then the two codes.
        val rv = list(refer, R.id.rvReferralCodes, 3)
        assertEquals("2 free 6-month coupons", row(rv, 0).text(R.id.tvReferralCount))
        // The codes are compared as a set, so their order in the list does not matter.
        val codes = (1..2).map { row(rv, it).text(R.id.tvReferralCode) }.toSet()
        assertEquals(setOf("SYV$id-1", "SYV$id-2"), codes)

        row(rv, 2).tap(R.id.ivCopyReferralCode)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Whichever code sits in row 2 is the one copied, and the same text must appear in the
        // share message.
        assertTrue(clip in codes)
        assertEquals(refer.getString(R.string.coupon_code_copied), ShadowToast.getTextOfLatestToast())
        row(rv, 2).tap(R.id.ivShare)
        assertTrue(shared(refer).contains(clip))
    }

    // Rule: a coupon the backend refuses, or a purchase Play reports that can't be acknowledged
    // (no Play Store here), grants nothing.
    @Test
    fun unverifiedOrUnacknowledgedPurchasesGrantNothing() {
        signedIn("5551100")
        val subscribe = next(fromProfile(R.id.tvSubscribe), SubscribeActivity::class.java)
        list(subscribe, R.id.rvPlans, 3)
        // The server refuses this coupon; the wait ends only when its refusal toast appears.
        subscribe.findViewById<EditText>(R.id.etReferralCode).setText("SYV12345")
        subscribe.tap(R.id.tvRedeem)
        idleUntil { ShadowToast.getTextOfLatestToast() == "This coupon code is not valid." }

        // Imitates Play announcing an unacknowledged purchase; acknowledging it needs the Play
        // Store, which is absent, so nothing may be granted.
        subscribe.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(app.packageName)
            .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "sig")
            .putExtra("INAPP_PURCHASE_DATA", """{"orderId":"GPA.1","packageName":"com.syvitra","productId":"syvitra_monthly","purchaseTime":1,"purchaseState":0,"purchaseToken":"t1","acknowledged":false}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Service connection is disconnected.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, Prefs.getIntValues(app, "PREF_KEY_IS_SUBSCRIBED"))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(subscribe).resultCode)
        // The safe call accepts both no dialog at all and a dialog that is already closed.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    // Rule: back from a subscription opened in Settings, home opens on the profile tab; it hears
    // the subscription-updated broadcast.
    @Test
    fun homeFollowsSubscriptionBroadcastAndTabIndex() {
        signedIn("5551101")
        val settings = openSettings()
        settings.tap(R.id.clViewSubscription)
        val subscribe = next(settings, SubscribeActivity::class.java)
        // Back from a subscription screen opened through Settings starts HomeActivity again, which
        // must open on the profile tab.
        subscribe.onBackPressed()
        val home = next(subscribe, HomeActivity::class.java)
        assertEquals(R.id.profile, home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        idleUntil { home.supportFragmentManager.findFragmentByTag("MyProfileFragment")?.isVisible == true }

        // For a user without a subscription the subscribe button starts visible; the local
        // broadcast that a subscription was activated must hide it.
        val button = ViewModelProvider(home)[HomeViewModel::class.java].subscribeButtonVisibilityObserver
        idleUntil { button.value == true }
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("BROADCAST_ACTION_SUBSCRIPTION_UPDATED")
            .putExtra("BROADCAST_KEY_SUBSCRIPTION_ACTIVATED", true))
        idleUntil { button.value == false }
    }

    // Rule: a session the backend already ended (490) or a blocked account (499) is signed out here too.
    @Test
    fun signOutWhenTheBackendRefuses() {
        signedIn("5551102")
        var settings = openSettings()
        // The session is ended at the server while the app still holds the token, so the app's own
        // sign-out call meets an already ended session.
        post("user_logout", "language_id=1")
        settings.tap(R.id.cl_signout)
        confirm(true)
        idleUntil { settings.isFinishing }
        assertSignedOutToSignin(settings)

        // A second user is registered, which replaces token and preferences, and is then blocked
        // before the delete request is sent.
        backend.server.setBlocked(signedIn("5551103"), true)
        settings = openSettings()
        settings.tap(R.id.tv_delete_acc)
        confirm(true)
        idleUntil { settings.isFinishing }
        assertSignedOutToSignin(settings)
    }

    // Branch: with no codes yet the refer screen offers the app's invite link instead.
    @Test
    fun referWithNoCodesSharesTheInviteLink() {
        signedIn("5551105")
        val refer = next(fromProfile(R.id.tv_coupon), ReferActivity::class.java)
        // With no codes the list holds two rows: the message at 0 and the invite link row at 1.
        val rv = list(refer, R.id.rvReferralCodes, 2)
        assertEquals(refer.getString(R.string.click_on_below_button_to_refer), row(rv, 0).text(R.id.tvClickButtonMessage))
        row(rv, 1).tap(R.id.ivCopyReferralCode)
        assertEquals(refer.getString(R.string.app_download_link_copied), ShadowToast.getTextOfLatestToast())
        row(rv, 1).tap(R.id.ivShare)
        // The whole share text must equal the formatted message with the invite link.
        assertEquals(refer.getString(R.string.refer_app_message, "https://refer.example/app"), shared(refer))
    }
}

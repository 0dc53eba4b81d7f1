/*
 * Drives the app's sign-in, sign-up, OTP and post-OTP routing under Robolectric against a test
 * backend held by a JUnit rule. Each test starts the splash activity with the "login" extra, types
 * into and taps views on the navigation host's current fragment, and then waits with idleUntil for
 * a destination, dialog, toast or alert. Accounts are seeded or changed by POSTing straight to the
 * backend's user API. The backend's record of OTPs, user ids and tokens is then compared with what
 * the app saved in shared preferences. Every helper reads the lateinit activity, controller and
 * nav fields, so openSignin must run first in each test.
 */
package com.syvitra.auth

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.auth.verification.EditEmailDialogFragment
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Set by openSignin and replaced on each later call, so lookups after a second openSignin go
     * to the newest splash activity.
     */
    private lateinit var controller: ActivityController<SplashActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    /** Starts the app the way its "login" extra does: the splash, sent on to the sign-in screen. */
    private fun openSignin() {
        val app = RuntimeEnvironment.getApplication()
        // Called before the activity is built, so it is in place when the splash starts.
        backend.playServicesVersion()
        // setup() takes the activity through create, start and resume on the main looper before it
        // returns.
        controller = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra("login", true)).setup()
        activity = controller.get()
        // The NavController of the host fragment, used to read the current destination id.
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
        // Returns only once the sign-in destination is current and its fragment has a view, so the
        // view lookups that follow find the fields.
        at(R.id.signinFragment)
    }

    /**
     * The primary navigation fragment is the fragment of the current destination; the chain gives
     * null while it has no view, which at() relies on.
     */
    private fun screen(): View? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        ?.childFragmentManager?.primaryNavigationFragment?.view

    /**
     * Throws if no screen is shown; a missing id yields null, which fails at the first use of the
     * result.
     */
    private fun <T : View> v(id: Int): T = screen()!!.findViewById(id)

    /**
     * Checks both the destination and the fragment's view, because the destination id changes
     * before the new fragment has inflated its layout.
     */
    private fun at(dest: Int) = idleUntil { nav.currentDestination?.id == dest && screen() != null }

    /**
     * Sets the text directly rather than sending key events; text watchers on the field still
     * fire.
     */
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)

    /** Types the phone on the sign-in screen and taps login. */
    private fun login(phone: String) {
        type(R.id.et_mobile, phone)
        // the button ignores taps within a second of the last one (or of boot: the host's clock starts at 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v<View>(R.id.btn_login).performClick()
    }

    /** Types the OTP into the four boxes and taps verify. */
    private fun enterOtp(otp: String) {
        // Puts one character in each box: "4812" gives "4" to etOtp1 through "2" to etOtp4; an OTP
        // shorter than four characters throws out of substring.
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEachIndexed { i, id -> type(id, otp.substring(i, i + 1)) }
        v<View>(R.id.btn_verify).performClick()
    }

    /** Signs in with the phone through sign-in and the OTP screen. */
    private fun signIn(phone: String) {
        // Leaves the verify tap done but does not wait; callers wait for whichever destination the
        // answer leads to.
        openSignin()
        login(phone)
        at(R.id.verificationFragment)
        // The OTP is read only after the verification screen shows, that is, after the backend has
        // answered the login request that sends it.
        enterOtp(backend.server.lastOtp(phone))
    }

    /** An account for [phone], as the sign-up screen makes one. */
    private fun signUp(phone: String) = post("new_user_signup", "", "country_code=%2B91&phone_number=$phone&first_name=Amal&last_name=Perera")

    /**
     * getLatestDialog can return a dialog already dismissed; takeIf turns that into null, so waits
     * only match a dialog on screen.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Gives null for dialogs that are not an androidx AlertDialog, such as the custom ones found
     * by textView18 and button4.
     */
    private fun alertMessage() = (latestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The session token the app keeps under "token" in the default shared preferences, or null if
     * none is saved.
     */
    private fun token() = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null)

    @Test
    fun signInWithPhoneAndOtpThenAcceptThePledge() {
        openSignin()
        login("")
        // An empty phone is caught on the screen itself: the inline error shows, and the checks
        // below confirm no navigation and no account.
        idleUntil { v<TextView>(R.id.tv_error).visibility == View.VISIBLE }
        assertEquals(R.id.signinFragment, nav.currentDestination!!.id)
        assertNull(backend.server.userIdByPhone("5550101"))

        signUp("5550101")
        login("5550101")
        at(R.id.verificationFragment)
        enterOtp(backend.server.lastOtp("5550101"))
        at(R.id.pledgeFragment)
        val id = backend.server.userIdByPhone("5550101")!!
        // The token the app saved is the one the backend issued for this user.
        assertEquals(backend.server.tokenOf(id), token())
        // The pledge flag is still 0 before the accept tap.
        assertEquals(0, Prefs.getIntValues(activity, "PREF_KEY_IS_PLEDGE_ACCEPTED"))

        v<View>(R.id.btn_accept_pledge).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.addCvFragment }
    }

    @Test
    fun registerANewAccountThenVerifyIt_aTakenPhoneOffersLogin() {
        openSignin()
        // Starting from sign-in, the sign-up link navigates to the registration screen.
        v<View>(R.id.tv_signup).performClick()
        at(R.id.registerFragment)
        type(R.id.et_first_name, "Amal")
        type(R.id.et_last_name, "Perera")
        type(R.id.et_email, "amal@example.com")
        type(R.id.et_mobile, "5550202")
        v<View>(R.id.btn_signup).performClick()
        // The first submit has the terms box unticked; it ends in a toast, and no account is
        // created.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertNull(backend.server.userIdByPhone("5550202"))

        v<CheckBox>(R.id.cb_tnc).isChecked = true
        controller.pause().resume() // the ticked box stays ticked when the screen comes back
        v<View>(R.id.btn_signup).performClick()
        at(R.id.verificationFragment)
        assertEquals("amal@example.com", v<TextView>(R.id.tv_email).text.toString())
        enterOtp(backend.server.lastOtp("5550202"))
        at(R.id.pledgeFragment)
        assertEquals(backend.server.tokenOf(backend.server.userIdByPhone("5550202")!!), token())

        // A second splash replaces the first one in activity, controller and nav; the registration
        // with the same phone then answers with the custom dialog instead of the OTP screen.
        openSignin()
        v<View>(R.id.tv_signup).performClick()
        at(R.id.registerFragment)
        type(R.id.et_first_name, "Nimal")
        type(R.id.et_last_name, "Silva")
        type(R.id.et_email, "nimal@example.com")
        type(R.id.et_mobile, "5550202")
        v<CheckBox>(R.id.cb_tnc).isChecked = true
        v<View>(R.id.btn_signup).performClick()
        // Waits for the custom dialog's button, because its message view is filled in when the
        // dialog is shown.
        idleUntil { latestDialog()?.findViewById<View>(R.id.button4) != null }
        assertEquals("An account already exists with these details. Please login.",
            latestDialog()!!.findViewById<TextView>(R.id.textView18).text.toString())
        // button4 closes the dialog and returns to sign-in.
        latestDialog()!!.findViewById<View>(R.id.button4).performClick()
        at(R.id.signinFragment)
    }

    @Test
    fun correctTheEmailOnTheOtpScreen() {
        signUp("5550303")
        openSignin()
        login("5550303")
        at(R.id.verificationFragment)
        v<View>(R.id.tv_email).performClick()
        // The e-mail dialog is a fragment under the current screen, so it is found through
        // screenDialog rather than ShadowDialog.
        idleUntil { screenDialog() != null }
        val dialog = screenDialog()!!.requireView()
        dialog.findViewById<EditText>(R.id.et_email).setText("not-an-email")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // Asserted with no wait after the tap, because the format check sets the field error
        // synchronously in the click handler and the dialog stays open.
        assertNotNull(dialog.findViewById<TextInputLayout>(R.id.til_email).error)

        dialog.findViewById<EditText>(R.id.et_email).setText("new@example.com")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // A valid address closes the dialog; the wait ends once no EditEmailDialogFragment with a
        // view is left.
        idleUntil { screenDialog() == null }
        assertEquals("new@example.com", v<TextView>(R.id.tv_email).text.toString())

        enterOtp(backend.server.lastOtp("5550303"))
        at(R.id.pledgeFragment)
        // the e-mail in the verify answer is what the backend stored
        assertEquals("new@example.com", Prefs.getStringValues(activity, "PREF_KEY_USER_EMAIL_ID"))
    }

    /**
     * Looks one level below screen(): fragments held by the current screen's child manager,
     * skipping any without a view, which are not shown.
     */
    private fun screenDialog() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        ?.childFragmentManager?.primaryNavigationFragment?.childFragmentManager?.fragments
        ?.filterIsInstance<EditEmailDialogFragment>()?.firstOrNull { it.view != null }

    @Test
    fun routingAfterTheOtpFollowsPledgeThenCvState() {
        signUp("5550404")
        // A first sign-in of a new account ends on the pledge screen.
        signIn("5550404")
        at(R.id.pledgeFragment)
        v<View>(R.id.btn_accept_pledge).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.addCvFragment }

        // pledge accepted, nothing of the CV yet: the CV alert leads to the add-CV screen
        signIn("5550404")
        idleUntil { alertMessage() != null }
        assertEquals(activity.getString(R.string.your_cv_is_incomplete_please_complete), alertMessage())
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.addCvFragment }

        // part of the CV filled in: the alert leads to the step-by-step CV creation
        post("update_basic_details", backend.server.tokenOf(backend.server.userIdByPhone("5550404")!!), "basic_profile_completion=40")
        signIn("5550404")
        idleUntil { alertMessage() != null }
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // generateSequence pops started intents until the queue is empty, and any stops at the
        // first CVCreateActivity, so intents started before it are consumed on the way.
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == CVCreateActivity::class.java.name } }
    }

    @Test
    fun errorCodes_badOrUnknownPhoneShowsLoginError_wrongOtpShowsAlert() {
        openSignin()
        // a bad phone, then one with no account (told to sign up, none made)
        listOf("12345" to "Please enter a valid phone number.", "5550505" to "No account found for this phone number. Please sign up first.").forEach { (phone, error) ->
            login(phone)
            idleUntil { latestDialog()?.findViewById<View>(R.id.textView18) != null }
            assertEquals(error, latestDialog()!!.findViewById<TextView>(R.id.textView18).text.toString())
            assertEquals(R.id.signinFragment, nav.currentDestination!!.id)
            // Closing the dialog matters: latestDialog would otherwise still match it, and the
            // next pass would read the old error at once.
            latestDialog()!!.findViewById<View>(R.id.button4).performClick()
        }
        assertNull(backend.server.userIdByPhone("5550505"))

        signUp("5550505")
        login("5550505")
        at(R.id.verificationFragment)
        val sent = backend.server.lastOtp("5550505")
        // Picks an OTP that cannot match the one sent: "1111" when "0000" was sent, "0000" in
        // every other case.
        enterOtp(if (sent == "0000") "1111" else "0000")
        idleUntil { alertMessage() != null }
        assertEquals("The OTP is wrong or has expired.", alertMessage())
        // A wrong OTP leaves the user on the verification screen.
        assertEquals(R.id.verificationFragment, nav.currentDestination!!.id)
    }

    /** Sets a user's state through the backend's own API (what other screens of the app send). */
    private fun post(path: String, token: String, form: String) {
        // For path "update_basic_details" the request goes to the backend's base URL followed by
        // "user/update_basic_details".
        val c = URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The token travels in the access_token header; signUp passes an empty one, since no
        // session exists yet.
        c.setRequestProperty("access_token", token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // use closes the stream once the form body is written.
        c.outputStream.use { it.write(form.toByteArray()) }
        // Reading responseCode sends the request; any status other than 200 fails the test.
        assertEquals(200, c.responseCode)
    }
}

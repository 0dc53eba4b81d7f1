/*
 * Drives the app's social sign-in screens under Robolectric against the backend reached through
 * BackendRule. Google and Facebook results are injected as activity results, so neither provider's
 * sign-in UI runs. Each test opens the splash activity in its login mode and waits for the sign-in
 * destination. It then taps a provider icon and follows the navigation graph by polling the
 * current destination and the latest dialog. Calling openSignin again within a test relaunches the
 * app against the same backend state, which is how the tests check that an account is recognised
 * on its next sign-in.
 */
package com.syvitra.social

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.hbb20.CountryCodePicker
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.net.URLStreamHandler

@RunWith(RobolectricTestRunner::class)
class SocialSigninTest {
    /**
     * The tests seed and read backend state through backend.server; its OTPs, user ids and tokens
     * are what the assertions compare against.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Replaced on each openSignin call, so every helper acts on the most recently launched
     * activity.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    private fun openSignin() {
        val app = RuntimeEnvironment.getApplication()
        backend.playServicesVersion()
        // a connected network can reach the internet (Robolectric's default one lacks the capability)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        // The capability is added on this capabilities object's shadow and then set back on the
        // connectivity shadow for the active network, so the app's later queries see it.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra("login", true)).setup().get()
        // Taken from the nav host container and used by at() to compare destination ids.
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
        at(R.id.signinFragment)
    }

    /**
     * The primary navigation fragment is the fragment of the current destination; its view is null
     * until that fragment has created it.
     */
    private fun screen(): View? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        ?.childFragmentManager?.primaryNavigationFragment?.view

    /**
     * Throws a NullPointerException while no destination view exists, so callers first reach a
     * destination through at() or idleUntil.
     */
    private fun <T : View> v(id: Int): T = screen()!!.findViewById(id)

    /**
     * Both conditions are needed: the destination id changes as soon as navigation runs, before
     * the new fragment's view exists, and v() would then find nothing.
     */
    private fun at(dest: Int) = idleUntil { nav.currentDestination?.id == dest && screen() != null }

    /**
     * Only a showing dialog containing button4 counts, which excludes the plain AlertDialog of the
     * second test; ShadowDialog tracks just the latest dialog, so one hidden behind a newer dialog
     * is not found.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.button4) != null }

    /** Taps the Google icon; the sign-in hub (Play services, absent here) hands back [account]. */
    private fun google(account: GoogleSignInAccount) {
        v<View>(R.id.iv_gs).performClick()
        // The icon must have started an activity for result; this takes it off the shadow's queue,
        // and receiveResult answers the request that intent was started with.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    private fun account(id: String, email: String, first: String, last: String) =
        GoogleSignInAccount.zaa(id, "id-token-$id", email, "$first $last", first, last, null, Long.MAX_VALUE, "obf-$id", emptySet())

    @Test
    fun signUpWithGoogleThenSignInAgain() {
        openSignin()
        google(account("g-1", "amal@example.com", "Amal", "Perera"))
        // An unknown google_id makes the backend's login fail with code 480, and the dialog shows
        // that message verbatim.
        idleUntil { dialog() != null }
        assertEquals("This account is not registered yet. Please sign up.", dialog()!!.findViewById<TextView>(R.id.textView18).text.toString())
        dialog()!!.findViewById<View>(R.id.button4).performClick()
        at(R.id.socialSignupFragment)
        assertEquals("amal@example.com", v<EditText>(R.id.et_email).text.toString())
        // The e-mail came from the Google account, so the field is locked; in the Facebook test,
        // where none is given, it stays editable.
        assertFalse(v<EditText>(R.id.et_email).isEnabled)
        assertEquals("Amal", v<EditText>(R.id.et_first_name).text.toString())
        assertEquals("Perera", v<EditText>(R.id.et_last_name).text.toString())

        v<CheckBox>(R.id.cb_tnc).isChecked = true
        v<View>(R.id.btn_signup).performClick()
        // With the terms accepted but no mobile number, the form flags the mobile field and the
        // destination stays the same, as the next line checks.
        idleUntil { v<EditText>(R.id.et_mobile).error != null }
        assertEquals(R.id.socialSignupFragment, nav.currentDestination!!.id)

        v<EditText>(R.id.et_mobile).setText("5550601")
        v<View>(R.id.btn_signup).performClick()
        at(R.id.pledgeFragment)
        // userIdByPhone also matches the bare number without its country code, so the test need
        // not know the picker's code.
        val id = backend.server.userIdByPhone("5550601")!!
        assertEquals(backend.server.tokenOf(id), PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null))

        // signed up, the account is known: its OTP is still to be verified
        openSignin()
        google(account("g-1", "amal@example.com", "Amal", "Perera"))
        at(R.id.verificationFragment)
        // tokenOf is read after the second login, which issued a fresh token, so this checks that
        // the new token replaced the one saved at sign-up.
        assertEquals(backend.server.tokenOf(id), PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null))
        assertEquals("amal@example.com", Prefs.getStringValues(activity, "PREF_KEY_USER_EMAIL_ID"))
    }

    @Test
    fun takenPhoneOffersLogin_knownAccountGoesToPledgeThenCvCheckAndHome() {
        openSignin()
        // an account made earlier with Google (id g-2), its OTP verified
        val cc = URLEncoder.encode(v<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus, "UTF-8")
        post("new_user_signup", "signup_type=2&google_id=g-2&first_name=Nimal&last_name=Silva&email_id=nimal%40example.com&country_code=$cc&phone_number=5550602")
        // Verifying sets otp_verified to 1, so g-2's later sign-in skips the verification screen.
        post("verify_otp", "phone_number=5550602&sms_otp=" + backend.server.lastOtp("5550602"))
        google(account("g-3", "kamal@example.com", "Kamal", "Fernando"))
        idleUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.button4).performClick()
        at(R.id.socialSignupFragment)
        v<EditText>(R.id.et_mobile).setText("5550602")
        v<CheckBox>(R.id.cb_tnc).isChecked = true
        // 5550602 already belongs to g-2's account, so sign-up fails with code 498.
        v<View>(R.id.btn_signup).performClick()
        idleUntil { dialog() != null }
        assertEquals("An account already exists with these details. Please login.", dialog()!!.findViewById<TextView>(R.id.textView18).text.toString())
        dialog()!!.findViewById<View>(R.id.button4).performClick()
        at(R.id.signinFragment)

        google(account("g-2", "nimal@example.com", "Nimal", "Silva"))
        // g-2 is verified but has not accepted the pledge yet.
        at(R.id.pledgeFragment)
        v<View>(R.id.btn_accept_pledge).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.addCvFragment }

        // pledge accepted, no CV yet: the CV alert; "cancel" goes on to the home screen
        openSignin()
        google(account("g-2", "nimal@example.com", "Nimal", "Silva"))
        // The CV prompt is a plain AlertDialog, not the message dialog that dialog() looks for.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // generateSequence drains started activities until none is left, so the check passes if
        // HomeActivity is anywhere among them; every entry it reads is consumed.
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == HomeActivity::class.java.name } }
    }

    /** Taps the Facebook icon; Facebook's login (not run here) hands back a token for the account [id]. */
    private fun facebook(id: String, first: String, last: String) {
        v<View>(R.id.iv_fb).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The LoginClient.Request sent with the login is read back so that the result is built for
        // that same request.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
        // "token-<id>" is the token the test registers with facebookAccount, so the backend's
        // Graph "me" lookup finds this account.
        val token = AccessToken("token-$id", FacebookSdk.getApplicationId(), id, listOf("public_profile", "email"), null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        Profile.setCurrentProfile(Profile(id, first, null, last, "$first $last", null))
        // The result goes under the extra key from which the SDK's login fragment reads its
        // outcome.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
    }

    /**
     * Facebook's Graph host can't be reached here: the SDK's requests to it go to the backend stand-in
     * (JVM-wide, set once) through a connection that takes a chunked GET, as Android's does.
     */
    private fun routeFacebookGraphToBackend() {
        // Made before the factory is installed, this URL keeps the JVM's built-in https handler;
        // resolving other https URLs against it uses that handler instead of recursing into the
        // factory.
        val https = URL("https://localhost/")
        // A factory can be installed only once per JVM. A later call throws an Error that
        // runCatching swallows, so later tests keep the first factory. Returning null for other
        // protocols leaves their default handlers in place.
        runCatching { URL.setURLStreamHandlerFactory { p -> if (p != "https") null else object : URLStreamHandler() {
            override fun openConnection(u: URL) = if (u.host != "graph.facebook.com") URL(https, u.toExternalForm()).openConnection()
                else object : HttpURLConnection(u) {
                    // Opened lazily on first use and copying the method set by then, so
                    // setRequestMethod must come before any stream or response call. For example,
                    // /v16.0/me?access_token=token-fb-1 becomes
                    // graph/v16.0/me?access_token=token-fb-1 resolved against the syvitra.api
                    // property.
                    val real by lazy { (URL(URL(System.getProperty("syvitra.api")), "graph" + u.file).openConnection() as HttpURLConnection).also { it.requestMethod = method } }
                    // The real connection connects when a stream or the response code is first
                    // asked for, so these calls do nothing.
                    override fun connect() {}
                    override fun disconnect() {}
                    override fun usingProxy() = false
                    override fun getOutputStream() = real.apply { doOutput = true }.outputStream
                    override fun getResponseCode() = real.responseCode
                    override fun getInputStream() = real.inputStream
                    override fun getErrorStream() = real.errorStream
                }
        } } }
    }

    @Test
    fun signUpWithFacebookWithoutAnEmailThenSignInAgain() {
        routeFacebookGraphToBackend()
        // Registered without an e-mail, so Graph's answer lacks one and the sign-up form leaves
        // the field open.
        backend.server.facebookAccount("token-fb-1", "fb-1", "Sunil Jayasuriya", null)
        openSignin()
        facebook("fb-1", "Sunil", "Jayasuriya")
        idleUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.button4).performClick()
        at(R.id.socialSignupFragment)
        assertTrue(v<EditText>(R.id.et_email).isEnabled)
        assertEquals("Sunil", v<EditText>(R.id.et_first_name).text.toString())
        assertEquals("Jayasuriya", v<EditText>(R.id.et_last_name).text.toString())
        v<EditText>(R.id.et_email).setText("sunil@example.com")
        v<EditText>(R.id.et_mobile).setText("5550603")
        v<CheckBox>(R.id.cb_tnc).isChecked = true
        v<View>(R.id.btn_signup).performClick()
        at(R.id.pledgeFragment)

        openSignin()
        facebook("fb-1", "Sunil", "Jayasuriya")
        // As with Google, social sign-up leaves the OTP unverified.
        at(R.id.verificationFragment)
        assertEquals(backend.server.tokenOf(backend.server.userIdByPhone("5550603")!!), PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null))
        // The e-mail typed into the form is the one stored, although Facebook gave none.
        assertEquals("sunil@example.com", Prefs.getStringValues(activity, "PREF_KEY_USER_EMAIL_ID"))
    }

    /** Sends a form to the backend's own API (what the app's other screens send). */
    private fun post(path: String, form: String) {
        // baseUrl ends in a slash, so this reaches <base>user/<path>.
        val c = URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // Any non-200 status fails the test here, so seeding errors show up before the screens are
        // driven.
        assertEquals(200, c.responseCode)
    }
}

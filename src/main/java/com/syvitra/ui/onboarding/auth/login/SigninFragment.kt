/*
 * Runs the sign-in screen. It accepts a phone number or a Facebook or Google identity, gets an FCM
 * token and a Play Integrity token, and sends a single login request through LoginViewHiltModel.
 * Every login path reaches getFirebaseToken, which calls validation to fill the shared data map;
 * getToken then adds the integrity token and launches userLogin, and the result comes back through
 * the LiveData observers set up in observers(). loginMethod is set by whichever button was tapped,
 * and it decides both how the response is stored (successData or successDataSS) and how errors are
 * shown. A version check runs when the view is created and can block the screen with an update
 * dialog.
 */
package com.syvitra.ui.onboarding.auth.login

import android.app.Activity
import androidx.fragment.app.Fragment
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.data.model.ErrorResponse
import com.syvitra.data.model.UserData
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.LoginViewHiltModel
import com.syvitra.databinding.FragmentSigninBinding
import com.syvitra.extensions.hideKeyboard
import com.syvitra.extensions.safeNavigate
import com.syvitra.extensions.setOnSingleClickListener
import com.syvitra.extensions.visible
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.firebase.MoEFireBaseHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt generates Hilt_SigninFragment as the base class, and that base is what lets networkHandler
 * be injected and the viewModels() delegate be built with Hilt.
 */
@AndroidEntryPoint(Fragment::class)
class SigninFragment : Hilt_SigninFragment() {

    /**
     * Inflated in onCreateView. Every other method reaches views through it, so none of them may
     * run before onCreateView has assigned it.
     */
    internal lateinit var signinBinding: FragmentSigninBinding
    /**
     * These three flags are set only in successDataSS, from the social-login response.
     * checkCVandPersonalityTestStatus and the alert buttons read them afterwards to choose a
     * destination and to fill intent extras.
     */
    private var isCvCompleted = false
    private var isPtCompleted = false
    private var isPreAssessmentTestCompleted = false
    /**
     * Set true when the user accepts the personality-test alert. The _updatePtpopup observer reads
     * it to choose between opening the personality test and opening the home screen.
     */
    private var launchPersonalityTestActivity = false
    private var anyActionPerformed = false
    private lateinit var callbackManager: CallbackManager
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * loginMethodNumber (0), loginMethodFB (1) and loginMethodGoogle (2) match the isSimpleLogin
     * values passed to getFirebaseToken and the login_type strings that validation sends.
     */
    private var loginMethodNumber = 0
    private val loginMethodFB = 1
    private val loginMethodGoogle = 2
    /**
     * Records which button started the current attempt. The observers use it to pick the success
     * handler and the error dialogs, and setMoengageUserAttributes uses it to label the sign-in
     * type.
     */
    private var loginMethod = loginMethodNumber
    /**
     * Profile values from the social provider. They are kept from the provider callback until a
     * possible 480 response, when dialogSignUp passes them on to the social sign-up screen.
     */
    private var fName = ""
    private var lName = ""
    private var facebookId = ""
    private var facebookEmail = ""
    private var googleId = ""
    private var googleEmail = ""
    private var googleName = ""
    private var googlePic = ""
    /**
     * Increased by one before each integrity-token failure and then passed to
     * Utilities.intervalTime. Because it starts at 2, the first failure passes 3, the second
     * passes 4, and so on.
     */
    private var loginHitCounter = 2
    /**
     * Countdown that keeps the login button disabled after an integrity failure. It is replaced on
     * each failure and cancelled in onDestroy.
     */
    private var t: CountDownTimer? = null
    internal val loginViewHiltModel: LoginViewHiltModel by viewModels()

    /**
     * Request body. validation builds it and getToken completes it. It lives on the fragment so
     * the retry button in showInternetConnectionLost can call getToken again with the same fields.
     * Keys are overwritten on each attempt and never cleared.
     */
    val data: MutableMap<String, String> = mutableMapOf()
    /**
     * phoneNumber, countryCode and userId come from the navigation arguments. fromDeeplink becomes
     * true only when a non-empty phone number arrives among them.
     */
    private var phoneNumber = ""
    private var countryCode = ""
    private var userId = ""
    /**
     * Copy of the phone field's text, kept current by the TextWatcher. validation compares it with
     * phoneNumber to decide whether the login still counts as coming from the deep link.
     */
    private var phoneNumberFromET = ""
    private var fromDeeplink = false

    @Inject
    lateinit var networkHandler: NetworkHandler

    companion object {
        private const val RC_SIGN_IN = 9001
        private const val TAG = "SigninFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        signinBinding = FragmentSigninBinding.inflate(inflater)

        //get arguments from deeplink
        val bundle = arguments
        // A missing key falls back to an empty string, so the checks below use isNotEmpty rather
        // than null tests.
        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber", "")
            userId = bundle.getString("userId", "")
            countryCode = bundle.getString("countryCode", "")
        }
        if (phoneNumber.isNotEmpty()) {
            signinBinding.etMobile.setText(phoneNumber)
            // Assigned here directly because the TextWatcher that normally keeps it in sync is
            // only added later, in onViewCreated, after this setText has already run.
            phoneNumberFromET = phoneNumber
            fromDeeplink = true
        }

        // The country code arrives as text such as "+44 "; removing "+" and trimming gives 44.
        // Text that is not a number makes toInt throw, the exception is caught, and the picker
        // keeps its default country.
        try {
            if (countryCode.isNotEmpty()) {
                signinBinding.ccp.setCountryForPhoneCode(countryCode.replace("+", "").trim().toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_client_id))
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // Signing out of Firebase and the Google client on every view creation means each visit to
        // this screen starts with no cached account.
        auth = FirebaseAuth.getInstance()
        signOut()

        // Clears the stored login flag and access token while this screen is shown. successData
        // and successDataSS write a new token after a successful login.
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putBoolean("login", false)
            putString("token", "")
            apply()
        }
        return signinBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signinBinding.etMobile.hint = resources.getString(R.string.mobile_number)

        //setting color for spannable string
        val redSpannable = resources.getString(R.string.sign_up)
        // The colour span starts at the length of the first text, so it covers the joining space
        // and the sign-up text through to the end. For example, a 22-character prefix gives a span
        // from index 22 to the full length.
        val blackSpannable = getString(R.string.don_t_have_an_account)
        val finalString = "$blackSpannable $redSpannable"
        val spannable = SpannableString(finalString)
        spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#00BD5D")),
                blackSpannable.length,
                finalString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        signinBinding.tvSignup.setText(spannable, TextView.BufferType.SPANNABLE)
        // observers() attaches the _version observer before checkVersionApi posts the version
        // request.
        listeners()
        observers()

        //call api for app version check
        checkVersionApi()
    }


    /**
     * Wires every control on the screen. Each of the three login buttons only sets loginMethod and
     * starts its provider's flow, and all three paths end in getFirebaseToken.
     */
    private fun listeners() {
        // The CallbackManager must exist before any Facebook login starts, because
        // onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create()
        signinBinding.fbButton.setPermissions("email", "public_profile")

        // Guest entry. It logs the same "Guest View Jobs" event with screen_name "Login" to
        // MoEngage and AppsFlyer, then opens the job list without signing in.
        signinBinding.tvSkip.setOnClickListener {
            var properties = Properties()
            properties.addAttribute("screen_name", "Login")
            MoEAnalyticsHelper.trackEvent(requireContext(), "Guest View Jobs", properties)

            val map = HashMap<String, Any>()
            map["screen_name"] = "Login"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Guest View Jobs", map)
            findNavController().navigate(R.id.joblistingFragment)
        }

        signinBinding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Any edit clears the red error state and updates phoneNumberFromET.
            override fun afterTextChanged(p0: Editable?) {
                resetAllInputError()
                phoneNumberFromET = p0.toString()
            }
        })

        // Back on this screen finishes the whole activity instead of popping the navigation stack.
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity != null && isAdded) {
                    activity!!.finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        signinBinding.tvSignup.setOnClickListener {
            findNavController().navigate(R.id.action_signinFragment_to_registerFragment)
        }

        // Phone login. The single-click listener guards against a double request, and passing 0
        // selects the phone branch in validation.
        signinBinding.btnLogin.setOnSingleClickListener {
            loginMethod = loginMethodNumber
            getFirebaseToken(0)
        }

        // Google login. The account comes back in signInLauncher.
        signinBinding.ivGs
                .setOnClickListener {
                    loginMethod = loginMethodGoogle
                    signIn()
                }

        // Facebook login. The SDK delivers the result through onActivityResult to callbackManager,
        // which then calls this callback. Only onSuccess continues; cancel and error leave the
        // screen as it was.
        signinBinding.ivFb
                .setOnClickListener {
                    loginMethod = loginMethodFB
                    LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))

                    LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            val profile = Profile.getCurrentProfile()
                            getFacebookProfile(profile, loginResult)
                        }

                        override fun onCancel() {}
                        override fun onError(exception: FacebookException) {

                        }
                    })

                }
    }

    /**
     * Fetches the FCM registration token, saves it under PREF_KEY_FCM_TOKEN, hands it to MoEngage
     * and then continues to validation. isSimpleLogin is 0 for phone, 1 for Facebook and 2 for
     * Google. If the task fails, only a toast is shown and the login stops.
     */
    private fun getFirebaseToken(isSimpleLogin: Int) {
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // The task completes asynchronously, so each step checks isAdded before
                        // using the context of a fragment that may already be detached.
                        if (isAdded) {
                            Toast.makeText(
                                context,
                                getString(R.string.no_internet_connection_found_check_your_connection),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@addOnCompleteListener
                    }
                    // Get new FCM registration token
                    val token = task.result

                    if (isAdded) {
                        Prefs.setStringValues(
                            requireContext(),
                            "PREF_KEY_FCM_TOKEN",
                            token ?: ""
                        )
                        MoEFireBaseHelper.getInstance().passPushToken(requireContext(), token ?: "")
                        validation(isSimpleLogin, token!!)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For a phone login, checks that the field is filled and of a valid length, showing an inline
     * error otherwise. It then fills data with device fields and fields for the login type and
     * calls getToken. Social logins skip the field checks.
     */
    private fun validation(isSimpleLogin: Int, firebaseToken: String) {
        if (isAdded) {
            resetAllInputError()
            // Resources are resolved in the user's saved language, so messages follow the app's
            // language and not the system locale.
            var res = LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            ).resources

            if (isSimpleLogin == 0 && signinBinding.etMobile.text.toString().isEmpty()) {
                setPhoneError(res.getString(R.string.phone_number_required))
                return
            }
            // Length is measured on the raw text, separators included. For example, "12 34" has
            // length 5 and passes, while the number actually sent contains only the digits.
            if (isSimpleLogin == 0 && (signinBinding.etMobile.text.toString().length < 5 || signinBinding.etMobile.text.toString().length > 16)) {
                setPhoneError("${res.getString(R.string.phone_number_should_be_of)} 5-16 ${res.getString(R.string.digit)}")
                return
            }

            data["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
            data["device_id"] = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            // Fixed literals. checkVersionApi also sends 88 and setMoengageUserAttributes also
            // sends "2.7.7", so all of these must change together.
            data["app_version"] = "88"
            data["app_version_code"] = "88"
            data["app_version_name"] = "2.7.7"
            data["device_type"] = "1"
            data["device_token"] = "$firebaseToken"
            data["android_version"] = Build.VERSION.RELEASE.toString()

            // The deep-link user id is sent only while the field still holds the number that came
            // with the link. Editing the number makes the request say "false".
            if (fromDeeplink && phoneNumber == phoneNumberFromET) {
                data["registered_via_deep_link"] = "true"
                data["user_id"] = userId
            } else {
                data["registered_via_deep_link"] = "false"
            }

            // Each branch sets login_type to its own number and blanks the identifiers that belong
            // to the other login methods.
            when (isSimpleLogin) {
                0 -> {
                    //hide keyboard
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(requireActivity().currentFocus?.applicationWindowToken, 0)

                    // Keeps only digits, so "(555) 123-45" becomes "55512345". The country code is
                    // sent separately, taken from the picker.
                    val formattedString = "[^0-9]".toRegex().replace(signinBinding.etMobile.text.toString(), "")
                    data["country_code"] = signinBinding.ccp.selectedCountryCodeWithPlus
                    data["phone_number"] = formattedString
                    data["login_type"] = "0"
                    data["facebook_id"] = ""
                    data["google_id"] = ""
                }

                1 -> {
                    data["password"] = ""
                    data["country_code"] = ""
                    data["phone_number"] = ""
                    data["login_type"] = "1"
                    data["facebook_id"] = facebookId
                    data["google_id"] = ""
                }

                2 -> {
                    data["password"] = ""
                    data["country_code"] = ""
                    data["phone_number"] = ""
                    data["login_type"] = "2"
                    data["facebook_id"] = ""
                    data["google_id"] = googleId
                }
            }
            getToken()
        }
    }

    /**
     * A null or empty message restores the normal border and hides the error text. Any other
     * message shows a red border and the text.
     */
    private fun setPhoneError(errorMessage: String?) {
        if (errorMessage.isNullOrEmpty()) {
            signinBinding.clMobile.background = resources.getDrawable(R.drawable.edittext_black_border_bg)
            signinBinding.tvError.visibility = View.GONE
        } else {
            val res = LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            ).resources
            signinBinding.clMobile.background = res.getDrawable(R.drawable.edittext_red_border_bg)
            signinBinding.tvError.text = errorMessage
            signinBinding.tvError.visibility = View.VISIBLE
        }
    }

    private fun resetAllInputError() {
        setPhoneError(null)
    }

    /**
     * Shows the loader and disables the button while a request is running. stateNoAction undoes
     * both.
     */
    private fun stateAuthenticating() {
        signinBinding.loader.loaderOverlay.visibility = View.VISIBLE
        signinBinding.btnLogin.isEnabled = false
    }

    private fun stateNoAction() {
        signinBinding.loader.loaderOverlay.visibility = View.GONE
        signinBinding.btnLogin.isEnabled = true
    }

    /**
     * Requires validation to have filled data. It asks Play Integrity for a token bound to a fresh
     * nonce; on success it stores the token in data under "g_recaptcha_response" and calls
     * userLogin, whose outcome arrives through _userLogin. With no network it shows the retry
     * dialog instead.
     */
    private fun getToken() {
        if(networkHandler.isNetworkAvailable()) {
            try {
                stateAuthenticating()

                //APP verification with tokens
                val nonce = Utilities.generateNonce(requireContext(), 50)
                val integrityManager: IntegrityManager = IntegrityManagerFactory.create(requireContext())
                // The cloud project number is read from a string resource and must parse as a
                // Long. Otherwise toLong throws, and the catch below resets the screen.
                val integrityTokenResponse: Task<IntegrityTokenResponse> =
                    integrityManager.requestIntegrityToken(
                        IntegrityTokenRequest.builder()
                            .setCloudProjectNumber(getString(R.string.google_cloud_project_number).toLong())
                            .setNonce(nonce)
                            .build()
                    )

                integrityTokenResponse.addOnSuccessListener { response ->
                    val token = response.token()

                    data["g_recaptcha_response"] = token!!

                    // userLogin runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed before it finishes.
                    lifecycleScope.launch {
                        loginViewHiltModel.userLogin(data)
                    }

                }

                // On failure the button stays disabled and a visible countdown runs. Its length in
                // milliseconds comes from Utilities.intervalTime with the increased counter, and
                // onFinish re-enables the button. Any earlier timer is cancelled first, so only
                // one timer drives the label.
                integrityTokenResponse.addOnFailureListener { e ->
                    Timber.e("Error getting token from Google. Google said: ${e.message}")
                    if (isAdded) {
                        val res = LocaleHelper.setLocale(
                            requireContext(),
                            Prefs.getStringValues(requireContext(), "language_name")
                        ).resources

                        signinBinding.loader.loaderOverlay.visibility = View.GONE
                        signinBinding.btnLogin.isEnabled = false
                        signinBinding.timer.visible()
                        loginHitCounter++
                        val time = Utilities.intervalTime(loginHitCounter)
                        t?.cancel()
                        t = object : CountDownTimer(time, 1000) {
                            override fun onTick(p0: Long) {
                                // Shows whole seconds left; for example, 4500 ms remaining shows
                                // 4.
                                signinBinding.timer.text = (p0 / 1000).toString()
                            }

                            override fun onFinish() {
                                signinBinding.timer.visibility = View.GONE
                                signinBinding.btnLogin.isEnabled = true
                            }
                        }.start()

                        Toast.makeText(
                            context,
                            getString(R.string.too_many_requests),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            } catch (e: Exception) {
                // Any exception while building the request, including a failed toLong, hides the
                // loader and re-enables the button.
                stateNoAction()
                e.printStackTrace()
            }
        } else{
            showInternetConnectionLost()
        }
    }

    /**
     * Takes the Facebook id from the current Profile, then asks the Graph API "me" endpoint for
     * the email. If the response has no error, it stores the names, logs out of Facebook and
     * continues with getFirebaseToken(1). A Graph error ends the attempt without any message.
     */
    internal fun getFacebookProfile(profile: Profile?, loginResult: LoginResult) {
        // The !! throws if the SDK has no current Profile when login succeeds.
        facebookId = profile?.id!!
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { obj: JSONObject?, response: GraphResponse? ->
            if (response?.error == null) {
                facebookEmail = obj?.optString("email")!!
                fName = profile?.firstName.toString()
                lName = profile?.lastName.toString()

                // Logging out here makes the next Facebook tap start a fresh login.
                LoginManager.getInstance().logOut()
                getFirebaseToken(1)
            }
        }
        val parameters = Bundle()
        // Fields requested from the Graph API; the callback reads only email from the result.
        parameters.putString("fields", "id,name,email,gender, birthday") // Parameters that you want to get.
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Forwards every activity result to the Facebook CallbackManager. Without this, the
     * FacebookCallback registered in listeners() would never be called.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires. Only RESULT_OK is handled; a cancelled account chooser
     * does nothing.
     */
    val signInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    val account = task.getResult(ApiException::class.java)!!

                    // Calling toString on a null field gives the text "null", so any missing part
                    // of the account is stored as that text.
                    googleId = account.id.toString()
                    googleEmail = account.email.toString()
                    googleName = account.displayName.toString()
                    googlePic = account.photoUrl.toString()
                    fName = account.givenName.toString()
                    lName = account.familyName.toString()
                    // getFirebaseToken works asynchronously, so the Firebase credential sign-in
                    // and signOut below run before the login request is sent. The request itself
                    // uses only the googleId captured above.
                    getFirebaseToken(2)

                    firebaseAuthWithGoogle(account.idToken!!)
                    signOut()


                } catch (e: ApiException) {
                    Timber.e("e.localizedMessage : ${e.localizedMessage}")
                }

            }
        }

    /**
     * Signs the Google id token into Firebase Authentication. The login request does not use the
     * result.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success
                    val user = auth.currentUser
                }
            }
    }


    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        signInLauncher.launch(signInIntent)
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop delivering once the view
     * is destroyed.
     */
    private fun observers() {

        // Version result. The body goes to checkVersion, and the server's
        // fetch_play_intergrity_unique value and show_dst_time flag are saved to Prefs when
        // present.
        loginViewHiltModel._version.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->

                        checkVersion(data)
                    }
                    if (it.data?.data?.fetch_play_intergrity_unique != null) Prefs.setStringValues(
                        requireContext(),
                        "PREF_KEY_NONCE",
                        it.data.data?.fetch_play_intergrity_unique
                    )
                    if (it.data?.data?.show_dst_time != null) Prefs.setBooleanValues(
                        requireContext(),
                        "PREF_KEY_SHOW_TIMEZONE",
                        it.data.data?.show_dst_time
                    )
                }

                Status.ERROR -> {
                    ApiUtil.manageApiErrorR(it?.message ?: "", requireContext(), requireActivity())
                }

                else -> {

                }
            }
        }

        // Login result from getToken. On success, phone logins (loginMethod 0) go to successData
        // and social logins go to successDataSS.
        loginViewHiltModel._userLogin.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    stateNoAction()
                    if (loginMethod == 0) {
                        it.data?.let { data ->
                            successData(data)
                        }
                    } else {
                        it.data?.let { data ->
                            successDataSS(data)
                        }
                    }
                }

                Status.LOADING -> {
                    stateAuthenticating()
                }

                // The error message is expected to be JSON for ErrorResponse. If parsing fails,
                // the raw message goes to ApiUtil.manageApiErrorR.
                Status.ERROR -> {

                    try {
                        var errorResponse = Gson().fromJson(it.message!!, ErrorResponse::class.java) as ErrorResponse

                        // Code 400 shows the server message in both modes, and for social logins
                        // code 480 offers sign-up instead. For example, a Google login that
                        // returns 480 opens dialogSignUp, whose sign-up button navigates with
                        // googleId and googleEmail.
                        if (loginMethod != loginMethodNumber) {
                            when (errorResponse.code) {
                                400 -> {
                                    dialogSSError(errorResponse.message)
                                }

                                480 -> {
                                    dialogSignUp(errorResponse.message)
                                }

                                else -> {
                                    ApiUtil.manageApiErrorR(it?.message ?: "", requireContext(), requireActivity())
                                }
                            }
                        } else {
                            if (errorResponse.code == 400) {
                                dialogSSError(errorResponse.message)
                            } else {
                                ApiUtil.manageApiErrorR(it?.message ?: "", requireContext(), requireActivity())
                            }
                        }
                    } catch (ex: Exception) {
                        ApiUtil.manageApiErrorR(it?.message ?: "", requireContext(), requireActivity())
                    }

                    // Runs after whichever dialog was chosen, so the loader is hidden and the
                    // button re-enabled in every error case.
                    stateNoAction()
                }
                else -> {}
            }
        }

        // Result of callUpdatePtPopUpApi. On success it opens the personality test or the home
        // screen, depending on launchPersonalityTestActivity.
        loginViewHiltModel._updatePtpopup.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    if (launchPersonalityTestActivity) {
                        launchPersonalityTestActivity()
                    } else {
                        NavigationUtils.callHomeActivity(requireActivity())
                    }
                }

                Status.ERROR -> {
                    ApiUtil.manageApiErrorR(it?.message ?: "", requireContext(), requireActivity())
                }
                else -> {}
            }

        }
    }


    /**
     * Reuses the sign-up dialog layout as a single-button message. The cancel button and the image
     * are hidden, and the remaining button reads OK and only dismisses the dialog.
     */
    private fun dialogSSError(message: String?) {
        val builder = Dialog(requireContext())
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setCancelable(false)
        builder.setContentView(R.layout.dialog_signup)

        val btnSignup: Button = builder.findViewById(R.id.button4)
        val btnCancel: Button = builder.findViewById(R.id.button5)
        val imageView36: ImageView = builder.findViewById(R.id.imageView67)
        val textView39: TextView = builder.findViewById(R.id.textView18)
        textView39.text = message

        var res = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources
        btnSignup.text = res.getString(R.string.ok)

        btnCancel.visibility = View.GONE
        imageView36.visibility = View.GONE


        btnCancel.setOnClickListener {
            builder.dismiss()
        }

        btnSignup.setOnClickListener {
            builder.dismiss()
        }

        builder.show()
    }


    /**
     * Dialog that cannot be cancelled. Its sign-up button passes the captured provider id, email
     * and names to the social sign-up screen. For a phone login neither branch matches, so the
     * button only dismisses.
     */
    private fun dialogSignUp(msg: String?) {
        val builder = Dialog(requireContext())
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setCancelable(false)
        builder.setContentView(R.layout.dialog_signup)

        val btnSignup: Button = builder.findViewById(R.id.button4)
        val btnCancel: Button = builder.findViewById(R.id.button5)
        val imageView36: ImageView = builder.findViewById(R.id.imageView67)
        val textView39: TextView = builder.findViewById(R.id.textView18)
        textView39.text = msg

        var res = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources
        btnSignup.text = res.getString(R.string.sign_up)
        btnCancel.text = res.getString(R.string.cancel)

        imageView36.visibility = View.GONE


        btnCancel.setOnClickListener {
            builder.dismiss()
        }

        btnSignup.setOnClickListener {
            builder.dismiss()


            when (loginMethod) {
                loginMethodFB -> {
                    val bundle = bundleOf("facebookId" to facebookId, "email" to facebookEmail, "fName" to fName, "lName" to lName)
                    findNavController()
                        .safeNavigate(R.id.action_signinFragment_to_socialSignupFragment, bundle)
                }

                loginMethodGoogle -> {
                    val bundle = bundleOf("googleId" to googleId, "email" to googleEmail, "fName" to fName, "lName" to lName)
                    findNavController()
                        .safeNavigate(R.id.action_signinFragment_to_socialSignupFragment, bundle)
                }
            }
        }

        builder.show()
    }

    /**
     * finishAffinity closes the activities in this task, so back cannot return to the login
     * screen.
     */
    private fun launchProfileSetupActivity() {
        startActivity(CVCreateActivity.getStartIntent(requireContext(), "SigninFragment"))
        requireActivity().finishAffinity()
    }

    private fun launchPersonalityTestActivity() {
        startActivity(PersonalityTest.getStartIntent(requireContext(), "SigninFragment"))
        requireActivity().finishAffinity()
    }

    /**
     * Sends device type "1" and app version 88. Without a network nothing is sent, so no update
     * dialog can appear on this visit.
     */
    private fun checkVersionApi() {
        lifecycleScope.launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("device_type", "1")
            jsonObject.addProperty(
                "app_version",
                88
            )
            if(networkHandler.isNetworkAvailable()) {
                loginViewHiltModel.checkVersion(jsonObject)
            }
        }
    }

    /**
     * Called from onCreateView and after a Google sign-in. Both auth and googleSignInClient must
     * already be assigned, which onCreateView does before its call.
     */
    private fun signOut() {
        // Firebase sign out
        auth.signOut()

        // Google sign out
        googleSignInClient.signOut()
    }

    /**
     * critical 1 shows a forced update dialog. Otherwise, version_upgrade 1 shows the optional
     * dialog, but only while the stored "normalUpdateShown" is 0. data.data!! throws if the body
     * has no data.
     */
    private fun checkVersion(data: VersionCheck) {
        //check version
        Timber.e("data.data.version_upgrade : ${data.data!!.version_upgrade}")
        if (data.data!!.critical == 1) {
            var res = LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            ).resources
            // The forced dialog cannot be dismissed with back or an outside tap. Its only button
            // opens the store listing and finishes the activity.
            lateinit var dialog: AlertDialog
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(res.getString(R.string.alert_app_update_title))
            builder.setMessage(res.getString(R.string.alert_app_update_message))
            builder.setIcon(R.drawable.round_app_icon)
            builder.setPositiveButton(res.getString(R.string.alert_positive_button_okay)) { p0, p1 ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.syvitra")
                    )
                )
                requireActivity().finish()
            }
            dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else if (data.data!!.version_upgrade == 1) {

            if (Prefs.getIntValues(
                    requireContext(),
                    "normalUpdateShown"
                ) == 0
            ) versionUpdate()
        }
    }

    /**
     * Optional update dialog. Cancel stores normalUpdateShown = 1, so checkVersion does not offer
     * it again; OK opens the store listing and finishes the activity.
     */
    private fun versionUpdate() {
        var res = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(res.getString(R.string.alert_app_update_title))
        builder.setMessage(res.getString(R.string.alert_app_update_message))
        builder.setIcon(R.drawable.round_app_icon)
        builder.setPositiveButton(res.getString(R.string.alert_positive_button_okay)) { p0, p1 ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.syvitra")
                )
            )
            requireActivity().finish()
        }
        builder.setNegativeButton(res.getString(R.string.alert_negative_button_cancel)) { _, _ ->
            Prefs.setIntValues(requireContext(), "normalUpdateShown", 1)
        }
        dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Handles success for a phone login. Name, last name and token go through the default
     * preferences editor, profile and subscription values go through Prefs, and analytics are
     * logged before navigating. Unlike successDataSS, it does not set "login" to true.
     */
    private fun successData(data: UserData) {
        anyActionPerformed = true
        requireContext().hideKeyboard(signinBinding.etMobile)
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putString("name", data.data!!.first_name)
            putString("lastname", data.data!!.last_name)
            putString("token", data.data!!.access_token)
            apply()
        }
        Prefs.setStringValues(
            requireContext(),
            "PREF_KEY_USER_EMAIL_ID",
            data.data!!.email_id ?: ""
        )
        if (data.data.mobile_number != null) {
            Prefs.setStringValues(
                requireContext(),
                "mobile_number", data.data.mobile_number
            )
        }
        if (data.data.country_living_in_id != null) {
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_COUNTRYLIVINGIN", data.data.country_living_in_id.toString()
            )
        }

        // Phone and code are taken from the screen's field and picker, not from the response.
        Prefs.setStringValues(
            requireContext(),
            "phone", signinBinding.etMobile.text.toString().trim()
        )
        Prefs.setStringValues(
            requireContext(),
            "code",
            signinBinding.ccp.selectedCountryCodeWithPlus
        )
        Prefs.setStringValues(requireContext(), "id", data.data.user_id.toString())
        Prefs.setStringValues(
            requireContext(),
            "resumeUploadCount",
            data.data.resume_upload_count.toString()
        )
        Prefs.setStringValues(
            requireContext(),
            "PREF_KEY_BASICPROFILECOMPLETION",
            data.data?.basic_profile_completion.toString()
        )
        Prefs.setStringValues(
            requireContext(),
            "PREF_KEY_EDUCATIONCOMPLETION",
            data.data.education_profile_completion.toString()
        )
        Prefs.setStringValues(
            requireContext(),
            "PREF_KEY_WORKCOMPLETION",
            data.data.work_profile_completion.toString()
        )
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_SUBSCRIBED",
            data.data.is_subscribed
        )
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_FREE_TRIAL",
            data.data.is_free_trial
        )
        // Optional values are written only when present, so a value stored earlier stays in place
        // when the server leaves it out.
        data.data.days_left?.let { Prefs.setStringValues(requireContext(), "Free Trial Days", it) }
        data.data.membership_status?.let { Prefs.setStringValues(requireContext(), "MemberShipDays", it) }
        // The time-zone name and code are stored only when timezone_id is present.
        data.data.timezone_id?.let {
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_TIMEZONE", data.data.timezone_name
            )
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_TIMEZONE_ABB", data.data.timezone_code
            )
        }

        var map = HashMap<String, Any?>()
        map["Manual Login"] = ""
        map["Platform"] = "Android"
        map["User Id"] = data.data.user_id
        AppsFlyerLib.getInstance().logEvent(requireContext(), "Manual Login", map)

        //MoEngage set user attributes
        setMoengageUserAttributes(data)
        // These static flags and the SplashActivity fields are read by other screens after
        // navigation, so they must be set before navigating.
        Constants.isFromLogin = true
        Constants.isOTPVarified = data.data.otp_verified

        SplashActivity.webFlow = data.data.web_flow
        SplashActivity.loginViaWebFlowOnce = data.data.login_via_web_flow_once

        SplashActivity.webFlowExpEdu = data.data.web_flow_exp_edu
        // For example, web_flow 1 with login_via_web_flow_once 0 opens the pledge screen. Any
        // other pair, such as 1 and 1, goes to authNav.
        if (data.data.web_flow == 1 && data.data.login_via_web_flow_once == 0) {
            findNavController().navigate(R.id.action_signinFragment_to_pledgeFragment)
        } else {
            findNavController().navigate(R.id.action_signinFragment_to_authNav)
        }
    }


    /**
     * Handles success for a social login. Editor values are committed only by one of the apply()
     * calls in the branches below, while the Prefs writes in between take effect separately. An
     * unverified OTP goes to authNav; otherwise an unaccepted pledge goes to the pledge screen;
     * otherwise "login" is set true and CV and test routing follows.
     */
    private fun successDataSS(data: UserData) {
        anyActionPerformed = true
        requireContext().hideKeyboard(signinBinding.etMobile)
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putString("name", data.data!!.first_name)
            putString("lastname", data.data!!.last_name)
            putString("token", data.data!!.access_token)
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_USER_EMAIL_ID",
                data.data!!.email_id ?: ""
            )
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_USER_PROFILE_PICTURE",
                data.data!!.profile_picture ?: ""
            )

            // Phone and code come from the response here, because no phone field was used.
            Prefs.setStringValues(requireContext(), "phone", data.data!!.phone_number)
            Prefs.setStringValues(requireContext(), "code", data.data!!.country_code)
            Prefs.setStringValues(requireContext(), "id", data.data!!.user_id.toString())

            if (data.data!!.mobile_number != null) {
                Prefs.setStringValues(
                    requireContext(),
                    "mobile_number", data.data!!.mobile_number
                )
            }
            if (data.data!!.country_living_in_id != null) {
                Prefs.setStringValues(
                    requireContext(),
                    "PREF_KEY_COUNTRYLIVINGIN", data.data!!.country_living_in_id.toString()
                )
            }

            Prefs.setStringValues(
                requireContext(),
                "resumeUploadCount",
                data.data!!.resume_upload_count.toString()
            )
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_BASICPROFILECOMPLETION",
                data.data!!.basic_profile_completion.toString()
            )
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_EDUCATIONCOMPLETION",
                data.data!!.education_profile_completion.toString()
            )
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_WORKCOMPLETION",
                data.data!!.work_profile_completion.toString()
            )
            Prefs.setStringValues(
                requireContext(),
                "helloEnglishSecretKey",
                data.data!!.he_secret_key ?: ""
            )
            Prefs.setStringValues(
                requireContext(),
                "helloEnglishPasscode",
                data.data!!.he_passcode ?: ""
            )
            Prefs.setStringValues(
                requireContext(),
                "pre-assessment",
                data.data!!.pre_assessment_test ?: ""
            )
            Prefs.setStringValues(
                requireContext(),
                "mid-assessment",
                data.data!!.mid_assessment_test ?: ""
            )
            Prefs.setStringValues(
                requireContext(),
                "post-assessment",
                data.data!!.post_assessment_test ?: ""
            )
            Prefs.setIntValues(
                requireContext(),
                "PREF_KEY_JOB_MODULE_VISIBILITY",
                data.data!!.job_module
            )
            Prefs.setIntValues(
                requireContext(),
                "PREF_KEY_COURSES_MODULE_VISIBILITY",
                data.data!!.courses_module
            )
            Prefs.setIntValues(
                requireContext(),
                "PREF_KEY_IS_SUBSCRIBED",
                data.data!!.is_subscribed
            )
            Prefs.setIntValues(
                requireContext(),
                "PREF_KEY_IS_FREE_TRIAL",
                data.data!!.is_free_trial
            )
            Prefs.setIntValues(
                requireContext(),
                "PREF_KEY_IS_PLEDGE_ACCEPTED",
                data.data!!.is_pledge
            )
            var map = HashMap<String, Any?>()
            map["Manual Login"] = ""
            map["Platform"] = "Android"
            map["User Id"] = data.data!!.user_id
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Manual Login", map)

            //MoEngage set user attributes
            setMoengageUserAttributes(data)

            data.data!!.days_left?.let { Prefs.setStringValues(requireContext(), "Free Trial Days", it) }
            data.data!!.membership_status?.let {
                Prefs.setStringValues(requireContext(), "MemberShipDays", it)
            }
            // The OTP check is made before the pledge check, so a user with otp_verified 0 and
            // is_pledge 0 goes to authNav.
            if (data.data!!.otp_verified == 0) {
                //MoEngage set user attributes
                MoEAnalyticsHelper.setUserAttribute(
                    requireContext(),
                    "OTP verified",
                    "Not verified"
                )
                apply()
                Constants.isFromLogin = true
                findNavController().navigate(R.id.action_signinFragment_to_authNav)
            } else if (data.data!!.is_pledge == 0) {
                //MoEngage set user attributes
                MoEAnalyticsHelper.setUserAttribute(
                    requireContext(),
                    "Pledge",
                    "Not accepted yet"
                )

                apply()
                findNavController().navigate(R.id.action_signinFragment_to_pledgeFragment)
            } else {
                // Only this branch marks the user as logged in.
                putBoolean("login", true)
                apply()

                // isCvCompleted
                data.data!!.is_cv_completed?.let {
                    if (it == 1) {
                        isCvCompleted = true
                    }
                }


                // isPtCompleted
                data.data!!.is_pt_completed?.let {
                    if (it == 1) {
                        isPtCompleted = true
                    }
                }

                // Any non-empty pre_assessment_test string counts as completed.
                data.data!!.pre_assessment_test?.let {
                    if (it.isNotEmpty()) isPreAssessmentTestCompleted = true
                }

                // The three flags above must be set before this call, because it reads them.
                checkCVandPersonalityTestStatus(data)
            }
        }
    }

    /**
     * Routes by profile state. Example: basic 40, work 0, education 0 with is_cv_completed not 1
     * gives alert value 1 (CV creation). All three at 0 with resume_upload_count 0 gives value 0
     * (add CV screen). All three at 0 with a count of 2 gives value 1. When the CV is settled, an
     * incomplete personality test shows its alert, then a missing pre-assessment opens home with
     * an extra, and otherwise home opens.
     */
    private fun checkCVandPersonalityTestStatus(data: UserData) {
        // CV
        if ((data.data!!.basic_profile_completion != 0 || data.data!!.work_profile_completion != 0 || data.data!!.education_profile_completion != 0) && !isCvCompleted) {
            showIncompleteCVAlert(1)
        } else if (data.data!!.basic_profile_completion == 0 && data.data!!.work_profile_completion == 0 && data.data!!.education_profile_completion == 0 && data.data!!.resume_upload_count == 0) {
            showIncompleteCVAlert(0)
        } else if (data.data!!.basic_profile_completion == 0 && data.data!!.work_profile_completion == 0 && data.data!!.education_profile_completion == 0 && data.data!!.resume_upload_count!! > 0) {
            showIncompleteCVAlert(1)
        } else if (!isPtCompleted) {
            // personality test
            showIncompletePersonalityTestAlert()
        } else {
            // preassessment test
            if (!isPreAssessmentTestCompleted) {
                // pre assessment test
                val preAssessmentIntent = Intent(requireContext(), HomeActivity::class.java)
                // Opens HomeActivity on tab 0 and passes isPreAssessmentTestCompleted, which is
                // false on this path.
                preAssessmentIntent.putExtra(
                    "isPreAssessmentTestCompleted",
                    isPreAssessmentTestCompleted
                )
                preAssessmentIntent.putExtra("KEY_TAB_INDEX", 0)
                startActivity(preAssessmentIntent)
                requireActivity().finishAffinity()
            } else {
                NavigationUtils.callHomeActivity(requireActivity())
            }
        }

    }

    /**
     * 1 -> CV creation flow
     * 0 -> add CV screen
     */
    private fun showIncompleteCVAlert(value: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        var res = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources
        builder.setMessage(res.getString(R.string.your_cv_is_incomplete_please_complete))
            .setPositiveButton(res.getString(R.string.alert_positive_button_okay)) { d, _ ->
                if (value == 1) {

                    // Logs CV_CREATE_CLICKED with the stored user id before opening CV creation.
                    var properties = Properties()
                    properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                    properties.addAttribute("page", "Login")
                    properties.addAttribute("source", "App flow")
                    MoEAnalyticsHelper.trackEvent(requireContext(), "CV_CREATE_CLICKED", properties)
                    launchProfileSetupActivity()
                } else {
                    findNavController().navigate(R.id.action_signinFragment_to_addCvFragment)
                }
            }.setNegativeButton(res.getString(R.string.alert_negative_button_cancel)) { d, _ ->
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.putExtra("isCvCompleted", isCvCompleted)
                // Cancel goes home on tab 0. isShow is false after value 1 and true after value 0.
                if (value == 1) {
                    intent.putExtra("isShow", false)
                } else {
                    intent.putExtra("isShow", true)
                }
                intent.putExtra("KEY_TAB_INDEX", 0)
                startActivity(intent)
                requireActivity().finishAffinity()
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * OK does not open the test directly. It sets launchPersonalityTestActivity and calls the
     * popup API, and the _updatePtpopup observer opens the test once that succeeds. Cancel goes
     * home on tab 0 with isPtCompleted.
     */
    private fun showIncompletePersonalityTestAlert() {
        var res = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setMessage(res.getString(R.string.your_personality_test_is_incomplete_please_complete))
            .setPositiveButton(res.getString(R.string.alert_positive_button_okay)) { _, _ ->
                launchPersonalityTestActivity = true
                callUpdatePtPopUpApi()
            }.setNegativeButton(res.getString(R.string.alert_negative_button_cancel)) { _, _ ->
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.putExtra("isPtCompleted", isPtCompleted)
                intent.putExtra("KEY_TAB_INDEX", 0)
                startActivity(intent)
                requireActivity().finishAffinity()
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Reads the access token from default preferences. successDataSS calls the editor's apply
     * before routing, and apply updates the in-memory preferences at once, so the token is already
     * readable here. A missing or empty token is sent as "".
     */
    private fun callUpdatePtPopUpApi() {

        if(networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                val jsonObject = PreferenceManager.getDefaultSharedPreferences(context)
                var token = ""
                if (jsonObject.getString("token", null)?.isNotEmpty() == true) {
                    token = "${jsonObject.getString("token", null)}"
                }
                val data = mutableMapOf<String, String>()
                data["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                loginViewHiltModel.updatePtPopup(token, data)
            }
        }else{
            var res = LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            ).resources
            Toast.makeText(
                    requireContext(),
                    res.getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Sets MoEngage identity and profile attributes, turning is_subscribed and is_free_trial into
     * false for 0 and true for any other value. It then tracks "Sign In" with signInType chosen by
     * loginMethod (mobile, Fb or google); the social methods also store the provider id as an
     * attribute.
     */
    private fun setMoengageUserAttributes(data: UserData) {
        MoEAnalyticsHelper.setUniqueId(requireContext(), data.data!!.user_id.toString())
        MoEAnalyticsHelper.setFirstName(requireContext(), data.data!!.first_name)
        MoEAnalyticsHelper.setLastName(requireContext(), data.data!!.last_name)
        MoEAnalyticsHelper.setEmailId(requireContext(), data.data!!.email_id)
        // mobile_number is used when present; otherwise phone_number is used.
        if (data.data!!.mobile_number != null) {
            MoEAnalyticsHelper.setMobileNumber(requireContext(), data.data!!.mobile_number)
        } else {
            MoEAnalyticsHelper.setMobileNumber(requireContext(), data.data!!.phone_number)
        }
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "language_id",
            data.data!!.language_id
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "appVersionName",
            "2.7.7"
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Country code",
            data.data!!.country_code
        )
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "User type", "Candidate")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Device type", "Android")
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "nationality",
            data.data!!.nationality_name ?: ""
        )
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "User type", "Candidate")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Created at", data.data!!.created_at ?: "")
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "OTP Expire",
            data.data!!.sms_otp_expire ?: ""
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Updated at",
            data.data!!.updated_at ?: ""
        )
        if (data.data!!.is_subscribed == 0) MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "is_subscribed",
            false
        ) else MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", true)
        if (data.data!!.is_free_trial == 0) MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "is_free_trial",
            false
        ) else MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", true)

        val properties = Properties()
        when (loginMethod) {
            loginMethodNumber -> {
                properties.addAttribute("countryCode", data.data!!.country_code)
                properties.addAttribute("signInType", "mobile")
                properties.addAttribute("mobileNumber", data.data!!.phone_number)
                properties.addAttribute("noAction_pageExit", "No")
            }
            loginMethodFB -> {
                MoEAnalyticsHelper.setUserAttribute(requireContext(), "Facebook Id", facebookId)
                properties.addAttribute("countryCode", data.data!!.country_code)
                properties.addAttribute("signInType", "Fb")
                properties.addAttribute("mobileNumber", data.data!!.phone_number)
                properties.addAttribute("noAction_pageExit", "No")
            }
            loginMethodGoogle -> {
                MoEAnalyticsHelper.setUserAttribute(requireContext(), "Google Id", googleId)
                properties.addAttribute("countryCode", data.data!!.country_code)
                properties.addAttribute("signInType", "google")
                properties.addAttribute("mobileNumber", data.data!!.phone_number)
                properties.addAttribute("noAction_pageExit", "No")
            }
        }
        MoEAnalyticsHelper.trackEvent(requireContext(), "Sign In", properties)
    }

    /**
     * Full-screen dialog that cannot be cancelled. Retry does nothing while still offline; once a
     * network is available it dismisses the dialog and calls getToken again, using data already
     * filled by validation. Exceptions while building the dialog are only printed.
     */
    fun showInternetConnectionLost() {
        try {
            val customDialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            customDialog.setCancelable(false)
            customDialog.setContentView(LayoutInflater.from(requireContext()).inflate(R.layout.internet_connection,null))

            var res = LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            ).resources
            val textView5 = customDialog.findViewById<TextView>(R.id.textView97)
            val textView6 = customDialog.findViewById<TextView>(R.id.textView98)
            val button = customDialog.findViewById<Button>(R.id.button2)

            textView5.text = res.getString(R.string.ooops)
            textView6.text = res.getString(R.string.no_internet_connection_found_check_your_connection)
            button.text = res.getString(R.string.retry)

            button.setOnClickListener {
                if(networkHandler.isNetworkAvailable()){
                    button.disableViewClickForSeconds(false)
                    customDialog.dismiss()
                    getToken()
                }
            }
            customDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the countdown so onTick and onFinish cannot touch the binding after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        t?.cancel()
    }
}

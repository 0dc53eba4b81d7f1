/*
 * Runs the signup screen. It collects name, email, phone and an optional referral code and
 * validates them. It then posts them to the signup view model, but only after an FCM token and a
 * Play Integrity token have been fetched. A submit runs getFirebaseToken, then validation, which
 * fills userDataBody, then getToken, whose integrity success listener calls
 * signupViewModel.userSignup; the _userSignup observer then stores the returned profile, reports
 * analytics and navigates on. The Google and Facebook buttons do not sign up here: they gather the
 * social id and names and navigate with them in a bundle, while arguments carrying such ids
 * prefill the form and set the isFbLogin or isGoogleLogin flag that decides signup_type. A version
 * check also runs when the view is created, and its observer stores the nonce and timezone flag it
 * returns in preferences.
 */
package com.syvitra.ui.onboarding.auth.signup

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.syvitra.R
import com.syvitra.callbacks.TimezoneClickListener
import com.syvitra.data.model.ErrorResponse
import com.syvitra.data.model.TimezoneData
import com.syvitra.data.model.UserData
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.SignupViewModel
import com.syvitra.databinding.FragmentRegisterBinding
import com.syvitra.extensions.hideKeyboard
import com.syvitra.extensions.safeNavigate
import com.syvitra.extensions.visible
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.syvitra.utils.WordUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.firebase.MoEFireBaseHelper

import dagger.hilt.android.AndroidEntryPoint

import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap

import javax.inject.Inject

import timber.log.Timber

/**
 * Hilt injects networkHandler through the Hilt_RegisterFragment base. TimezoneClickListener lets a
 * timezone picker hand its choice back through itemClickListener.
 */
@AndroidEntryPoint(Fragment::class)
class RegisterFragment: Hilt_RegisterFragment(), TimezoneClickListener {

    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException,
     * so listeners, observers and watchers are attached only from onViewCreated onward.
     */
    lateinit var registerBinding: FragmentRegisterBinding
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var callbackManager: CallbackManager
    private lateinit var auth: FirebaseAuth
    /**
     * Set to true only in successData. onDestroy sends the no-action exit event only while it is
     * still false, so leaving without a successful signup is what triggers that event.
     */
    private var anyActionPerformed: Boolean = false
    /**
     * These two flags pick the signup type in validation and the analytics labels in
     * setMoengageUserAttributes. isFbLogin is checked first, and when both are false the signup
     * counts as a phone-number signup.
     */
    private var isFbLogin = false
    private var isGoogleLogin = false
    private val signupViewModel: SignupViewModel by viewModels()
    /**
     * Retry countdown started after an integrity-token failure. The previous one is cancelled
     * before it is replaced, and onDestroy cancels it too.
     */
    private var t: CountDownTimer? = null
    /**
     * Gates both the version check and the signup request. When it reports no network, neither
     * request starts and no message is shown.
     */
    @Inject lateinit var networkHandler: NetworkHandler
    /**
     * Social ids and emails come either from this fragment's arguments or from a completed Google
     * or Facebook sign-in. validation copies them into facebook_id and google_id.
     */
    private var facebookId = ""
    private var facebookEmail = ""
    private var googleId = ""
    private var googleEmail = ""
    private var googleName = ""
    private var googlePic = ""
    /**
     * Written only by itemClickListener.
     */
    private var timezoneId = ""
    private var fName = ""
    private var lName = ""
    /**
     * Incremented before every integrity-token failure and passed to Utilities.intervalTime to get
     * the countdown length in milliseconds. Starting at 2, the first failure asks for interval 3
     * and the second for 4. Nothing in this class resets it.
     */
    private var loginHitCounter = 2
    /**
     * Kept for the fragment's lifetime and filled again on every submit. Each key is overwritten;
     * referral_code and package_id are removed when the referral field is empty.
     */
    private val userDataBody = LinkedHashMap<String, String>()

    /**
     * Builds the Google sign-in client and the Facebook callback manager, and clears any Firebase
     * user and Google account still signed in. It then prefills the form from the arguments when
     * they carry a social id. The Facebook id is checked first, so arguments with both ids are
     * treated as a Facebook signup.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        registerBinding = FragmentRegisterBinding.inflate(inflater)

        /**** Google Login  */
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_client_id))
            .requestEmail()
            .build()

        // requestIdToken on the options above is what makes account.idToken available in
        // onActivityResult. Without it the id token would be null and the non-null assertion there
        // would throw.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        auth = FirebaseAuth.getInstance()

        // Initialize Facebook Login
        callbackManager = CallbackManager.Factory.create()

        // Sign out
        signOut()

        // getString with a default of "" yields "" for a missing key, so the non-null assertions
        // below hold for absent email or name keys. A key explicitly stored as null would still
        // make them throw.
        if (!arguments?.getString("facebookId", "").isNullOrEmpty()) {
            facebookId = arguments?.getString("facebookId", "")!!
            facebookEmail = arguments?.getString("email", "")!!
            isGoogleLogin = false
            isFbLogin = true
            setData(facebookEmail, arguments?.getString("fName", "")!!, arguments?.getString("lName", "")!!)
        } else if (!arguments?.getString("googleId", "").isNullOrEmpty()) {
            googleId = arguments?.getString("googleId", "")!!
            googleEmail = arguments?.getString("email", "")!!
            isGoogleLogin = true
            isFbLogin = false
            setData(googleEmail, arguments?.getString("fName", "")!!, arguments?.getString("lName", "")!!)
        }

        return registerBinding.root
    }

    /**
     * Builds the terms-of-use sentence with a clickable, coloured link. It then wires up clicks,
     * LiveData observers and field watchers, and starts the version check. The observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = resources.getString(R.string.i_agree_to_syvitra_s) + " "
        val link = resources.getString(R.string.terms_signup)
        // The link spans run from text.length to the full length, so only the link words are
        // coloured and tappable. For example, a 13-character lead text and a 5-character link give
        // a span over characters 13 to 18.
        val spannableString = SpannableString(text + link)
        val terms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Resources are re-created for the language stored under language_name, so the web
                // page title follows the in-app language rather than the context's own locale.
                val resources = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
                startActivity(WebPageActivity.getStartIntent(requireContext(), resources.getString(R.string.terms_of_use), "https://www.jobportal.example/terms-and-conditions/", comingFrom = "RegisterFragment"))
            }
        }
        spannableString.setSpan(terms, text.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#00BD5D"))
        spannableString.setSpan(colorSpan, text.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val cbText: TextView = registerBinding.cbTv
        cbText.setText(spannableString, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        cbText.movementMethod = LinkMovementMethod.getInstance()

        listeners()
        observers()
        textwatchers()
        checkVersionApi()
    }

    override fun onResume() {
        super.onResume()
        if (Constants.isTnCAccepted) registerBinding.cbTnc.isChecked = true
        // The flag is read once and then cleared, so the box is checked by it only on the first
        // resume after it was set; any later resume keeps the state the box already has.
        Constants.isTnCAccepted = false
    }

    private fun listeners() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While the view
        // exists, back navigates up the nav graph instead of taking the activity's default back
        // action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        /****** Click event on skip button */
        registerBinding.tvSkip.setOnClickListener {
            // Skipping sign-up logs the same "Guest View Jobs" event to both MoEngage and
            // AppsFlyer and then opens job listing without creating an account.
            val p = Properties()
            p.addAttribute("screen_name", "Signup")
            MoEHelper.getInstance(requireContext()).trackEvent("Guest View Jobs", p)

            val eventValues: MutableMap<String, Any?> = HashMap()
            eventValues["screen_name"] = "Signup"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Guest View Jobs", eventValues)

            findNavController().navigate(R.id.joblistingFragment)
        }

        /****** Click event on signup button */
        registerBinding.btnSignup.setOnClickListener {
            requireContext().hideKeyboard(registerBinding.btnSignup)
            // Validation and the signup request run only after an FCM token comes back; if
            // fetching the token fails, the failure is logged and a generic error is shown.
            getFirebaseToken()
        }

        /****** Already a member     */
        registerBinding.tvLogin.setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_signinFragment)
        }

        /****** Google SignIn Button     */
        registerBinding.ivGs.setOnClickListener {
            signIn()
        }

        /****** Facebook SignIn Button     */
        registerBinding.ivFb.setOnClickListener {
            // The Facebook result is delivered through onActivityResult, which forwards it to
            // callbackManager. The callback is registered again on each tap. Cancel and error are
            // ignored, so the screen simply stays as it was.
            LoginManager.getInstance().logInWithReadPermissions(this@RegisterFragment, Arrays.asList("public_profile", "email"))
            // Callback registration
            LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val profile = Profile.getCurrentProfile()
                    getFacebookProfile(profile, loginResult)
                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                }
            })
        }
    }

    /**
     * Requires a non-null profile. Its id is read before the Graph request, and the first and last
     * names are read inside the callback. On success it logs out of Facebook and navigates to the
     * social signup destination with the id, email and names in a bundle.
     */
    fun getFacebookProfile(profile: Profile?, result: LoginResult) {
        facebookId = profile?.id!!
        val request = GraphRequest.newMeRequest(result.accessToken) { `object`, response ->
            if (response?.error == null) {
                var email: String? = null
                if (`object` != null)
                    // optString returns an empty string when the email field is absent. So email
                    // is null only when the response object itself is null, and in that case the
                    // assertion below throws.
                    email = `object`.optString("email")
                `object`?.optString("name")
                `object`?.optString("user_birthday")

                fName = profile!!.firstName.toString()
                lName = profile.lastName.toString()
                facebookEmail = email!!
                isFbLogin = true

                // The Facebook session is ended once its data has been copied, so the next tap
                // starts a fresh login.
                LoginManager.getInstance().logOut()

                val bundle = bundleOf("facebookId" to facebookId, "email" to facebookEmail, "fName" to fName, "lName" to lName)
                findNavController().safeNavigate(R.id.action_registerFragment_to_socialSignupFragment, bundle)
            }
        }
        val parameters = Bundle()
        // The Graph API returns only the fields named in this list.
        parameters.putString("fields", "id,name,email,gender, birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Sends device type "1" and app version 88 for the version check. When offline the check is
     * skipped silently, so no update dialog appears.
     */
    private fun checkVersionApi() {
        val versionCheck = JsonObject().apply {
            addProperty("device_type", "1")
            addProperty("app_version", 88)
        }

        if (networkHandler.isNetworkAvailable()) {
            signupViewModel.checkVersion(versionCheck)
        }
    }

    private fun observers() {
        signupViewModel._version.observe(viewLifecycleOwner) { resource ->
            when(resource?.status) {
                Status.SUCCESS -> {
                    if (resource.data != null) {
                        // critical is checked before version_upgrade in checkVersion, so a
                        // response with both set shows only the critical handling.
                        checkVersion(resource.data!!)
                    }
                    // Only non-null values are stored, so an earlier nonce or timezone flag in
                    // preferences survives a response that omits them.
                    if (resource.data?.data?.fetch_play_intergrity_unique != null) {
                        Prefs.setStringValues(requireContext(), "PREF_KEY_NONCE", resource.data.data.fetch_play_intergrity_unique)
                    }
                    if (resource.data?.data?.show_dst_time != null) {
                        Prefs.setBooleanValues(requireContext(), "PREF_KEY_SHOW_TIMEZONE", resource.data.data.show_dst_time)
                    }
                }
                Status.ERROR -> {
                    // A null message is passed on as an empty string.
                    ApiUtil.manageApiErrorR(resource.message ?: "", requireContext(), requireActivity())
                }
                else -> {}
            }
        }

        // Drives the loader overlay. LOADING shows it, and both SUCCESS and ERROR hide it. ERROR
        // also re-enables the signup button that getToken disabled, so the user can submit again.
        signupViewModel._userSignup.observe(viewLifecycleOwner) { resource ->
            when(resource?.status) {
                Status.SUCCESS -> {
                    registerBinding.loader.loaderOverlay.visibility = View.GONE
                    if (resource.data != null) {
                        successData(resource.data!!)
                    }
                }
                Status.LOADING -> {
                    registerBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    registerBinding.loader.loaderOverlay.visibility = View.GONE
                    registerBinding.btnSignup.isEnabled = true
                    try {
                        // The error message is expected to be an ErrorResponse in JSON form. Code
                        // 498 opens the login dialog and any other code shows the server message
                        // as a toast. A message that cannot be parsed, including null, falls into
                        // the catch and shows the generic error.
                        val errorResponse = Gson().fromJson(resource.message, ErrorResponse::class.java)
                        if (errorResponse.code == 498)
                            dialogSignUp(errorResponse.message.toString())
                        else
                            Toast.makeText(requireContext(), errorResponse.message, Toast.LENGTH_SHORT).show()

                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), this.resources.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Marks the screen as acted on and stores the new account's values. The name, last name and
     * access token go to the default shared preferences, and the rest go through Prefs. It then
     * logs the AppsFlyer sign-up event, sets MoEngage attributes, clears Constants.isFromLogin and
     * moves to the authenticated nav graph.
     */
    private fun successData(data: UserData) {
        anyActionPerformed = true
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putString("name", data.data.first_name)
        editor.putString("lastname", data.data.last_name)
        editor.putString("token", data.data.access_token)
        editor.apply()
        // toString on a null field stores the text "null", whereas the fields further down that
        // use ?: "" store an empty string instead.
        Prefs.setStringValues(requireContext(), "phone", data.data.phone_number.toString())
        Prefs.setStringValues(requireContext(), "code", data.data.country_code.toString())
        Prefs.setStringValues(requireContext(), "id", data.data.user_id.toString())
        Prefs.setStringValues(requireContext(), "resumeUploadCount", data.data.resume_upload_count.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_BASICPROFILECOMPLETION", data.data.basic_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_EDUCATIONCOMPLETION", data.data.education_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_WORKCOMPLETION", data.data.work_profile_completion.toString())
        // These two values are written only when present, so a null leaves whatever was stored
        // before.
        if (data.data.mobile_number != null)
            Prefs.setStringValues(requireContext(), "mobile_number", data.data.mobile_number)
        if (data.data.country_living_in_id != null)
            Prefs.setStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN", data.data.country_living_in_id.toString())
        Prefs.setStringValues(requireContext(), "helloEnglishSecretKey", data.data.he_secret_key ?: "")
        Prefs.setStringValues(requireContext(), "helloEnglishPasscode", data.data.he_passcode ?: "")
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID", data.data.email_id ?: "")
        Prefs.setIntValues(requireContext(), "PREF_KEY_JOB_MODULE_VISIBILITY", data.data.job_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_COURSES_MODULE_VISIBILITY", data.data.courses_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED", data.data.is_subscribed)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_FREE_TRIAL", data.data.is_free_trial)

        val eventValues: MutableMap<String, Any?> = HashMap()
        eventValues["Sign up"] = "Yes"
        eventValues["Platform"] = "Android"
        eventValues["User Id"] = data.data.user_id
        // Both listener outcomes are ignored. Navigation below does not wait for the event to be
        // sent.
        AppsFlyerLib.getInstance().logEvent(requireContext(), "Sign up", eventValues, object : AppsFlyerRequestListener {
            override fun onSuccess() {
            }

            override fun onError(code: Int, message: String) {
            }
        })

        setMoengageUserAttributes(data)
        Constants.isFromLogin = false
        findNavController().navigate(R.id.action_registerFragment_to_authNav)
    }

    /**
     * Identifies the MoEngage user by user_id and sets profile attributes. The stored number is
     * mobile_number when present, else phone_number. It then tracks a "Sign Up" event whose signup
     * type depends on which social flag is set.
     */
    private fun setMoengageUserAttributes(data: UserData) {
        MoEHelper.getInstance(requireContext()).setUniqueId(data.data.user_id.toString())
        MoEHelper.getInstance(requireContext()).setFirstName(data.data.first_name)
        MoEHelper.getInstance(requireContext()).setLastName(data.data.last_name)
        MoEHelper.getInstance(requireContext()).setEmail(data.data.email_id)
        if (data.data.mobile_number != null)
            MoEHelper.getInstance(requireContext()).setNumber(data.data.mobile_number.toString())
        else
            MoEHelper.getInstance(requireContext()).setNumber(data.data.phone_number.toString())
        MoEHelper.getInstance(requireContext()).setUserAttribute("language_id", data.data.language_id)
        MoEHelper.getInstance(requireContext()).setUserAttribute("appVersionName", "2.7.7")
        MoEHelper.getInstance(requireContext()).setUserAttribute("Country code", data.data.country_code)
        MoEHelper.getInstance(requireContext()).setUserAttribute("User type", "Candidate")
        MoEHelper.getInstance(requireContext()).setUserAttribute("Device type", "Android")
        MoEHelper.getInstance(requireContext()).setUserAttribute("Pledge", "Not accepted yet")
        MoEHelper.getInstance(requireContext()).setUserAttribute("Created at", data.data.created_at ?: "")
        MoEHelper.getInstance(requireContext()).setUserAttribute("OTP Expire", data.data.sms_otp_expire ?: "")
        // isFbLogin is checked first, and when neither flag is set the attribute is "Phone
        // number".
        if (isFbLogin) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("Facebook Id", facebookId)
            MoEHelper.getInstance(requireContext()).setUserAttribute("Sign up type", "Facebook")
        } else if (isGoogleLogin) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("Google Id", googleId)
            MoEHelper.getInstance(requireContext()).setUserAttribute("Sign up type", "Google")
        } else
            MoEHelper.getInstance(requireContext()).setUserAttribute("Sign up type", "Phone number")

        val p = Properties()
        p.addAttribute("firstName", data.data.first_name)
        p.addAttribute("lastName", data.data.last_name)
        p.addAttribute("email", data.data.email_id)
        p.addAttribute("acceptTnC", true)
        p.addAttribute("countryCode", data.data.country_code)
        if (isFbLogin) {
            p.addAttribute("signUpType", "Fb")
        } else if (isGoogleLogin) {
            p.addAttribute("signUpType", "google")
        } else {
            p.addAttribute("signUpType", "mobile")
        }
        p.addAttribute("mobileNumber", data.data.phone_number)
        p.addAttribute("noAction_pageExit", "No")
        MoEHelper.getInstance(requireContext()).trackEvent("Sign Up", p)

        // The referral field is read again here at success time. A non-empty value also records a
        // coupon subscription with SubscriptionId 0 and marks the user subscribed, in line with
        // the package_id "0" that validation sends with a referral code.
        if (registerBinding.etReferral.text.toString().trim().isNotEmpty()) {
            val p1 = Properties()
            p1.addAttribute("SubscriptionName", "Coupon")
            p1.addAttribute("SubscriptionId", 0)
            p1.addAttribute("mode_of_payment", "Coupon")
            p1.addAttribute("is_renew", false)
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed", true)
            MoEHelper.getInstance(requireContext()).trackEvent("Candidate subscription", p1)
        }
    }

    /**
     * Shows a non-cancellable dialog with the server's 498 message. Only the login button and the
     * image close it, since the second button is hidden. The login button navigates to sign-in and
     * just prints any navigation exception.
     */
    private fun dialogSignUp(message: String) {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_signup)
        val yesBtn = dialog.findViewById(R.id.button4) as Button
        val noBtn = dialog.findViewById(R.id.button5) as Button
        val img = dialog.findViewById(R.id.imageView67) as ImageView
        dialog.findViewById<TextView>(R.id.textView18).text = message

        val resources = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        yesBtn.text = resources.getString(R.string.login)
        noBtn.text = resources.getString(R.string.cancel)

        noBtn.visibility = View.GONE

        // Tapping the image clears the mobile number field before closing, so the rejected number
        // is not resubmitted unchanged.
        img.setOnClickListener {
            registerBinding.etMobile.setText("")
            dialog.dismiss()
        }

        yesBtn.setOnClickListener {
            dialog.dismiss()
            try {
                findNavController().navigate(R.id.signinFragment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        dialog.show()
    }

    //Text Watchers
    private fun textwatchers() {
        // The returned context is discarded, so this line matters only for whatever setLocale
        // changes as a side effect.
        LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))

        registerBinding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Clears the field error and applies WordUtil.capitalize as the user types. setText
            // re-enters this watcher, and the inequality check ends that loop once the text is
            // already in capitalized form. The selection is then moved to the end because setText
            // resets the cursor.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registerBinding.tilFname.error = null
                try {
                    val firstNameNew = WordUtil.capitalize("" + registerBinding.etFirstName.text)
                    if (firstNameNew != "" + registerBinding.etFirstName.text) {
                        registerBinding.etFirstName.setText(firstNameNew)
                        registerBinding.etFirstName.text?.let { registerBinding.etFirstName.setSelection(it.length) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        registerBinding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Same capitalization loop guard and cursor handling as the first-name watcher,
            // applied to the last name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registerBinding.tilLname.error = null
                try {
                    val lastNameNew = WordUtil.capitalize("" + registerBinding.etLastName.text)
                    if (lastNameNew != "" + registerBinding.etLastName.text) {
                        registerBinding.etLastName.setText(lastNameNew)
                        registerBinding.etLastName.text?.let { registerBinding.etLastName.setSelection(it.length) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        registerBinding.etEmail.addTextChangedListener(object : TextWatcher {
            // Typing in the email field clears its error. No reformatting is done.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registerBinding.tilEmail.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        registerBinding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * critical == 1 takes precedence and hands the whole response to Utilities.checkVersion.
     * Otherwise version_upgrade == 1 shows the optional update dialog, and any other values do
     * nothing.
     */
    private fun checkVersion(version: VersionCheck) {
        if (version.data.critical == 1) {
            Utilities.checkVersion(version, requireContext(), requireActivity())
        } else if (version.data.version_upgrade == 1){
            Utilities.showUpdateVersionDialog(requireContext(), requireActivity())
        }
    }

    /**
     * The listener can fire after the fragment is detached, so isAdded is checked before
     * requireContext is used. On the failure path the toast is skipped when the fragment is
     * detached.
     */
    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e("Fetching FCM registration token failed : " + task.exception)
                if (isAdded) Toast.makeText(requireContext(), resources.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val firebaseToken = task.result
            Timber.d("firebaseToken received")

            if (!isAdded) return@OnCompleteListener

            // The token is stored and passed to MoEngage before validation runs. Both therefore
            // happen even when validation then rejects the form.
            Prefs.setStringValues(requireContext(), "PREF_KEY_FCM_TOKEN", firebaseToken ?: "")
            MoEFireBaseHelper.getInstance().passPushToken(requireContext(), firebaseToken ?: "")
            validation(firebaseToken!!)
        })
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one error at a
     * time. Name lengths are measured before trimming, while the values sent are trimmed. For
     * example, " A " has length 3 and passes, but "A" is sent. On success it fills userDataBody
     * and calls getToken.
     */
    private fun validation(firebaseToken: String) {
        val resources = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        val referralCode = registerBinding.etReferral.text.toString().trim()

        if (registerBinding.etFirstName.text.toString().isEmpty()) {
            registerBinding.tilFname.error = resources.getString(R.string.first_name_required)
            registerBinding.etFirstName.requestFocus()
            registerBinding.etFirstName.isCursorVisible = true
            return
        } else if (registerBinding.etFirstName.text.toString().length > 15) {
            registerBinding.tilFname.error = resources.getString(R.string.length_cannot_exceed)
            registerBinding.etFirstName.requestFocus()
            registerBinding.etFirstName.isCursorVisible = true
            return
        } else if (registerBinding.etFirstName.text.toString().length < 2) {
            registerBinding.tilFname.error = resources.getString(R.string.name_length_min_error)
            registerBinding.etFirstName.requestFocus()
            registerBinding.etFirstName.isCursorVisible = true
            return
        } else if (registerBinding.etLastName.text.toString().isEmpty()) {
            registerBinding.tilLname.error = resources.getString(R.string.last_name_required)
            registerBinding.etLastName.requestFocus()
            registerBinding.etLastName.isCursorVisible = true
            return
        } else if (registerBinding.etLastName.text.toString().length > 15) {
            registerBinding.tilLname.error = resources.getString(R.string.length_cannot_exceed)
            registerBinding.etLastName.requestFocus()
            registerBinding.etLastName.isCursorVisible = true
            return
        } else if (registerBinding.etLastName.text.toString().length < 2) {
            registerBinding.tilLname.error = resources.getString(R.string.name_length_min_error)
            registerBinding.etLastName.requestFocus()
            registerBinding.etLastName.isCursorVisible = true
            return
        } else if (registerBinding.etEmail.text.toString().isEmpty()) {
            registerBinding.tilEmail.error = resources.getString(R.string.email_is_required)
            registerBinding.etEmail.requestFocus()
            registerBinding.etEmail.isCursorVisible = true
            return
        } else if (registerBinding.etEmail.text.toString().isNotEmpty() && !Constants.EMAIL_ADDRESS_PATTERN.matcher(registerBinding.etEmail.text.toString()).matches()) {
            registerBinding.tilEmail.error = resources.getString(R.string.enter_valid_email)
            registerBinding.etEmail.requestFocus()
            registerBinding.etEmail.isCursorVisible = true
            return
        } else if (registerBinding.etMobile.text.toString().isEmpty()) {
            // Phone errors are set on the EditText itself and the field is not focused, unlike the
            // name and email errors.
            registerBinding.etMobile.error = resources.getString(R.string.phone_number_required)
            return
        } else if (!Patterns.PHONE.matcher(registerBinding.etMobile.text.toString()).matches()) {
            registerBinding.etMobile.error = resources.getString(R.string.enter_valid_phonenumber)
            return
        } else if (registerBinding.etMobile.text.toString().length < 5 || registerBinding.etMobile.text.toString().length > 16) {
            registerBinding.etMobile.error = resources.getString(R.string.phone_number_should_be_of) + " 5-16 " + resources.getString(R.string.digit)
            return
        } else if (!registerBinding.cbTnc.isChecked) {
            Toast.makeText(requireContext(), resources.getString(R.string.accept_terms_condition_to_proceed), Toast.LENGTH_SHORT).show()
            return
        } else if (referralCode.isNotEmpty() && referralCode.length != resources.getInteger(R.integer.coupon_code_max_length)) {
            Toast.makeText(requireContext(), resources.getString(R.string.invalid_coupon_length), Toast.LENGTH_SHORT).show()
            return
        }

        // The device's ANDROID_ID is sent as device_id.
        val device_id = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

        userDataBody["device_id"] = device_id
        userDataBody["first_name"] = registerBinding.etFirstName.text.toString().trim()
        userDataBody["last_name"] = registerBinding.etLastName.text.toString().trim()
        // Comes from the country picker with a leading plus, such as "+44".
        userDataBody["country_code"] = registerBinding.ccp.selectedCountryCodeWithPlus
        // Sent as typed, without trimming, unlike the names and email.
        userDataBody["phone_number"] = "" + registerBinding.etMobile.text.toString()
        userDataBody["language_id"] = "" + Prefs.getIntValues(requireContext(), "language_id")
        userDataBody["email_id"] = registerBinding.etEmail.text.toString().trim()
        userDataBody["device_token"] = firebaseToken
        // The hard-coded app version, version code and version name match the 88 sent in
        // checkVersionApi and the "2.7.7" given to MoEngage.
        userDataBody["app_version"] = "88"
        userDataBody["app_version_code"] = "88"
        userDataBody["app_version_name"] = "2.7.7"
        userDataBody["device_type"] = "1"
        userDataBody["android_version"] = Build.VERSION.RELEASE

        // The map outlives each submit, so a code from an earlier attempt must be removed when the
        // field is now empty, or it would be sent again.
        if (referralCode.isNotEmpty()) {
            userDataBody["referral_code"] = referralCode
            userDataBody["package_id"] = "0"
        } else {
            userDataBody.remove("referral_code")
            userDataBody.remove("package_id")
        }

        // signup_type is "1" for Facebook, "2" for Google and "0" for phone. Both id keys are
        // always present, with an empty string for the provider not used.
        if (isFbLogin) {
            userDataBody["signup_type"] = "1"
            userDataBody["facebook_id"] = facebookId
            userDataBody["google_id"] = ""
        } else if (isGoogleLogin) {
            userDataBody["signup_type"] = "2"
            userDataBody["facebook_id"] = ""
            userDataBody["google_id"] = googleId
        } else {
            userDataBody["signup_type"] = "0"
            userDataBody["facebook_id"] = ""
            userDataBody["google_id"] = ""
        }

        getToken()
    }

    /**
     * Requests a Play Integrity token with a 50-length nonce from Utilities.generateNonce and the
     * cloud project number from resources, which must parse as a Long. When offline nothing
     * happens and the button stays enabled. Otherwise the overlay is shown and the button is
     * disabled until the signup observer or the retry timer re-enables it.
     */
    private fun getToken() {
        if (networkHandler.isNetworkAvailable()) {
            registerBinding.loader.loaderOverlay.visibility = View.VISIBLE
            registerBinding.btnSignup.isEnabled = false
            val nonce = Utilities.generateNonce(requireContext(), 50)

            val integrityManager = IntegrityManagerFactory.create(requireContext())
            val integrityTokenResponse = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setCloudProjectNumber(getString(R.string.google_cloud_project_number).toLong())
                    .setNonce(nonce)
                    .build()
            )

            // The integrity token travels under the g_recaptcha_response key. From here on the
            // overlay and button are driven by the _userSignup observer.
            integrityTokenResponse.addOnSuccessListener {
                val integrityToken = it.token()
                userDataBody["g_recaptcha_response"] = integrityToken
                signupViewModel.userSignup(userDataBody)
            }

            // Skipped entirely when the fragment is detached. Otherwise it hides the overlay,
            // keeps the button disabled and shows a countdown whose length grows with
            // loginHitCounter. The button is re-enabled only in onFinish.
            integrityTokenResponse.addOnFailureListener {
                Timber.e("Error getting token from Google. Google said: ${it.message}")
                if (isAdded) {
                    val resources = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
                    registerBinding.loader.loaderOverlay.visibility = View.GONE
                    registerBinding.btnSignup.isEnabled = false
                    registerBinding.timer.visible()
                    loginHitCounter++
                    val time = Utilities.intervalTime(loginHitCounter)
                    t?.cancel()
                    // Keeps signup blocked until the retry interval has passed
                    t = object : CountDownTimer(time, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Shows whole seconds left, truncated; for example, 29500 ms remaining
                            // displays "29".
                            registerBinding.timer.text = (millisUntilFinished / 1000).toString()
                        }

                        override fun onFinish() {
                            registerBinding.timer.visibility = View.GONE
                            registerBinding.btnSignup.isEnabled = true
                        }
                    }.start()
                    Toast.makeText(context, resources.getString(R.string.too_many_requests), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The result comes back through onActivityResult under RC_SIGN_IN.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun setData(email: String, firstName: String, lastName: String) {
        registerBinding.etEmail.setText(email)
        registerBinding.etFirstName.setText(firstName)
        registerBinding.etLastName.setText(lastName)
    }

    /**
     * Facebook results are forwarded first so callbackManager can dispatch them, and only
     * RC_SIGN_IN is handled as Google. A Google ApiException is swallowed with no message. On
     * success the account data is copied, Firebase sign-in is started, both sessions are cleared,
     * and the fragment moves to social signup with the id, email and names.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)!!
                // toString on a null account field gives the text "null", and that text would be
                // what ends up in the bundle.
                googleId = account.id.toString()
                googleEmail = account.email.toString()
                googleName = account.displayName.toString()
                googlePic = account.photoUrl.toString()
                isGoogleLogin = true
                isFbLogin = false

                fName = account.givenName.toString()
                lName = account.familyName.toString()

                firebaseAuthWithGoogle(account.idToken!!)

                signOut()

                val bundle = bundleOf("googleId" to googleId, "email" to googleEmail, "fName" to fName, "lName" to lName)
                findNavController().safeNavigate(R.id.action_registerFragment_to_socialSignupFragment, bundle)
            } catch (e: ApiException) {
            }
        }
    }

    /**
     * Signs into Firebase with the Google id token. The outcome does not change this screen's
     * flow, which navigates on without waiting for it.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    auth.currentUser
                }
            }
    }

    /**
     * Clears both the Firebase user and the Google client's signed-in account.
     */
    private fun signOut() {
        auth.signOut()
        googleSignInClient.signOut()
    }

    /**
     * Tracks "Sign Up" with noAction_pageExit "Yes" only when successData never ran on this
     * fragment instance.
     */
    private fun sendMoengageNoActionEvents() {
        val p = Properties()
        if (!anyActionPerformed) {
            p.addAttribute("noAction_pageExit", "Yes")
            MoEHelper.getInstance(requireContext()).trackEvent("Sign Up", p)
        }
    }

    /**
     * Cancelling the timer stops its onTick and onFinish from touching the binding after the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        t?.cancel()
        sendMoengageNoActionEvents()
    }

    /**
     * Keeps the chosen id and shows the entry as name, code and offset. For example, name "Alpha",
     * code "ABC" and offset "+01:00" display as "Alpha (ABC) - (+01:00)".
     */
    override fun itemClickListener(data: TimezoneData) {
        timezoneId = data.id.toString()
        registerBinding.etTimezone.setText("" + data.name + " (" + data.timezoneCode + ") - (" + data.offset + ")")
    }

    companion object {
        const val TAG = "RegisterFragment"
        /**
         * Request code that matches the Google sign-in result in onActivityResult.
         */
        private const val RC_SIGN_IN = 9001
    }
}

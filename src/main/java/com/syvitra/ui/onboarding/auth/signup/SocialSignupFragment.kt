/*
 * Runs the second sign-up step: a form prefilled from a Facebook or Google identity handed in
 * through the fragment arguments, checked field by field and then sent to SignupViewModel. A tap
 * on the sign-up button starts a chain of callbacks: getFirebaseToken, then validation (which
 * fills userDataBody), then getToken (which adds a Play Integrity token), and finally
 * signupViewModel.userSignup. The observer on _userSignup reacts to the result. On success,
 * successData saves the profile, reports analytics and moves on to the pledge screen. On error,
 * the message is parsed as an ErrorResponse. The isFbLogin and isGoogleLogin flags and the ids set
 * in onCreateView decide the signup_type sent to the server and the sign-up type reported to
 * analytics.
 */
package com.syvitra.ui.onboarding.auth.signup

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import android.app.Dialog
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.syvitra.R
import com.syvitra.data.model.ErrorResponse
import com.syvitra.data.model.UserData
import com.syvitra.dataNew.viewModel.SignupViewModel
import com.syvitra.databinding.FragmentSocialSignupBinding
import com.syvitra.extensions.hideKeyboard
import com.syvitra.extensions.safeNavigate
import com.syvitra.extensions.visible
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.syvitra.utils.WordUtil
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.firebase.MoEFireBaseHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt's explicit-base form is used here. The class extends Hilt_SocialSignupFragment, named after
 * itself, instead of extending Fragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class SocialSignupFragment : Hilt_SocialSignupFragment() {

    /**
     * Assigned in onCreateView before setData is called, so every method below can rely on it once
     * the view exists.
     */
    lateinit var socialSignupFragmentBindings: FragmentSocialSignupBinding
    /**
     * Holds the cool-down timer started after an integrity failure, so that a later failure can
     * cancel the running timer before starting a new one.
     */
    private var t: CountDownTimer? = null
    /**
     * Set to true only in successData.
     */
    private var anyActionPerformed = false

    /**
     * The view model is scoped to this fragment, so the signup result LiveData lives as long as
     * the fragment does.
     */
    private val signupViewModel by viewModels<SignupViewModel>()

    /**
     * These Facebook values come only from the arguments in onCreateView. They are later sent as
     * facebook_id and reported as the "Facebook Id" attribute.
     */
    private var facebookId = ""
    private var isFbLogin = false
    private var facebookEmail = ""

    /**
     * isGoogleLogin, googleId and googleEmail come from the arguments the same way as the Facebook
     * values. They are used when no Facebook id was supplied.
     */
    private var isGoogleLogin = false
    private var googleId = ""
    private var googleEmail = ""
    private var googleName = ""
    private var googlePic = ""

    /**
     * Starts at 2 and is incremented before each cool-down, so the first integrity failure passes
     * 3 to Utilities.intervalTime, the second passes 4, and so on for the life of the fragment.
     */
    private var loginHitCounter = 2

    /**
     * Kept as a field and reused across sign-up attempts, so keys written in one attempt stay
     * until they are overwritten or removed. A LinkedHashMap keeps the insertion order of the
     * keys.
     */
    private val userDataBody: MutableMap<String, String> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * Picks the sign-up mode from the arguments. A non-empty facebookId wins over googleId when
     * both are present. With neither, both flags stay false, the form stays empty and the request
     * goes out as signup_type "0".
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        socialSignupFragmentBindings = FragmentSocialSignupBinding.inflate(inflater)

        // The strings are read with "" as the default, so a missing key counts the same as an
        // empty one and falls through to the next branch.
        if (!arguments?.getString("facebookId", "").isNullOrEmpty()) {
            facebookId = arguments?.getString("facebookId", "")!!
            facebookEmail = arguments?.getString("email", "")!!

            isGoogleLogin = false
            isFbLogin = true
            // setData writes straight into the binding, which is why it runs only after the
            // inflate above.
            setData(
                facebookEmail,
                arguments?.getString("fName", "") ?: "",
                arguments?.getString("lName", "") ?: ""
            )
        } else if (!arguments?.getString("googleId", "").isNullOrEmpty()) {
            googleId = arguments?.getString("googleId", "")!!
            googleEmail = arguments?.getString("email", "")!!

            isGoogleLogin = true
            isFbLogin = false
            setData(
                googleEmail,
                arguments?.getString("fName", "") ?: "",
                arguments?.getString("lName", "") ?: ""
            )
        }

        return socialSignupFragmentBindings.root
    }

    /**
     * Builds the terms sentence with a tappable, coloured link part, then wires the listeners, the
     * observer and the text watchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trailing space keeps the plain sentence and the link text apart. Its length marks
        // where both spans begin.
        val signupText = resources.getString(R.string.i_agree_to_syvitra_s) + " "
        val termsText = resources.getString(R.string.terms_signup)
        val ssBuilder = SpannableString(signupText + termsText)
        // On tap, resources are resolved for the language saved under language_name, so the web
        // page title follows the app's chosen language rather than the device locale.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                LocaleHelper.setLocale(
                    requireContext(),
                    Prefs.getStringValues(requireContext(), "language_name")
                ).resources.let {
                    val openTermsOfUse: String = it.getString(R.string.terms_of_use)
                    val url = "https://www.careers-app.example/terms-and-conditions/"

                    startActivity(
                        WebPageActivity.getStartIntent(
                            requireContext(),
                            openTermsOfUse, url, null, null,
                            null, "RegisterFragment"
                        )
                    )
                }
            }
        }

        // The span runs from the end of signupText to the end of the whole string, so only the
        // terms text is tappable. For example, with a 12-char prefix and 16-char terms, it covers
        // offsets 12 to 28.
        ssBuilder.setSpan(
            clickableSpan,
            signupText.length,
            ssBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colours exactly the same range as the clickable span, so the link looks the way it acts.
        ssBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#00BD5D")),
            signupText.length,
            ssBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        socialSignupFragmentBindings.cbTv.setText(ssBuilder, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, a ClickableSpan inside a TextView never receives taps.
        socialSignupFragmentBindings.cbTv.movementMethod = LinkMovementMethod.getInstance()

        // The watchers are added after onCreateView has already put the prefilled names into the
        // fields. Those initial values therefore do not pass through the capitalising watchers.
        listeners()
        observers()
        textwatchers()
    }

    private fun observers() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. A null
        // value or status falls into the empty else branch.
        signupViewModel._userSignup.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // The loader was made visible by getToken and by LOADING, and is hidden here
                    // before navigation.
                    socialSignupFragmentBindings.loader.loaderOverlay.visibility = View.GONE
                    it.data?.let { it1 -> successData(it1) }
                }

                Status.LOADING -> socialSignupFragmentBindings.loader.loaderOverlay.visibility =
                    View.VISIBLE

                // The button was disabled in getToken and is enabled again here, so the user can
                // retry after a server error.
                Status.ERROR -> {
                    socialSignupFragmentBindings.loader.loaderOverlay.visibility = View.GONE
                    socialSignupFragmentBindings.btnSignup.isEnabled = true
                    try {
                        // The error message is expected to hold ErrorResponse JSON. A null message
                        // makes Gson return null, so reading code throws. Both that and malformed
                        // JSON end in the catch with the generic toast.
                        val errorResponse = Gson().fromJson(
                            it.message,
                            ErrorResponse::class.java
                        )
                        // Code 498 opens the blocking dialog with the server message. Any other
                        // code only shows that message as a toast.
                        if (errorResponse.code == 498) dialogSignUp(errorResponse.message)
                        else Toast.makeText(
                            requireContext(),
                            errorResponse.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.some_error_occurred),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * Saves the session and profile, reports the sign-up to AppsFlyer and MoEngage, and then
     * navigates. Navigation comes last, so every write and event is made while the fragment is
     * still attached.
     */
    private fun successData(data: UserData) {
        anyActionPerformed = true

        // The name, last name and access token go into the default SharedPreferences. The
        // remaining values go through Prefs, so readers must look in the matching store. apply()
        // writes asynchronously.
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sp.edit()
        editor.putString("name", data.data.first_name)
        editor.putString("lastname", data.data.last_name)
        editor.putString("token", data.data.access_token)
        editor.apply()

        Prefs.setStringValues(requireContext(), "phone", data.data.phone_number.toString())
        Prefs.setStringValues(requireContext(), "code", data.data.country_code.toString())
        Prefs.setStringValues(requireContext(), "id", data.data.user_id.toString())
        Prefs.setStringValues(requireContext(), "resumeUploadCount", data.data.resume_upload_count.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_BASICPROFILECOMPLETION", data.data.basic_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_EDUCATIONCOMPLETION", data.data.education_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_WORKCOMPLETION", data.data.work_profile_completion.toString())

        // mobile_number and the country id are written only when present. When they are absent,
        // any value stored from an earlier session stays as it was.
        if (data.data.mobile_number != null) {
            Prefs.setStringValues(requireContext(), "mobile_number", data.data.mobile_number)
        }
        if (data.data.country_living_in_id != null) {
            Prefs.setStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN", data.data.country_living_in_id.toString())
        }
        // These use ?: "", so an absent value overwrites any earlier one with an empty string,
        // unlike the guarded keys above.
        Prefs.setStringValues(requireContext(), "helloEnglishSecretKey", data.data.he_secret_key ?: "")
        Prefs.setStringValues(requireContext(), "helloEnglishPasscode", data.data.he_passcode ?: "")
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID", data.data.email_id ?: "")
        Prefs.setIntValues(requireContext(), "PREF_KEY_JOB_MODULE_VISIBILITY", data.data.job_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_COURSES_MODULE_VISIBILITY", data.data.courses_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED", data.data.is_subscribed)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_FREE_TRIAL", data.data.is_free_trial)

        // The free trial days and membership status follow the same guarded pattern, and are left
        // untouched when null.
        if (data.data.days_left != null) {
            Prefs.setStringValues(requireContext(), "Free Trial Days", data.data.days_left ?: "")
        }
        if (data.data.membership_status != null) {
            Prefs.setStringValues(requireContext(), "MemberShipDays", data.data.membership_status ?: "")
        }

        // The AppsFlyer listener's callbacks are empty, so the outcome of the event upload has no
        // effect on the flow.
        val eventValues: MutableMap<String, Any?> = HashMap()
        eventValues["Sign up"] = "Yes"
        eventValues["Platform"] = "Android"
        eventValues["User Id"] = data.data.user_id
        AppsFlyerLib.getInstance().logEvent(
            requireContext(),
            "Sign up",
            eventValues,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {}

                override fun onError(code: Int, message: String) {}
            }
        )
        setMoengageUserAttributes(data)

        // Constants.isFromLogin is a shared global flag. It is cleared just before leaving for the
        // pledge screen.
        Constants.isFromLogin = false
        findNavController().navigate(R.id.action_socialSignupFragment_to_pledgeFragment)
    }

    /**
     * Identifies the user to MoEngage by user_id, then sets profile attributes and tracks a "Sign
     * Up" event. When a coupon was typed, it also tracks a coupon subscription.
     */
    private fun setMoengageUserAttributes(data: UserData) {
        MoEAnalyticsHelper.setUniqueId(requireContext(), data.data.user_id.toString())
        MoEAnalyticsHelper.setFirstName(requireContext(), data.data.first_name)
        MoEAnalyticsHelper.setLastName(requireContext(), data.data.last_name)
        MoEAnalyticsHelper.setEmailId(requireContext(), data.data.email_id)
        // Prefers mobile_number and falls back to phone_number only when mobile_number is null.
        if (data.data.mobile_number != null) MoEAnalyticsHelper.setMobileNumber(
            requireContext(),
            data.data.mobile_number
        )
        else MoEAnalyticsHelper.setMobileNumber(requireContext(), data.data.phone_number)
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "language_id",
            data.data.language_id
        )
        // This version literal is repeated as app_version_name in validation. Both literals must
        // be changed together to stay consistent.
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "appVersionName",
            "2.7.7"
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Country code",
            data.data.country_code
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "User type",
            "Candidate"
        )
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Device type", "Android")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Pledge", "Not accepted yet")
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Created at",
            data.data.created_at ?: ""
        )
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "OTP Expire", data.data.sms_otp_expire ?: "")

        // The branch order matches validation: Facebook first, then Google, otherwise phone
        // number.
        if (isFbLogin) {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Facebook Id", facebookId)
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Sign up type", "Facebook")
        } else if (isGoogleLogin) {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Google Id", googleId)
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Sign up type", "Google")
        } else {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Sign up type", "Phone number")
        }

        val candidateSignupProperties = Properties()
        candidateSignupProperties.addAttribute("firstName", data.data.first_name)
        candidateSignupProperties.addAttribute("lastName", data.data.last_name)
        candidateSignupProperties.addAttribute("email", data.data.email_id)
        candidateSignupProperties.addAttribute("acceptTnC", true)
        candidateSignupProperties.addAttribute("countryCode", data.data.country_code)
        // The signUpType values here differ from the "Sign up type" user attribute values above,
        // so reports must map both spellings.
        if (isFbLogin) candidateSignupProperties.addAttribute("signUpType", "Fb")
        else if (isGoogleLogin) candidateSignupProperties.addAttribute("signUpType", "google")
        else candidateSignupProperties.addAttribute("signUpType", "mobile")

        candidateSignupProperties.addAttribute("mobileNumber", data.data.phone_number)
        candidateSignupProperties.addAttribute("noAction_pageExit", "No")

        MoEAnalyticsHelper.trackEvent(requireContext(), "Sign Up", candidateSignupProperties)
        // Reads the referral field as it is when the success arrives, not the value stored in
        // userDataBody. A non-blank coupon also marks the user as subscribed in MoEngage.
        if (socialSignupFragmentBindings.etReferral.text.toString().trim().isNotEmpty()) { //track Coupon payment
            val couponPaymentProperties = Properties()
            couponPaymentProperties.addAttribute("SubscriptionName", "Coupon")
            couponPaymentProperties.addAttribute("SubscriptionId", 0)
            couponPaymentProperties.addAttribute("mode_of_payment", "Coupon")
            couponPaymentProperties.addAttribute("is_renew", false)
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", true)
            MoEAnalyticsHelper.trackEvent(
                requireContext(),
                "Candidate subscription",
                couponPaymentProperties
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun dialogSignUp(message: String) {
        val dialog = Dialog(requireContext())
        // requestWindowFeature has to run before setContentView, which is why the title is removed
        // first. The transparent window lets the layout's own background shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_signup)

        val loginButton: Button = dialog.findViewById<Button>(R.id.button4)
        val cancelButton: Button = dialog.findViewById<Button>(R.id.button5)
        val cancelImageView: ImageView = dialog.findViewById<ImageView>(R.id.imageView67)
        val mobileNumberText: TextView = dialog.findViewById<TextView>(R.id.textView18)

        mobileNumberText.text = message

        // The button labels use resources for the saved app language, matching the texts shown by
        // validation.
        val languagesResources = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources

        loginButton.text = languagesResources.getString(R.string.login)
        cancelButton.text = languagesResources.getString(R.string.cancel)
        cancelButton.apply {
            visibility = View.GONE
        }

        // The close image also empties the mobile number field, so the user types a new number
        // before retrying.
        cancelImageView.setOnClickListener {
            socialSignupFragmentBindings.etMobile.setText("")
            dialog.dismiss()
        }

        // The dialog is dismissed before navigating, so it does not outlive the fragment's view.
        loginButton.setOnClickListener {
            dialog.dismiss()
            findNavController().safeNavigate(R.id.action_socialSignupFragment_to_signinFragment, null)
        }
        dialog.show()
    }

    /**
     * The name watchers clear the field error and rewrite the text through WordUtil.capitalize.
     * The email watcher only clears its error.
     */
    private fun textwatchers() {
        socialSignupFragmentBindings.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                socialSignupFragmentBindings.tilFname.error = null

                try {
                    //Converting first letter of firstname and last name to capital
                    var etString = "" + socialSignupFragmentBindings.etFirstName.text
                    val modifiedText = WordUtil.capitalize(etString)

                    // setText inside onTextChanged fires this watcher again. The recursion stops
                    // only because the next pass finds capitalize returning its input unchanged.
                    if (modifiedText != etString) {
                        socialSignupFragmentBindings.etFirstName.setText(modifiedText)

                        // This sets the cursor to the end of the text, so that the user doesn't have to scroll every time a new character is typed
                        socialSignupFragmentBindings.etFirstName.text?.length?.let {
                            socialSignupFragmentBindings.etFirstName.setSelection(
                                it
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        socialSignupFragmentBindings.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                socialSignupFragmentBindings.tilLname.error = null

                try {
                    //Converting first letter of firstname and last name to capital
                    var etString = "" + socialSignupFragmentBindings.etLastName.text
                    val modifiedText = WordUtil.capitalize(etString)

                    if (modifiedText != etString) {
                        socialSignupFragmentBindings.etLastName.setText(modifiedText)

                        // This sets the cursor to the end of the text, so that the user doesn't have to scroll every time a new character is typed
                        socialSignupFragmentBindings.etLastName.text?.length?.let {
                            socialSignupFragmentBindings.etLastName.setSelection(
                                it
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Clearing the error on every edit keeps a validation message from staying after the user
        // starts correcting the field.
        socialSignupFragmentBindings.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                socialSignupFragmentBindings.tilEmail.error = null
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        socialSignupFragmentBindings.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Registers the back handling and the two clickable views. The sign-up button is the only
     * entry into the submit chain.
     */
    private fun listeners() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // back handling returns to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        socialSignupFragmentBindings.tvLabelTop.setOnClickListener {
            findNavController().navigateUp()
        }

        socialSignupFragmentBindings.btnSignup.setOnClickListener {
            // The keyboard is hidden before the asynchronous token fetch, so any error message or
            // toast is not covered by it.
            requireContext().hideKeyboard(socialSignupFragmentBindings.btnSignup)
            getFirebaseToken()
        }
    }

    private fun getFirebaseToken() {
        // The FCM token is fetched before validation, because it is sent as device_token; if the
        // fetch fails, a log line is written, a generic error is shown and the form is neither
        // checked nor sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e("Fetching FCM registration token failed : " + task.exception)
                if (isAdded) Toast.makeText(requireContext(), resources.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }

            // The token result is used only when the fragment is still attached, because the
            // callback can arrive after the user has left.
            var firebaseToken: String? = task.result

            Timber.d("firebaseToken : $firebaseToken")

            // requireContext and the binding are touched below. The isAdded check keeps them from
            // running on a detached fragment.
            if (isAdded) {
                /*Saving FCM Token in preference*/
                Prefs.setStringValues(requireContext(), "PREF_KEY_FCM_TOKEN", firebaseToken?:"")
                val moEngage = MoEFireBaseHelper.getInstance()
                moEngage.passPushToken(requireContext(), firebaseToken?:"")

                // Validation runs only after the token was saved and handed to MoEngage, so a
                // request cannot be built without device_token.
                validation(firebaseToken!!)
            }
        }
    }

    /**
     * The checks in when run in order, and the first failing one wins, so at most one error shows
     * per tap. Messages come from the saved app language. Only the else branch builds the body and
     * calls getToken.
     */
    private fun validation(firebaseToken: String) {
        val context = requireContext()
        val languagesChanged =
            LocaleHelper.setLocale(context, Prefs.getStringValues(context, "language_name"))
        val resources = languagesChanged.resources
        val couponText = socialSignupFragmentBindings.etReferral.text.toString().trim()

        when {
            // First and last names are measured untrimmed, while the trimmed text is what gets
            // sent. Valid lengths are 2 to 15. For example, "A" fails the minimum check, and a
            // 16-char name fails the maximum check first.
            socialSignupFragmentBindings.etFirstName.text.toString().isEmpty() -> {
                socialSignupFragmentBindings.tilFname.error =
                    resources.getString(R.string.first_name_required)
                socialSignupFragmentBindings.etFirstName.requestFocus()
                socialSignupFragmentBindings.etFirstName.isCursorVisible = true
            }

            socialSignupFragmentBindings.etFirstName.text.toString().length > 15 -> {
                socialSignupFragmentBindings.tilFname.error =
                    resources.getString(R.string.length_cannot_exceed)
                socialSignupFragmentBindings.etFirstName.requestFocus()
                socialSignupFragmentBindings.etFirstName.isCursorVisible = true
            }

            socialSignupFragmentBindings.etFirstName.text.toString().length < 2 -> {
                socialSignupFragmentBindings.tilFname.error =
                    resources.getString(R.string.name_length_min_error)
                socialSignupFragmentBindings.etFirstName.requestFocus()
                socialSignupFragmentBindings.etFirstName.isCursorVisible = true
            }

            socialSignupFragmentBindings.etLastName.text.toString().isEmpty() -> {
                socialSignupFragmentBindings.tilLname.error =
                    resources.getString(R.string.last_name_required)
                socialSignupFragmentBindings.etLastName.requestFocus()
                socialSignupFragmentBindings.etLastName.isCursorVisible = true
            }

            socialSignupFragmentBindings.etLastName.text.toString().length > 15 -> {
                socialSignupFragmentBindings.tilLname.error =
                    resources.getString(R.string.length_cannot_exceed)
                socialSignupFragmentBindings.etLastName.requestFocus()
                socialSignupFragmentBindings.etLastName.isCursorVisible = true
            }

            socialSignupFragmentBindings.etLastName.text.toString().length < 2 -> {
                socialSignupFragmentBindings.tilLname.error =
                    resources.getString(R.string.name_length_min_error)
                socialSignupFragmentBindings.etLastName.requestFocus()
                socialSignupFragmentBindings.etLastName.isCursorVisible = true
            }

            socialSignupFragmentBindings.etEmail.text.toString().isEmpty() -> {
                socialSignupFragmentBindings.tilEmail.error =
                    resources.getString(R.string.email_is_required)
                socialSignupFragmentBindings.etEmail.requestFocus()
                socialSignupFragmentBindings.etEmail.isCursorVisible = true
            }

            // The email must match Constants.EMAIL_ADDRESS_PATTERN. An empty email has already
            // been caught by the branch above.
            socialSignupFragmentBindings.etEmail.text.toString().isNotEmpty() && !Constants.EMAIL_ADDRESS_PATTERN.matcher(
                socialSignupFragmentBindings.etEmail.text.toString()
            )
                .matches() -> {
                socialSignupFragmentBindings.tilEmail.error =
                    resources.getString(R.string.enter_valid_email)
                socialSignupFragmentBindings.etEmail.requestFocus()
                socialSignupFragmentBindings.etEmail.isCursorVisible = true
            }

            // Mobile errors go on the EditText itself rather than its layout, and focus is not
            // moved.
            socialSignupFragmentBindings.etMobile.text.toString().isEmpty() -> {
                socialSignupFragmentBindings.etMobile.error =
                    resources.getString(R.string.phone_number_required)
            }

            !android.util.Patterns.PHONE.matcher(socialSignupFragmentBindings.etMobile.text.toString()).matches() -> {
                socialSignupFragmentBindings.etMobile.error =
                    resources.getString(R.string.enter_valid_phonenumber)
            }

            // Both bounds are inclusive, so 5 and 16 characters pass, while 4 or 17 show the 5-16
            // message.
            socialSignupFragmentBindings.etMobile.text.toString().length < 5 ||
                    socialSignupFragmentBindings.etMobile.text.toString().length > 16 -> {
                socialSignupFragmentBindings.etMobile.error =
                    resources.getString(R.string.phone_number_should_be_of) +
                            " 5-16 " +
                            resources.getString(R.string.digit)
            }

            !socialSignupFragmentBindings.cbTnc.isChecked -> {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.accept_terms_condition_to_proceed),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // An empty coupon is allowed. Otherwise, its trimmed length must equal
            // coupon_code_max_length exactly, neither shorter nor longer.
            couponText.isNotEmpty() && couponText.length != languagesChanged.resources.getInteger(
                R.integer.coupon_code_max_length
            ) -> {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.invalid_coupon_length),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // The ANDROID_ID setting is sent as device_id.
                val android_id = Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )

                userDataBody["device_id"] = android_id
                userDataBody["first_name"] =
                    socialSignupFragmentBindings.etFirstName.text.toString().trim()
                userDataBody["last_name"] =
                    socialSignupFragmentBindings.etLastName.text.toString().trim()
                // The country picker supplies the code with its plus sign, while phone_number is
                // sent as typed.
                userDataBody["country_code"] =
                    socialSignupFragmentBindings.ccp.selectedCountryCodeWithPlus
                userDataBody["phone_number"] = socialSignupFragmentBindings.etMobile.text.toString()
                userDataBody["language_id"] =
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                userDataBody["email_id"] = socialSignupFragmentBindings.etEmail.text.toString()
                    .trim()
                userDataBody["device_token"] = firebaseToken
                // These version values are literals. They are sent as they are and must be kept in
                // step with the appVersionName attribute.
                userDataBody["app_version"] = "88"
                userDataBody["app_version_code"] = "88"
                userDataBody["app_version_name"] = "2.7.7"
                userDataBody["device_type"] = "1"
                userDataBody["android_version"] = Build.VERSION.RELEASE

                // The removals are needed because the map survives between attempts. A coupon
                // typed in a failed attempt and then cleared would otherwise still be sent.
                if (couponText.isNotEmpty()) {
                    userDataBody["referral_code"] = couponText
                    userDataBody["package_id"] = "0"
                } else {
                    userDataBody.remove("referral_code")
                    userDataBody.remove("package_id")
                }

                // signup_type is "1" for Facebook, "2" for Google and "0" otherwise. The id of the
                // provider not in use is sent as an empty string.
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
        }
    }

    /**
     * Runs each time the screen becomes active again, after the view and binding already exist.
     */
    override fun onResume() {
        super.onResume()

        // The acceptance flag is used once: it checks the box and is then reset, so a later
        // resume without a fresh acceptance keeps the state the box already has.
        if (Constants.isTnCAccepted) socialSignupFragmentBindings.cbTnc.isChecked = true
        Constants.isTnCAccepted = false
    }

    /**
     * A non-empty email is locked: it is disabled, not focusable, and greyed, so a social email is
     * sent unchanged. An empty email leaves the field editable. The names are filled in either way
     * and stay editable.
     */
    private fun setData(email: String, firstName: String?, lastName: String?) {
        if (email.isNotEmpty()) {
            socialSignupFragmentBindings.etEmail.setText(email)
            socialSignupFragmentBindings.etEmail.isEnabled = false
            socialSignupFragmentBindings.etEmail.isFocusable = false
            socialSignupFragmentBindings.etEmail.isFocusableInTouchMode = false
            socialSignupFragmentBindings.tilEmail.isEnabled = false
            socialSignupFragmentBindings.tilEmail.setBoxBackgroundColor(resources.getColor(R.color.screenBg))

            socialSignupFragmentBindings.etEmail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disabledJoinTextColor
                )
            )
        } else {
            socialSignupFragmentBindings.etEmail.isEnabled = true
            socialSignupFragmentBindings.etEmail.isFocusable = true
            socialSignupFragmentBindings.etEmail.isFocusableInTouchMode = true
            socialSignupFragmentBindings.tilEmail.isEnabled = true
            socialSignupFragmentBindings.tilEmail.setBoxBackgroundColor(resources.getColor(R.color.white))

            socialSignupFragmentBindings.etEmail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disabledJoinTextColor
                )
            )
            // This second setTextColor call overrides the one just above, so an editable email
            // field shows black text.
            socialSignupFragmentBindings.etEmail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        }

        socialSignupFragmentBindings.etFirstName.setText(firstName ?: "")
        socialSignupFragmentBindings.etLastName.setText(lastName ?: "")
    }

    /**
     * Without a network connection, nothing is sent and no message is shown. With one, the loader
     * and the disabled button stay in place until the observer or the failure listener changes
     * them.
     */
    private fun getToken() {
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) { //check internet connection
            socialSignupFragmentBindings.loader.loaderOverlay.visibility = View.VISIBLE
            socialSignupFragmentBindings.btnSignup.isEnabled = false

            // A fresh nonce is made for each attempt and bound into the integrity request.
            val nonce: String = Utilities.generateNonce(requireContext(), 50)

            val integrityManager = IntegrityManagerFactory.create(requireContext())

            // The cloud project number is parsed from a string resource, and toLong throws if that
            // resource is not numeric.
            val integrityTokenResponse: Task<IntegrityTokenResponse> =
                integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setCloudProjectNumber(getString(R.string.google_cloud_project_number).toLong())
                        .setNonce(nonce)
                        .build()
                )

            // The integrity token is added to the shared body under g_recaptcha_response just
            // before the request, so every attempt sends the newest token.
            integrityTokenResponse.addOnSuccessListener { response ->
                val token = response.token()

                userDataBody["g_recaptcha_response"] = token

                /*Hitting API*/
                signupViewModel.userSignup(userDataBody)
            }

            integrityTokenResponse.addOnFailureListener { e ->
               Timber.e("Error getting token from Google. Google said: ${e.message}")

                // The failure listener can run after the user has left, so all view work is
                // skipped when the fragment is detached.
                if (isAdded) {
                    val context = requireContext()
                    val languagesChanged = LocaleHelper.setLocale(
                        context,
                        Prefs.getStringValues(requireContext(), "language_name")
                    )
                    val resources = languagesChanged.resources

                    socialSignupFragmentBindings.loader.loaderOverlay.visibility = View.GONE
                    // The button stays disabled here and is enabled only when the countdown
                    // finishes.
                    socialSignupFragmentBindings.btnSignup.isEnabled = false
                    socialSignupFragmentBindings.timer.visible()

                    loginHitCounter++
                    val timeLimit = Utilities.intervalTime(loginHitCounter)
                    // Cancelling the old timer keeps two countdowns from writing the label and
                    // enabling the button at different moments.
                    t?.cancel()
                    // Cool-down before the user may try to sign up again
                    t = object : CountDownTimer(timeLimit, 1000) {
                        // The label shows whole seconds by integer division, so 4500 ms left is
                        // shown as "4".
                        override fun onTick(millisUntilFinished: Long) {
                            socialSignupFragmentBindings.timer.text =
                                (millisUntilFinished / 1000).toString()
                        }

                        // When the countdown ends, the label is hidden and the button enabled
                        // again, which reopens the whole chain from getFirebaseToken.
                        override fun onFinish() {
                            socialSignupFragmentBindings.timer.visibility = View.GONE
                            socialSignupFragmentBindings.btnSignup.isEnabled = true
                        }
                    }.start()

                    // The toast uses resources for the saved language, like the validation
                    // messages.
                    Toast.makeText(
                        context,
                        languagesChanged.resources?.getString(R.string.too_many_requests),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

/*
 * Runs the four-box OTP verification screen. It reads the digits, sends them through
 * VerificationViewModel, and observes LiveData results for verify, resend, email edit and the
 * personality-test popup update. A sixty-second CountDownTimer keeps the resend label hidden until
 * it ends. A resend first gets a Play Integrity token and only then calls the view model. After a
 * code is verified, the global Constants.isFromLogin flag picks the next path. The login path
 * stores the returned profile and walks the CV, personality-test and pre-assessment checks to an
 * alert or the home screen. The registration path stores the profile and always opens the pledge
 * screen.
 */
package com.syvitra.ui.onboarding.auth.verification

import android.content.Intent
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.data.model.UserData
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentVerficationBinding
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.extensions.showKeyboard
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.PinOnKeyListener
import com.syvitra.utils.PinTextWatcher
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt generates Hilt_VerificationFragment as the base class and injects networkHandler into it.
 * The class also implements DialogCallbacks, so it can pass itself to EditEmailDialogFragment and
 * receive a new email through submitButtonClicked.
 */
@AndroidEntryPoint(Fragment::class)
class VerificationFragment : Hilt_VerificationFragment(), DialogCallbacks {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes. The observers
     * read its LiveData fields directly.
     */
    internal val viewModel: VerificationViewModel by viewModels()
    private lateinit var fragmentVerficationBinding: FragmentVerficationBinding
    /**
     * Holds the running countdown. setTimer cancels it before replacing it, and onDestroyView and
     * the verify success branch also cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Email shown in tvEmail. It is loaded from Prefs in onViewCreated and replaced by
     * submitButtonClicked; the _editEmail success branch writes it back to the label and to Prefs.
     */
    private var email: String = ""
    /**
     * These three flags are set only from the login response in successData.
     * checkCVandPersonalityTestStatus reads them, and the alert buttons pass them to HomeActivity
     * as extras.
     */
    private var isCvCompleted = false
    private var isPtCompleted = false
    private var isPreAssessmentTestCompleted: Boolean = false
    private var isResend: Boolean = false
    /**
     * The personality-test alert's OK button sets this just before it calls callUpdatePtPopUpApi.
     * The _updatePtpopup success branch reads it to choose between the personality test and the
     * home screen.
     */
    private var launchPersonalityTestActivity = false
    private var anyActionPerformed: Boolean = false

    /**
     * Injected by Hilt. validate uses it for its network check, while resendCode and
     * callUpdatePtPopUpApi use CheckNetworkConnection instead.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentVerficationBinding = FragmentVerficationBinding.inflate(inflater)
        return fragmentVerficationBinding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick and onFinish from writing to this view's binding after the
        // view is gone, and stops onFinish from attaching a resend listener to a detached label.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Strings on this screen come from the Resources of the context that
        // LocaleHelper.setLocale returns for the saved language_name, not from the fragment's own
        // resources.
        val localeContext = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val resources = localeContext.resources

        localeContext?.let { showKeyboard(it, fragmentVerficationBinding.etOtp1) }
        // The four boxes are emptied and the first one is focused, so entry starts at box one with
        // the verify button disabled.
        fragmentVerficationBinding.etOtp4.setText("")
        fragmentVerficationBinding.etOtp3.setText("")
        fragmentVerficationBinding.etOtp2.setText("")
        fragmentVerficationBinding.etOtp1.setText("")
        fragmentVerficationBinding.etOtp1.requestFocus()
        email = Prefs.getStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID").toString()
        fragmentVerficationBinding.tvLabelTop.text = resources.getString(R.string.verify_otp)
        fragmentVerficationBinding.tvLabelEmail.text =
            resources.getString(R.string.please_enter_the_code_n_received_on_your_mobile_number)
        fragmentVerficationBinding.tvLabelNotRecievedCode.text =
            resources.getString(R.string.haven_t_received_otp_code)
        fragmentVerficationBinding.btnVerify.text = resources.getString(R.string.verify)
        fragmentVerficationBinding.tvLabelResendCode.text =
            resources.getString(R.string.send_again)
        fragmentVerficationBinding.tvEmail.text = email
        fragmentVerficationBinding.btnVerify.isEnabled = false
        // setTimer runs last, after listeners has attached a resend click. The countdown then
        // hides that label, and each tick clears its listener until onFinish attaches a new one.
        listeners()
        observers()
        textwatchers()
        setTimer()


    }

    /**
     * Wires up back handling, the email label and the two buttons. What the email label does
     * depends on the global Constants.isOTPVarified flag.
     */
    private fun listeners() {
        // Back finishes the whole activity instead of popping the navigation stack. Registered
        // with the view lifecycle owner, the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
        fragmentVerficationBinding.tvEmail.setOnClickListener {
            // When the global flag is 0, a tap opens the edit-email dialog with this fragment as
            // its callback. With any other value the flag is reset to 0, the timer is stopped and
            // the user is sent back to sign-in.
            if (Constants.isOTPVarified == 0) {
                EditEmailDialogFragment.newInstance("Edit Email", "Please enter your correct email", this).show(childFragmentManager, "Dialog")
            } else{
                Constants.isOTPVarified = 0
                countDownTimer?.cancel()
                findNavController().navigate(R.id.signinFragment)
            }
        }

        fragmentVerficationBinding.btnVerify.setOnClickListener {
            validate()
        }

        fragmentVerficationBinding.tvLabelResendCode.setOnClickListener {
            resendCode()
        }
    }


    /**
     * Each observer shows the loader overlay on LOADING and hides it on SUCCESS and ERROR, except
     * _updatePtpopup, which never touches the overlay. Observing with viewLifecycleOwner removes
     * the observers when the view is destroyed.
     */
    private fun observers() {
        viewModel._verifyOtp.observe(viewLifecycleOwner) { status ->
            when (status.status) {
                Status.SUCCESS -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    // The timer stops first, so onFinish cannot show resend while the success path
                    // navigates away. Constants.isFromLogin then picks the login handler or the
                    // registration handler. A null data payload runs neither and leaves the user
                    // on this screen.
                    countDownTimer?.cancel()
                    if (Constants.isFromLogin) {
                        status.data?.let { successData(it) }
                    } else {
                        status.data?.let { successDataRegister(it) }
                    }
                    // The verifyOTP event is tracked after the handler call, so it is also sent
                    // when data was null.
                    val properties = Properties()
                    properties.addAttribute("verifyOTP", true)
                    MoEAnalyticsHelper.trackEvent(requireContext(), "verifyOTP", properties)
                }

                Status.ERROR -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    context?.let { it1 -> showKeyboard(it1, fragmentVerficationBinding.etOtp1) }
                    // A failed verify clears all four boxes and disables verify, so the next
                    // attempt needs a full new code.
                    fragmentVerficationBinding.etOtp4.setText("")
                    fragmentVerficationBinding.etOtp3.setText("")
                    fragmentVerficationBinding.etOtp2.setText("")
                    fragmentVerficationBinding.etOtp1.setText("")
                    fragmentVerficationBinding.btnVerify.isEnabled = false
                    try {
                        // The error body is parsed as JSON. A null message becomes an empty
                        // string, which JSONObject rejects, and a missing message or code key
                        // makes get throw. Each of those cases lands in the catch and goes to the
                        // generic ApiUtil handler.
                        val errorMessage = JSONObject(status.message ?: "").get("message").toString()
                        // Error code 491 is answered with an alert that offers to resend the code
                        if (JSONObject(status.message ?: "").get("code") == 491) {
                            // Reached only when code parses as the JSON number 491, because get
                            // returns a boxed value. A quoted string "491" does not match and
                            // takes the generic handler.
                            showErrorAlert(message = errorMessage)
                        } else
                            ApiUtil.manageApiError(status.message ?: "", requireContext(), requireActivity())
                    } catch (e: Exception) {
                        ApiUtil.manageApiError(status.message ?: "", requireContext(), requireActivity())
                    }
                }

                Status.LOADING -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }
            }
        }


        viewModel._resendOtp.observe(viewLifecycleOwner) { status ->
            when (status.status) {
                Status.SUCCESS -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    // A successful resend puts focus back on the first box and restarts the
                    // sixty-second countdown, which hides the resend label again.
                    context?.let { showKeyboard(it, fragmentVerficationBinding.etOtp1) }
                    fragmentVerficationBinding.etOtp1.requestFocus()
                    setTimer()
                    val properties = Properties()
                    properties.addAttribute("resendOTP", true)
                    MoEAnalyticsHelper.trackEvent(requireContext(), "resend OTP", properties)
                }

                Status.ERROR -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    context?.let { showKeyboard(it, fragmentVerficationBinding.etOtp1) }
                    fragmentVerficationBinding.etOtp1.requestFocus()
                    // Resend errors leave the boxes empty, as resendCode cleared them. The
                    // countdown is not restarted, so the resend label stays as it was.
                    ApiUtil.manageApiError(status.message ?: "", requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.VISIBLE
                    // Verify stays disabled while the resend is in flight; resendCode has already
                    // cleared the boxes.
                    fragmentVerficationBinding.btnVerify.isEnabled = false
                }
            }
        }
        viewModel._editEmail.observe(viewLifecycleOwner) { status ->
            when (status.status) {
                Status.SUCCESS -> {
                    var properties = Properties()
                    properties.addAttribute("editEmailSuccessful", true)
                    MoEAnalyticsHelper.trackEvent(requireContext(), "Edit email id", properties)
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    // On success the current email field is written to the label and to Prefs, and
                    // the countdown restarts. These are the same steps submitButtonClicked takes.
                    fragmentVerficationBinding.tvEmail.text = email
                    Prefs.setStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID", email)
                    context?.let { showKeyboard(it, fragmentVerficationBinding.etOtp1) }
                    fragmentVerficationBinding.etOtp1.requestFocus()
                    setTimer()
                }

                Status.ERROR -> {
                    var properties = Properties()
                    properties.addAttribute("editEmailSuccessful", false)
                    MoEAnalyticsHelper.trackEvent(requireContext(), "Edit email id", properties)
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    context?.let { showKeyboard(it, fragmentVerficationBinding.etOtp1) }
                    // Edit-email and popup errors go to manageApiErrorR, while verify and resend
                    // errors go to manageApiError.
                    ApiUtil.manageApiErrorR(status.message ?: "", requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }
            }
        }
        viewModel._updatePtpopup.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val intent: Intent
                    // Within this class, launchPersonalityTestActivity is set true just before the
                    // only call to callUpdatePtPopUpApi, so on that path a success opens the
                    // personality test. With the flag false, the home screen opens on tab 0.
                    // finishAffinity then closes this activity and those below it with the same
                    // affinity.
                    if (launchPersonalityTestActivity) launchPersonalityTestActivity()
                    else {
                        intent = Intent(requireContext(), HomeActivity::class.java)
                        intent.putExtra("KEY_TAB_INDEX", 0)
                        startActivity(intent)
                        requireActivity().finishAffinity()
                    }

                }

                // Nothing is shown while the popup update runs. The alert that started it has
                // already closed through its button.
                Status.LOADING -> {

                }

                Status.ERROR -> {
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        }
    }


    /**
     * Opens CV creation with this fragment's name as the source. finishAffinity then closes the
     * onboarding activities, so back does not return here.
     */
    private fun launchProfileSetupActivity() {
        startActivity(CVCreateActivity.getStartIntent(requireContext(), "VerificationFragment"))
        requireActivity().finishAffinity()
    }

    /**
     * Tracks personalityTestClicked with the user id stored under id, which successData wrote
     * earlier on this path. It then opens the personality test and closes the activity stack.
     */
    private fun launchPersonalityTestActivity() {

        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
        properties.addAttribute("Source", "Login")
        MoEAnalyticsHelper.trackEvent(requireContext(), "personalityTestClicked", properties)
        startActivity(PersonalityTest.getStartIntent(requireContext(), "VerificationFragment"))
        requireActivity().finishAffinity()
    }

    /**
     * The dialog cannot be cancelled, so the user can leave it only through OK, which asks for a
     * new code before dismissing.
     */
    fun showErrorAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok)
            ) { dialog, which ->
                resendCode()
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()

    }

    /**
     * All boxes share one array ordered etOtp1 to etOtp4. Each watcher and key listener gets its
     * own index, 0 to 3, into that array, and the watchers also get the verify button and the
     * activity.
     */
    private fun textwatchers() {
        val otpViews = arrayOf<EditText>(
            fragmentVerficationBinding.etOtp1,
            fragmentVerficationBinding.etOtp2,
            fragmentVerficationBinding.etOtp3,
            fragmentVerficationBinding.etOtp4
        )

        fragmentVerficationBinding.etOtp1!!.addTextChangedListener(
            PinTextWatcher(
                0,
                otpViews,
                fragmentVerficationBinding.btnVerify,
                requireActivity()
            )
        )
        fragmentVerficationBinding.etOtp2!!.addTextChangedListener(
            PinTextWatcher(
                1,
                otpViews,
                fragmentVerficationBinding.btnVerify, requireActivity()
            )
        )
        fragmentVerficationBinding.etOtp3!!.addTextChangedListener(
            PinTextWatcher(
                2,
                otpViews,
                fragmentVerficationBinding.btnVerify, requireActivity()
            )
        )
        fragmentVerficationBinding.etOtp4!!.addTextChangedListener(
            PinTextWatcher(
                3,
                otpViews,
                fragmentVerficationBinding.btnVerify, requireActivity()
            )
        )
        fragmentVerficationBinding.etOtp1!!.setOnKeyListener(
            PinOnKeyListener(
                0, otpViews
            )
        )
        fragmentVerficationBinding.etOtp2!!.setOnKeyListener(
            PinOnKeyListener(
                1, otpViews
            )
        )
        fragmentVerficationBinding.etOtp3!!.setOnKeyListener(
            PinOnKeyListener(
                2, otpViews
            )
        )
        fragmentVerficationBinding.etOtp4!!.setOnKeyListener(
            PinOnKeyListener(
                3, otpViews
            )
        )
    }

    /**
     * Starts a 60,000 ms countdown that ticks every 1,000 ms. The resend label is hidden and the
     * label text switches to the remaining-time string until onFinish restores both and attaches
     * the resend click.
     */
    private fun setTimer() {
        var resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        val secLabel = resources.getString(R.string.sec)
        fragmentVerficationBinding.tvLabelResendCode.visibility = View.INVISIBLE
        fragmentVerficationBinding.tvLabelNotRecievedCode.text =
            resources.getString(R.string.time_remaining)
        fragmentVerficationBinding.tvTimer.visibility = View.VISIBLE
        // Cancelling the earlier timer stops two countdowns from writing to the same labels. The
        // timer is restarted by resend success, edit-email success and submitButtonClicked.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000L, 1000) {
            // Example: with 59,400 ms left, toSeconds gives 59 and toMinutes gives 0, so the label
            // shows 59 and the secLabel text. With 42,300 ms left it shows 42 − 0 = 42.
            override fun onTick(millisUntilFinished: Long) {
                // Clearing the listener on every tick keeps the hidden label from starting
                // resendCode during the countdown.
                fragmentVerficationBinding.tvLabelResendCode.setOnClickListener(null)
                // Seconds part of the remaining time
                fragmentVerficationBinding.tvTimer.text = "" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " " + secLabel
            }

            override fun onFinish() {
                fragmentVerficationBinding.tvTimer.visibility = View.INVISIBLE
                // resources here is the localised set that setTimer captured when the timer was
                // created.
                fragmentVerficationBinding.tvLabelNotRecievedCode.text =
                    resources.getString(R.string.haven_t_received_otp_code)
                fragmentVerficationBinding.tvLabelResendCode.visibility = View.VISIBLE
                // Each tap after the countdown ends sets anyActionPerformed and calls resendCode.
                // If the resend succeeds, setTimer runs again and hides the label.
                fragmentVerficationBinding.tvLabelResendCode.setOnClickListener {
                    disableViewClickForSeconds(fragmentVerficationBinding.tvLabelResendCode, false)
                    anyActionPerformed = true
                    resendCode()

                }

            }
        }.start()
    }

    /**
     * Clears the boxes and builds the resend form from Prefs. If the network is up, it asks Play
     * Integrity for a token, using a nonce from Utilities.generateNonce called with 50. The
     * request is sent only from the token's success listener.
     */
    private fun resendCode() {
        isResend = true
        fragmentVerficationBinding.etOtp4.setText("")
        fragmentVerficationBinding.etOtp3.setText("")
        fragmentVerficationBinding.etOtp2.setText("")
        fragmentVerficationBinding.etOtp1.setText("")
        fragmentVerficationBinding.btnVerify.isEnabled = false
        // LinkedHashMap keeps the fields in insertion order. Unlike verify, resend also sends
        // email_id and country_code, and device_type is the constant "1".
        val options: MutableMap<String, String> = LinkedHashMap()
        options["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        options["country_code"] = Prefs.getStringValues(requireContext(), "code").toString()
        options["phone_number"] = Prefs.getStringValues(requireContext(), "phone").toString()
        options["email_id"] = Prefs.getStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID").toString()
        options["device_type"] = "1"
        options["mobile_number"] = Prefs.getStringValues(requireContext(), "mobile_number").toString()
        // With no network the boxes are still cleared and verify disabled, but only a snackbar is
        // shown and no request is made.
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            fragmentVerficationBinding.loader.loaderOverlay.visibility = View.VISIBLE
            val nonce = Utilities.generateNonce(requireContext(), 50)
            val integrityManager = IntegrityManagerFactory.create(requireContext())
            // The token request runs asynchronously, so the loader overlay stays visible until
            // either listener runs or the resend observer hides it.
            val integrityTokenResponse = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setCloudProjectNumber(getString(R.string.google_cloud_project_number).toLong())
                    .setNonce(nonce)
                    .build()
            )
            integrityTokenResponse
                .addOnSuccessListener { response ->
                    options["g_recaptcha_response"] = response.token()
                    lifecycleScope.launch {
                        viewModel.resendOtp(options)
                    }
                }.addOnFailureListener { exception ->
                    val errorToken: String = exception.message.toString()
                    Timber.e("Error getting token from Google. Google said: $errorToken")
                    fragmentVerficationBinding.loader.loaderOverlay.visibility = View.GONE
                    // The failure listener can run after the fragment detaches. A null context
                    // then ends it with no toast, after the overlay was hidden above.
                    val ctx = context ?: return@addOnFailureListener
                    Toast.makeText(ctx, ctx.getString(R.string.too_many_requests), Toast.LENGTH_SHORT).show()
                }
        } else {
            Utilities.showSnackBar(fragmentVerficationBinding.clVerificationBase, requireContext(), resources.getString(R.string.no_internet_connection))
        }

    }

    /**
     * Joins the four boxes in order into one string. Fewer than 4 characters means a box is empty,
     * and only a toast is shown. Example: boxes 1, 2, empty, 4 give "124", length 3, so no request
     * is sent.
     */
    private fun validate() {
        var resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        val otp = StringBuilder().append(fragmentVerficationBinding.etOtp1.text)
            .append(fragmentVerficationBinding.etOtp2.text).append(fragmentVerficationBinding.etOtp3.text)
            .append(fragmentVerficationBinding.etOtp4.text).toString()
        if (otp.length < 4) {
            Toast.makeText(requireContext(), resources.getString(R.string.field_is_required), Toast.LENGTH_SHORT).show()
        } else {
            val options: MutableMap<String, String> = LinkedHashMap()
            options["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
            // Verify sends sms_otp with the phone and mobile numbers. It sends no integrity token,
            // email or country code.
            options["sms_otp"] = otp
            options["phone_number"] = Prefs.getStringValues(requireContext(), "phone").toString()
            options["device_type"] = "1"
            options["mobile_number"] = Prefs.getStringValues(requireContext(), "mobile_number").toString()
            lifecycleScope.launch {
                // The network check runs inside the coroutine launched on lifecycleScope. The view
                // model call is made only when networkHandler reports a connection; otherwise a
                // snackbar is shown.
                if (networkHandler.isNetworkAvailable()) viewModel.verifyOtp(options)
                else Utilities.showSnackBar(fragmentVerficationBinding.clVerificationBase, requireContext(), resources.getString(R.string.no_internet_connection))
            }

        }
    }

    /**
     * Login path: stores the returned profile, then sends users who have not accepted the pledge
     * to the pledge screen and everyone else through the CV and test checks.
     */
    private fun successData(userVO: UserData) {
        anyActionPerformed = true
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // name, lastname and token go into the default SharedPreferences editor, which apply
        // commits in either branch below. All other values go through Prefs right away.
        val editor = preferences.edit()
        editor.putString("name", userVO.data.first_name)
        editor.putString("lastname", userVO.data.last_name)
        editor.putString("token", userVO.data.access_token)
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID", userVO.data.email_id ?: "")
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_PROFILE_PICTURE", userVO.data.profile_picture ?: "")
        Prefs.setStringValues(requireContext(), "phone", userVO.data.phone_number)
        Prefs.setStringValues(requireContext(), "code", userVO.data.country_code)
        Prefs.setStringValues(requireContext(), "id", userVO.data.user_id.toString())
        Prefs.setStringValues(requireContext(), "resumeUploadCount", userVO.data.resume_upload_count.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_BASICPROFILECOMPLETION", userVO.data.basic_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_EDUCATIONCOMPLETION", userVO.data.education_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_WORKCOMPLETION", userVO.data.work_profile_completion.toString())
        // A null country id skips the write, so any value stored earlier is kept.
        if (userVO.data.country_living_in_id != null)
            Prefs.setStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN", userVO.data.country_living_in_id.toString())

        Prefs.setStringValues(requireContext(), "helloEnglishSecretKey", userVO.data.he_secret_key ?: "")
        Prefs.setStringValues(requireContext(), "helloEnglishPasscode", userVO.data.he_passcode ?: "")
        Prefs.setStringValues(requireContext(), "pre-assessment", userVO.data.pre_assessment_test ?: "")
        Prefs.setStringValues(requireContext(), "mid-assessment", userVO.data.mid_assessment_test ?: "")
        Prefs.setStringValues(requireContext(), "post-assessment", userVO.data.post_assessment_test ?: "")
        Prefs.setIntValues(requireContext(), "PREF_KEY_JOB_MODULE_VISIBILITY", userVO.data.job_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_COURSES_MODULE_VISIBILITY", userVO.data.courses_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED", userVO.data.is_subscribed)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_FREE_TRIAL", userVO.data.is_free_trial)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_PLEDGE_ACCEPTED", userVO.data.is_pledge)
        if (userVO.data.days_left != null)
            Prefs.setStringValues(requireContext(), "Free Trial Days", userVO.data.days_left ?: "")
        if (userVO.data.membership_status != null)
            Prefs.setStringValues(requireContext(), "MemberShipDays", userVO.data.membership_status ?: "")

        setMoengageUserAttributes(userVO)
        // is_pledge 0 records the Pledge attribute as not accepted and opens the pledge fragment
        // without writing login. Any other value stores login true before the checks.
        if (userVO.data.is_pledge == 0) {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "Pledge", "Not accepted yet")
            editor.apply()
            findNavController().navigate(R.id.action_verificationFragment_to_pledgeFragment)
        } else {
            editor.putBoolean("login", true)
            // apply updates the in-memory preferences at once, so the token read later in
            // callUpdatePtPopUpApi sees the value written here, even before the disk write
            // finishes.
            editor.apply()
            // Only an exact 1 counts as completed; null or any other value leaves the flag as it
            // was. A non-empty pre_assessment_test string counts as a completed pre-assessment.
            if (userVO.data.is_cv_completed != null && userVO.data.is_cv_completed == 1) isCvCompleted = true
            if (userVO.data.is_pt_completed != null && userVO.data.is_pt_completed == 1) isPtCompleted = true
            if (userVO.data.pre_assessment_test?.isNotEmpty() == true) isPreAssessmentTestCompleted = true
            checkCVandPersonalityTestStatus(userVO)
        }
    }

    /**
     * Registration path: stores the same profile fields as successData plus the timezone, and
     * records the pledge as not accepted. It always commits and opens the pledge fragment, and it
     * never writes login or runs the CV and test checks.
     */
    private fun successDataRegister(userVO: UserData) {
        anyActionPerformed = true
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("name", userVO.data.first_name)
        editor.putString("lastname", userVO.data.last_name)
        editor.putString("token", userVO.data.access_token)
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID", userVO.data.email_id ?: "")
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_PROFILE_PICTURE", userVO.data.profile_picture ?: "")
        Prefs.setStringValues(requireContext(), "phone", userVO.data.phone_number)
        Prefs.setStringValues(requireContext(), "code", userVO.data.country_code)
        Prefs.setStringValues(requireContext(), "id", userVO.data.user_id.toString())
        Prefs.setStringValues(requireContext(), "resumeUploadCount", userVO.data.resume_upload_count.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_BASICPROFILECOMPLETION", userVO.data.basic_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_EDUCATIONCOMPLETION", userVO.data.education_profile_completion.toString())
        Prefs.setStringValues(requireContext(), "PREF_KEY_WORKCOMPLETION", userVO.data.work_profile_completion.toString())
        if (userVO.data.country_living_in_id != null)
            Prefs.setStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN", userVO.data.country_living_in_id.toString())
        // Timezone name and code are stored only when timezone_id is present, so an earlier stored
        // pair is kept otherwise.
        if (userVO.data.timezone_id != null) {
            Prefs.setStringValues(requireContext(), "PREF_KEY_TIMEZONE", userVO.data.timezone_name)
            Prefs.setStringValues(requireContext(), "PREF_KEY_TIMEZONE_ABB", userVO.data.timezone_code)
        }
        if (userVO.data.days_left != null)
            Prefs.setStringValues(requireContext(), "Free Trial Days", userVO.data.days_left ?: "")
        if (userVO.data.membership_status != null)
            Prefs.setStringValues(requireContext(), "MemberShipDays", userVO.data.membership_status ?: "")

        Prefs.setStringValues(requireContext(), "helloEnglishSecretKey", userVO.data.he_secret_key ?: "")
        Prefs.setStringValues(requireContext(), "helloEnglishPasscode", userVO.data.he_passcode ?: "")
        Prefs.setStringValues(requireContext(), "pre-assessment", userVO.data.pre_assessment_test ?: "")
        Prefs.setStringValues(requireContext(), "mid-assessment", userVO.data.mid_assessment_test ?: "")
        Prefs.setStringValues(requireContext(), "post-assessment", userVO.data.post_assessment_test ?: "")
        Prefs.setIntValues(requireContext(), "PREF_KEY_JOB_MODULE_VISIBILITY", userVO.data.job_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_COURSES_MODULE_VISIBILITY", userVO.data.courses_module)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED", userVO.data.is_subscribed)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_FREE_TRIAL", userVO.data.is_free_trial)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_PLEDGE_ACCEPTED", userVO.data.is_pledge)
        setMoengageUserAttributes(userVO)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Pledge", "Not accepted yet")
        editor.apply()
        findNavController().navigate(R.id.action_verificationFragment_to_pledgeFragment)
    }

    /**
     * Picks the next step from the profile. Example: completions 0, 0, 0 with resume_upload_count
     * 0 show the CV alert with value 0, whatever isCvCompleted is. The same completions with a
     * count of 2 show value 1. Any non-zero completion while isCvCompleted is false also shows
     * value 1. Otherwise the personality-test alert comes next, then the pre-assessment check,
     * then NavigationUtils.callHomeActivity on tab 0.
     */
    private fun checkCVandPersonalityTestStatus(userVO: UserData) {
        if (!(userVO.data.basic_profile_completion == 0 && userVO.data.work_profile_completion == 0 && userVO.data.education_profile_completion == 0)
            && !isCvCompleted
        ) showIncompleteCVAlert(1)
        else if (userVO.data.basic_profile_completion == 0 && userVO.data.work_profile_completion == 0
            && userVO.data.education_profile_completion == 0 && userVO.data.resume_upload_count == 0
        ) showIncompleteCVAlert(0)
        else if (userVO.data.basic_profile_completion == 0 && userVO.data.work_profile_completion == 0
            && userVO.data.education_profile_completion == 0 && userVO.data.resume_upload_count!! > 0
        ) showIncompleteCVAlert(1)
        else if (!isPtCompleted) showIncompletePersonalityTestAlert()
        else if (!isPreAssessmentTestCompleted) {
            // This branch runs only when the pre-assessment flag is false, so the extra it passes
            // is false.
            val intent = Intent(requireContext(), HomeActivity::class.java)
            intent.putExtra("isPreAssessmentTestCompleted", isPreAssessmentTestCompleted)
            intent.putExtra("KEY_TAB_INDEX", 0)
            startActivity(intent)
            requireActivity().finishAffinity()
        } else NavigationUtils.callHomeActivity(requireActivity(), 0)
    }

    /**
     * Sends identity and profile attributes to MoEngage as the user's profile. The unique id is
     * the user_id, the same value stored in Prefs under id.
     */
    private fun setMoengageUserAttributes(userVO: UserData) {
        MoEAnalyticsHelper.setUniqueId(requireContext(), userVO.data.user_id.toString())
        MoEAnalyticsHelper.setFirstName(requireContext(), userVO.data.first_name)
        MoEAnalyticsHelper.setLastName(requireContext(), userVO.data.last_name)
        MoEAnalyticsHelper.setEmailId(requireContext(), userVO.data.email_id)
        // mobile_number is sent when present, and phone_number otherwise.
        if (userVO.data.mobile_number != null)
            MoEAnalyticsHelper.setMobileNumber(requireContext(), userVO.data.mobile_number)
        else
            MoEAnalyticsHelper.setMobileNumber(requireContext(), userVO.data.phone_number)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "language_id", userVO.data.language_id)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "appVersionName", "2.7.7")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Country code", userVO.data.country_code)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "User type", "Candidate")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Device type", "Android")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "OTP verified", "Verified")
        MoEAnalyticsHelper.setUserAttribute(requireContext(),
            "nationality", userVO.data.nationality_name ?: "")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "User type", "Candidate")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Created at", userVO.data.created_at ?: "")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "OTP Expire", userVO.data.sms_otp_expire ?: "")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Updated at", userVO.data.updated_at ?: "")

        // is_free_trial and is_subscribed are sent as false for 0 and true for any other value,
        // including values above 1.
        if (userVO.data.is_free_trial == 0)
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", false)
        else MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", true)
        userVO.data.is_subscribed
        if (userVO.data.is_subscribed == 0)
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", false)
        else MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", true)
        // The Sign In event goes out only on the login path, as set by the global
        // Constants.isFromLogin. The registration path also calls this method but skips the event.
        if (Constants.isFromLogin) {
            val properties = Properties()
            properties.addAttribute("countryCode", userVO.data.country_code)
            properties.addAttribute("signInType", "mobile")
            properties.addAttribute("mobileNumber", userVO.data.phone_number)
            properties.addAttribute("noAction_pageExit", "No")
            MoEAnalyticsHelper.trackEvent(requireContext(), "Sign In", properties)

        }
    }

    /**
     * With value 1, OK tracks CV_CREATE_CLICKED and opens CV creation; any other value opens the
     * add-CV fragment. Cancel opens home on tab 0 with the current isCvCompleted, and isShow false
     * for value 1 and true otherwise.
     */
    private fun showIncompleteCVAlert(value: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        var resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        // The dialog cannot be cancelled, so the user leaves only through one of its two buttons,
        // and both leave this screen.
        builder.setMessage(resources.getString(R.string.your_cv_is_incomplete_please_complete))
            .setPositiveButton(resources.getString(R.string.alert_positive_button_okay)) { dialog, which ->
                if (value == 1) {
                    val properties = Properties()
                    properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                    properties.addAttribute("page", "Login")
                    properties.addAttribute("source", "App flow")
                    MoEAnalyticsHelper.trackEvent(requireContext(),"CV_CREATE_CLICKED", properties)
                    launchProfileSetupActivity()
                } else launchGetStartedActivity()
            }
            .setNegativeButton(resources.getString(R.string.alert_negative_button_cancel)) { dialog, which ->
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.putExtra("isCvCompleted", isCvCompleted)
                if (value == 1) intent.putExtra("isShow", false)
                else intent.putExtra("isShow", true)
                intent.putExtra("KEY_TAB_INDEX", 0)
                startActivity(intent)
                requireActivity().finishAffinity()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Stays inside the navigation graph rather than starting a new activity, unlike the value-1
     * path.
     */
    private fun launchGetStartedActivity() {
        findNavController().navigate(R.id.action_verificationFragment_to_addCvFragment)

    }

    /**
     * OK sets launchPersonalityTestActivity and calls the popup update, whose observer then opens
     * the personality test. Cancel opens home on tab 0 with the current isPtCompleted. The dialog
     * cannot be cancelled otherwise.
     */
    private fun showIncompletePersonalityTestAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        var resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        builder.setMessage(resources.getString(R.string.your_personality_test_is_incomplete_please_complete))
            .setPositiveButton(resources.getString(R.string.alert_positive_button_okay)) { dialog, which ->
                launchPersonalityTestActivity = true
                callUpdatePtPopUpApi()
            }.setNegativeButton(resources.getString(R.string.alert_negative_button_cancel)) { dialog, which ->
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.putExtra("isPtCompleted", isPtCompleted)
                intent.putExtra("KEY_TAB_INDEX", 0)
                startActivity(intent)
                requireActivity().finishAffinity()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Reads the access token that successData stored in the default SharedPreferences and uses an
     * empty string when it is missing or empty. It sends the token with language_id to
     * updatePtPopup, and the result arrives through the _updatePtpopup observer.
     */
    private fun callUpdatePtPopUpApi() {
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            lifecycleScope.launch {
                val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                val token =
                    if (!sharedPrefs.getString("token", null).isNullOrEmpty()) sharedPrefs.getString("token", null) else ""
                val param = mutableMapOf<String, String>()
                param["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                viewModel.updatePtPopup(token.toString(), param)
            }
        } else {
            // With no network only a toast is shown. The alert is already closed and the user
            // stays on this screen with no further prompt.
            var resources =
                LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
            Toast.makeText(requireContext(), resources.getString(R.string.no_internet_connection_found_check_your_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * DialogCallbacks hook; this fragment passes itself to EditEmailDialogFragment as that
     * callback. It treats data as the new email, updates the field, label and Prefs, and restarts
     * the countdown without waiting for any _editEmail result.
     */
    override fun submitButtonClicked(data: String) {
        email = data
        fragmentVerficationBinding.tvEmail.text = email
        Prefs.setStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID", email)
        context?.let { showKeyboard(it, fragmentVerficationBinding.etOtp1) }
        fragmentVerficationBinding.etOtp1.requestFocus()
        setTimer()
    }

    companion object {
        const val TAG = "VerificationFragment"
    }
}

/*
 * Runs a one-time English placement test: it checks the user's state, opens the test in a web page
 * and saves the resulting level. On start it fetches test keys and a passcode, then checks whether
 * the test was already taken. If it was, it shows a blocking dialog. A tap on the start views
 * checks the saved result and the subscription, fetches keys and a passcode again, and opens
 * WebPageActivity for result. When that returns, the score is fetched, saved through mainViewModel
 * and a thank-you dialog routes the user onward. The fields secretKey, accessToken and passCode
 * are shared by every observer, and isOnStartHit picks which branch each response takes.
 */
package com.syvitra.ui.englishLevelTest

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.getSubscriptionDetails.GetSubscriptionDetailsResponse
import com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel
import com.syvitra.databinding.ActivityEnglishLevelTestBinding
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.gson.JsonObject
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.LinkedHashMap

/**
 * Screen that runs the test through two view models: helloEnglishViewModel for keys, passcode,
 * score and refresh calls, and mainViewModel for test status, score saving and the token retry
 * chain.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EnglishLevelTestActivity : Hilt_EnglishLevelTestActivity(),
    NoInternetConnectionInterface {

    companion object {
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"
        private const val TAG = "EnglishLevelTestActivity"

        /**
         * Builds the launch intent. comingFrom decides where the thank-you dialog sends the user,
         * and launchWebView passes it to the web page, so callers must supply it.
         */
        fun getStartIntent(context: Context, comingFrom: String): Intent {
            val intent = Intent(context, EnglishLevelTestActivity::class.java)
            intent.putExtra(EXTRA_COMING_FROM, comingFrom)
            return intent
        }
    }

    /**
     * Read lazily from the launch intent, so it is null only when the extra was never put.
     */
    private val comingFrom: String? by lazy {
        intent.getStringExtra(
            EXTRA_COMING_FROM
        )
    }

    private lateinit var binding: ActivityEnglishLevelTestBinding

    /**
     * Built with a hand-made factory instead of Hilt, unlike the two Hilt view models below. It
     * serves the status, score-saving and token-retry observers in setupObserver.
     */
    private val mainViewModel: HelloEnglishViewModel by viewModels {
        ViewModelFactory(
            ApiHelper(
                ApiServiceImpl()
            )
        )
    }

    /**
     * Session token from default shared preferences. It is sent with every backend call in this
     * screen and stays empty when the user is not logged in.
     */
    private var token = ""
    /**
     * The first-party keys, the access token and the passcode are all filled by observer
     * callbacks. Code that may run before those callbacks checks isInitialized first.
     */
    private lateinit var secretKey: String
    private lateinit var accessToken: String
    /**
     * Selects the next step once the access token is refreshed: true opens the test page, false
     * fetches scores. Only testScoresObserver errors set it to false.
     */
    private var isLaunchingWebview = true
    private lateinit var passCode: String
    private val subscriptionPlansViewModel: SubscriptionViewModel by viewModels()
    private val helloEnglishViewModel: HelloEnglishHiltViewModel by viewModels()
    /**
     * True while handling the initial "already taken?" check from onCreate.
     * validateActiveSubscription sets it to false, so later passcode and score responses launch
     * the test or save a score instead.
     */
    private var isOnStartHit = false
    /**
     * Guards the single token-refresh retry after an initial-status error, so a failing status
     * call cannot loop.
     */
    private var isStatusRefreshTried = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnglishLevelTestBinding.inflate(layoutInflater);
        setContentView(binding.root)
        // setDefaultNightMode is process-wide, so this forces the light theme for the whole app,
        // not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The token is read twice: once to test it for null or empty and once to store it. The
        // logged-out branch sends the user to SplashActivity and finishes.
        if (!PreferenceManager.getDefaultSharedPreferences(this@EnglishLevelTestActivity)
                .getString("token", null).isNullOrEmpty()
        ) {
            token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("token", null).toString()
        } else {
            Toast.makeText(this, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                .show()
            SyvitraApplication.gotDeepLink = false
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Observers must be attached before fetchHEKeys so that its LOADING and SUCCESS values are
        // handled.
        observers()

        // Set before the first key fetch so the passcode response leads to the status check rather
        // than opening the test.
        isOnStartHit = true
        // Starts the startup chain: keys, then passcode, then initial status, then possibly the
        // score.
        fetchHEKeys()

        setListeners()
        setupObserver()

        val nudgesView = findViewById<NudgeView>(R.id.nudge)
        nudgesView.initialiseNudgeView(this)
    }

    /**
     * Asks the backend for test keys for the saved language. Without a network connection it shows
     * the lost-connection dialog with code 123, and noInternetCallbackValue ignores that code.
     */
    private fun fetchHEKeys() {
        if (CheckNetworkConnection.hasNetworkAvailable(this)) {
            val params = LinkedHashMap<String, String>()
            params["language_id"] = Prefs.getIntValues(this, "language_id").toString()

            helloEnglishViewModel.getHEKeysResponse(token, params)
        } else {
            Utilities.showInternetConnectionLostDialog(
                this,
                this,
                123
            )
        }
    }

    /**
     * Handles helloEnglishViewModel responses. Each one shows the progress overlay while LOADING
     * and hides it on SUCCESS or ERROR, except the refresh-token observer, which leaves the
     * overlay alone.
     */
    private fun observers() {

        helloEnglishViewModel._heKeysResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Uses the first entry of the response, then the value saved under
                    // "helloEnglishSecretKey", then "". For example, a response with no secret_key
                    // but a saved key uses the saved key.
                    secretKey = it.data?.data?.get(0)?.secret_key
                        ?: Prefs.getStringValues(this, "helloEnglishSecretKey")
                                ?: ""

                    accessToken = it.data?.data?.get(0)?.access_token
                        ?: Prefs.getStringValues(this, "helloEnglishAccessToken")
                                ?: ""

                    // The passcode request needs only the session token and ids, but the stored
                    // keys are set first so later calls can use them.
                    fetchPassCode()
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                }

                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Saves a non-null passcode to preferences and to the field. With isOnStartHit it checks
        // test status; otherwise it opens the test page.
        helloEnglishViewModel._passcodeResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.data?.passcode?.let { passCodeLet ->
                        Prefs.setStringValues(this, "helloEnglishPasscode", passCodeLet)
                        passCode = passCodeLet

                        if (isOnStartHit) {
                            fetchInitialTestStatus()
                        } else {
                            launchWebView()
                        }
                    } ?: run {
                        // A missing passcode shows the provider's error only when
                        // hello_english_response has status "failed" and a non-null error.
                        // Otherwise the screen stays silent.
                        if (it.data?.hello_english_response != null && it.data.hello_english_response.status == "failed" && it.data.hello_english_response.error != null) {
                            Toast.makeText(this, it.data.hello_english_response.error, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()

                }

                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Receives the pre-assessment score in two situations: after a startup status that is not
        // "AVAILABLE", and after the test page returns with RESULT_OK.
        helloEnglishViewModel._heScoreResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // At startup, a present level means the test was already taken. The level is
                    // tracked as the starting score with an empty current score, and the user is
                    // stopped.
                    if (isOnStartHit) {
                        it.data?.response_hello?.level?.let { _ ->
                            val attributes = Properties()
                            attributes.addAttribute("retestAttempted", false)
                            attributes.addAttribute(
                                "englishProficiencyScoreStarting",
                                it.data?.response_hello?.level
                            )
                            attributes.addAttribute(
                                "englishProficiencyScoreCurrent",
                                ""
                            )
                            MoEHelper.getInstance(this).trackEvent(
                                "English Proficiency Scores",
                                attributes
                            )
                            // The dialog cannot be cancelled, so its OK button, which opens the
                            // home activity with 4, is the only way out.
                            val builder = AlertDialog.Builder(this)
                            builder.setMessage(getString(R.string.test_already_given))
                                .setPositiveButton(
                                    getString(R.string.ok)
                                ) { dialog, _ ->
                                    NavigationUtils.callHomeActivity(this, 4)
                                }
                            builder.setCancelable(false)
                            val alert11 = builder.create()
                            alert11.show()
                        } ?: run {
                            Toast.makeText(this, it.data?.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // After the test, the level (or "" when absent) is saved through
                        // mainViewModel, and that observer shows the thank-you dialog.
                        updateHelloEnglishTestScore(it.data?.response_hello?.level ?: "")
                    }
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()

                }

                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Second half of the single retry in initialTestStatusObserver: a new access token, then
        // the status call again. Errors and loading are ignored.
        helloEnglishViewModel._heRefreshToken.observe(this) {

            when (it.status) {
                Status.SUCCESS -> {
                    accessToken = it.data?.data?.accessToken.toString()
                    fetchInitialTestStatus()
                }
                Status.ERROR -> {

                }

                Status.LOADING -> {

                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so in-app messages may show each time the screen becomes visible.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    /**
     * Back finishes the screen. Both start views log the same "English test start" event and run
     * the same check.
     */
    private fun setListeners() {
        binding.ivEnglishTestBack.setOnClickListener {
            finish()
        }

        binding.textView78.setOnClickListener {

            val attributes = Properties()
            attributes.addAttribute("Initialize Test", true)
            attributes.addAttribute("Complete Test", false)
            MoEHelper.getInstance(this)
                .trackEvent("English test start", attributes)
            // The subscription check, not the event, decides whether the test can begin.
            checkUserHasGivenPreAssessmentTestBefore()
        }
        binding.cl.setOnClickListener {

            val attributes = Properties()
            attributes.addAttribute("Initialize Test", true)
            attributes.addAttribute("Complete Test", false)
            MoEHelper.getInstance(this)
                .trackEvent("English test start", attributes)
            checkUserHasGivenPreAssessmentTestBefore()
        }
    }

    /**
     * Prefers the keys and passcode saved in preferences and opens the test directly. Only when no
     * passcode is saved does it start the key chain with getSecretKey.
     */
    private fun handleHelloEnglishDataApi() {
        val passCode = Prefs.getStringValues(this, "helloEnglishPasscode")
        if (!passCode.isNullOrEmpty()) {
            secretKey = Prefs.getStringValues(this, "helloEnglishSecretKey") ?: ""
            accessToken = Prefs.getStringValues(this, "helloEnglishAccessToken") ?: ""
            this.passCode = Prefs.getStringValues(this, "helloEnglishPasscode") ?: ""

            launchWebView()

        } else {
            getSecretKey()
        }
    }

    /**
     * Handles the subscription response and every mainViewModel LiveData. Several of them chain
     * into one another to recover an expired or invalid access token.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun setupObserver() {

        subscriptionPlansViewModel._getSubscriptionDetailsObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // Only a successful subscription response moves on. API errors go to
                    // ApiUtil.manageApiError.
                    validateActiveSubscription(it.data)
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    ApiUtil.manageApiError(it.message ?: "",this,this)
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Only stores the key. The next step is triggered elsewhere, not here.
        mainViewModel.secretKeyObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    secretKey = it.data?.secretkey ?: ""
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        }

        // A new access token continues straight to the passcode fetch.
        mainViewModel.accessTokenObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    accessToken = it.data?.accessToken ?: ""
                    fetchPassCode()
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        }

        // After a refresh, a known passcode continues the step that failed (open the test page or
        // fetch scores, chosen by isLaunchingWebview). Without a passcode it goes back to fetching
        // one.
        mainViewModel.refreshAccessTokenObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    accessToken = it.data?.accessToken ?: ""
                    if (this::passCode.isInitialized) {

                        if (isLaunchingWebview) {
                            launchWebView()
                        } else {
                            fetchTestScores()
                        }

                    } else {
                        fetchPassCode()
                    }
                }
                Status.ERROR -> {
                    // An "Invalid accessToken" message (any case) gets a new token from the secret
                    // key, or fetches the secret key first when none is held yet. Other errors
                    // show a toast.
                    if (it.error?.contains("Invalid accessToken", true) == true) {
                        if (this::secretKey.isInitialized) {
                            getAccessToken(secretKey)
                        } else {
                            getSecretKey()
                        }
                    } else {
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {

                }
            }
        }

        // A passcode error that says "access token expired" (any case) starts a refresh, and
        // refreshAccessTokenObserver continues from there.
        mainViewModel.passCodeObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    passCode = it.data?.passcode ?: ""
                }
                Status.ERROR -> {
                    if (it.error?.contains("access token expired", true) == true) {
                        refreshAccessToken()
                    } else {
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {

                }
            }
        }

        // Score errors set isLaunchingWebview to false before any token recovery, so that a
        // successful refresh fetches scores again instead of opening the test page.
        mainViewModel.testScoresObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    updateHelloEnglishTestScore(it.data?.level ?: "")
                }
                Status.ERROR -> {
                    if (it.error?.contains("access token expired", true) == true) {
                        isLaunchingWebview = false
                        refreshAccessToken()
                    } else if (it.error?.contains("Invalid accessToken", true) == true) {
                        isLaunchingWebview = false
                        if (this::secretKey.isInitialized) {
                            getAccessToken(secretKey)
                        } else {
                            getSecretKey()
                        }
                    } else {
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {

                }
            }

        }

        // Only logs the coupon status. Errors show a toast.
        mainViewModel.passCodeStatusObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data?.couponStatus ${it.data?.couponStatus}")
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }

        }

        // Success is ignored. Only errors show a toast.
        mainViewModel.userProgressObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                }

                Status.ERROR -> {
                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> {

                }
            }
        }

        // Startup status check. "AVAILABLE" means the test can still be taken, so nothing happens
        // until a start view is tapped.
        mainViewModel.initialTestStatusObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data?.testStatus ${it.data?.testStatus}")
                    // Any other status, including a null one, asks the backend for the saved
                    // pre-assessment score.
                    if (it.data?.testStatus != "AVAILABLE") {
                        val params = LinkedHashMap<String, String>()
                        params["language_id"] = Prefs.getIntValues(this, "language_id").toString()
                        params["user_id"] = Prefs.getStringValues(this, "id").toString()
                        params["testType"] = "pre-assessment"

                        helloEnglishViewModel.fetchHeScore(token, params)
                    }
                }
                Status.ERROR -> {
                    // Any error other than "Test status not available for" refreshes the access
                    // token through the backend once. Its success observer retries
                    // fetchInitialTestStatus.
                    if (it.error?.contains("Test status not available for") != true && !isStatusRefreshTried) {
                        isStatusRefreshTried = true
                        val params = LinkedHashMap<String, String>()
                        params["language_id"] = Prefs.getIntValues(this, "language_id").toString()

                        helloEnglishViewModel.doHERefreshToken(token, params)
                    }
                }
                Status.LOADING -> {

                }
            }
        }

        // A saved passcode goes straight to the test page.
        mainViewModel.updateHelloEnglishPassCodeObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    launchWebView()
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> {

                }
            }
        }

        mainViewModel.updateHelloEnglishTestScoresObserver.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    // Score saved: show the thank-you dialog, which navigates on tap
                    showThankYouDialog()
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        }

        // Stores the enterprise id, secret key and access token from the first entry in default
        // shared preferences, copies the key and token into the fields, and fetches the passcode.
        mainViewModel.heKeyObserver().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    PreferenceManager.getDefaultSharedPreferences(this).edit().apply {

                        putString("helloEnglishEnterpriseId", it.data?.data?.get(0)?.enterprise_id)
                        putString("helloEnglishSecretKey", it.data?.data?.get(0)?.secret_key)
                        putString("helloEnglishAccessToken", it.data?.data?.get(0)?.access_token)

                        // apply() writes asynchronously, so the fields set below are what the next
                        // calls use.
                        apply()

                        secretKey = it.data?.data?.get(0)?.secret_key.toString()
                        accessToken = it.data?.data?.get(0)?.access_token.toString()

                        fetchPassCode()

                    }

                }


                Status.ERROR -> {
                }

                Status.LOADING -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }

        }

        // Shared loading flag of mainViewModel, which drives the same overlay as the other
        // observers.
        mainViewModel.progress.observe(this) {
            if (it) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        }
    }

    /**
     * A missing subscription and a free trial (isFreeTrial == 1) both show the subscription alert.
     * Any other value starts the test flow.
     */
    private fun validateActiveSubscription(getSubscriptionDetailsResponse: GetSubscriptionDetailsResponse?) {
        getSubscriptionDetailsResponse?.getSubscriptionDto?.let { getSubscriptionDto ->
            if(getSubscriptionDto.isFreeTrial == 1){
                Utilities.showTakeSubscriptionAlert(this)
            }
            else
            {
                // Cleared before the key fetch so the passcode response opens the test page
                // instead of repeating the startup check.
                isOnStartHit = false
                fetchHEKeys()
            }
        } ?: run {
            Utilities.showTakeSubscriptionAlert(this)
        }
    }

    /**
     * The request runs on the IO dispatcher within lifecycleScope, so it is cancelled if the
     * activity is destroyed. The result arrives through _getSubscriptionDetailsObserver.
     */
    private fun checkActiveSubscriptionApi(){
        val params = JsonObject()
        params.addProperty("language_id", Prefs.getIntValues(this, "language_id"))
        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)){
            lifecycleScope.launch(Dispatchers.IO) {
                subscriptionPlansViewModel.getSubscriptionDetails(params,token)
            }
        }
    }

    /**
     * Sends only the enterprise id. The key comes back through secretKeyObserver.
     */
    private fun getSecretKey() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getSecretKey(params, this@EnglishLevelTestActivity)
            }

        }
    }

    /**
     * Exchanges the enterprise id and secret key for an access token. The result goes to
     * accessTokenObserver, which then fetches the passcode.
     */
    private fun getAccessToken(secretKey: String) {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeySecretKey, secretKey)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getAccessToken(params, this@EnglishLevelTestActivity)
            }
        }
    }

    /**
     * Sends the current secret key and access token. It reads the lateinit secretKey directly, so
     * it must run only after a key is set.
     */
    private fun refreshAccessToken() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeySecretKey, secretKey)
        params.put(mainViewModel.apiKeyAccessToken, accessToken)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                mainViewModel.refreshAccessToken(params, this@EnglishLevelTestActivity)
            }
        }
    }

    /**
     * Sends the enterprise id, passcode and access token, so it must run after the passcode
     * observer set passCode.
     */
    private fun fetchInitialTestStatus() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeyPasscode, passCode)
        params.put(mainViewModel.apiKeyAccessToken, accessToken)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                mainViewModel.fetchInitialTestStatus(params)
            }
        }
    }

    /**
     * Same parameters as the status call plus the "pre-assessment" test type. The result goes to
     * testScoresObserver.
     */
    private fun fetchTestScores() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeyPasscode, passCode)
        params.put(mainViewModel.apiKeyAccessToken, accessToken)
        params.put(mainViewModel.apiKeyTestType, "pre-assessment")

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                mainViewModel.fetchTestScores(params)
            }
        }
    }

    /**
     * Both paths that obtain keys end here. The passcode is fetched through helloEnglishViewModel
     * with the session token, the language id and the saved user id.
     */
    private fun fetchPassCode() {

        val params = LinkedHashMap<String, String>()
        params["language_id"] = Prefs.getIntValues(this, "language_id").toString()
        params["user_id"] = Prefs.getStringValues(this, "id").toString()

        helloEnglishViewModel.fetchPasscode(token, params)
    }

    /**
     * Saves the score under "pre_assessment_test". An empty string is sent when no level came
     * back.
     */
    private fun updateHelloEnglishTestScore(preAssessmentTestScore: String) {
        val params = JSONObject()
        params.put("pre_assessment_test", preAssessmentTestScore)


        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                mainViewModel.updateHelloEnglishTestScores(
                    data = params,
                    token = token,
                    context = this@EnglishLevelTestActivity
                )
            }
        }
    }

    /**
     * The test URL carries the enterprise id, passcode and access token as query values, with
     * type=pre. The same values also go to WebPageActivity as extras.
     */
    private fun launchWebView() {
        val url =
            "https://courses.helloenglish.com/adaptiveTest/v1001?enterprise=${mainViewModel.enterpriseId}&passCode=${passCode}&accessToken=${accessToken}&type=pre"
        // Either branch gives the same value as comingFrom, and the second branch asserts it is
        // non-null.
        var fromFragment = if (comingFrom == "JobDetailFragment") {
            "JobDetailFragment"
        } else {
            comingFrom!!
        }

        val intent = WebPageActivity.getStartIntent(
            context = this,
            title = "",
            url = url,
            passCode = passCode,
            secretKey = secretKey,
            accessToken = accessToken,
            comingFrom = fromFragment

        )

        // Request code 110 is matched in onActivityResult to fetch the score once the page returns
        // RESULT_OK.
        startActivityForResult(intent, 110)

    }

    /**
     * A non-empty saved "pre-assessment" value blocks a second attempt on the device before any
     * network call.
     */
    private fun checkUserHasGivenPreAssessmentTestBefore() {
        if (!Prefs.getStringValues(this, "pre-assessment").isNullOrEmpty()) {
            showPreAssessmentTestAlreadyGivenPopup()
        } else {
            checkActiveSubscriptionApi()
        }
    }

    private fun launchHomeActivity() {
        NavigationUtils.callHomeActivity(this, 0)
    }

    /**
     * Information only: the OK button just closes the dialog.
     */
    private fun showPreAssessmentTestAlreadyGivenPopup() {

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.pre_assessment_test_can_be_given_only_once))
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialogInterface, _ ->

            }
        val alert11 = builder.create()
        alert11.show()
    }

    /**
     * Reuses the dialog_reset layout: the second text is hidden and the first shows the thank-you
     * text. The dialog cannot be cancelled, so only a tap on it moves on.
     */
    private fun showThankYouDialog() {
        val dialog = Dialog(this)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_reset)

        val cl = dialog.findViewById(R.id.cl) as ConstraintLayout

        val tv81 = dialog.findViewById(R.id.textView81) as TextView
        val tv82 = dialog.findViewById(R.id.textView82) as TextView

        tv82.visibility = View.GONE

        tv81.text = resources.getString(R.string.thank_you)
        // Routing depends on comingFrom. JobDetailFragment gets RESULT_OK and this screen
        // finishes, MyProfileFragment opens home with 4, and any other value opens home with 0.
        cl.setOnClickListener {
            dialog.dismiss()
            if (comingFrom ==
                "JobDetailFragment"
            ) {
                setResult(RESULT_OK)
                finish()
            } else if (comingFrom ==
                "MyProfileFragment"
            ) {
                NavigationUtils.callHomeActivity(this, 4)

            } else {
                launchHomeActivity()
            }
        }

        dialog.show()
    }

    /**
     * The lost-connection dialog reports code 123 here, and nothing retries.
     */
    override fun noInternetCallbackValue(value: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as the user leaving the page, are ignored, so no
        // score is fetched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                110 -> {
                    if (CheckNetworkConnection.hasNetworkAvailable(this)) {
                        val params = LinkedHashMap<String, String>()
                        params["language_id"] = Prefs.getIntValues(this, "language_id").toString()
                        params["user_id"] = Prefs.getStringValues(this, "id").toString()
                        params["testType"] = "pre-assessment"

                        helloEnglishViewModel.fetchHeScore(token, params)
                    } else {
                        Utilities.showInternetConnectionLostDialog(
                            this,
                            this,
                            123
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows a web page from the launch intent in a WebView and, when a passcode is supplied, runs a
 * test-score flow once the page is done. Callers build the intent with getStartIntent. onCreate
 * reads the stored "token" and the extras, then wires listeners, views and the WebView in that
 * order. With a passcode, setupObserver registers LiveData observers on the view model. Tapping
 * tvGoToHome starts fetchTestScores. Its token errors lead to refreshAccessToken or
 * getAccessToken, and its success posts the level to updateHelloEnglishTestScore, after which
 * navigation depends on comingFrom. launchHomeActivity, onBackPressed and finish share
 * isLaunchingHomeActivity to decide whether RESULT_OK is set.
 */
package com.syvitra.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.databinding.ActivityWebPageBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.base.BaseActivity
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.englishLevelTest.HelloEnglishViewModel
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class WebPageActivity : BaseActivity() {

    private lateinit var binding: ActivityWebPageBinding

    /**
     * Read from default shared preferences in onCreate and stays empty when absent. Only
     * updateHelloEnglishTestScore sends it.
     */
    private var token = ""

    private var title = ""
    private var passCode: String?= ""
    /**
     * Starts from the intent extra and is replaced whenever the get or refresh observers receive a
     * new token. fetchTestScores and refreshAccessToken read the current value.
     */
    private var accessToken: String?= ""
    private var secretKey: String?= ""
    private var webUrl = ""

    /**
     * Read on first use, in setViews and the update observer, both after onCreate. Compared with
     * "JobDetailFragment", "RegisterFragment" and "MyProfileFragment". Any other value falls
     * through to the default branches.
     */
    private val comingFrom : String? by lazy {
        intent.getStringExtra(EXTRA_COMING_FROM)
    }



    /**
     * Scoped to this activity, so every observer and request below shares one instance and its
     * LiveData.
     */
    private val mainViewModel: HelloEnglishViewModel by viewModels {
        ViewModelFactory(ApiHelper(ApiServiceImpl()))
    }

    // decides whether to set result OK when leaving the screen
    private var isLaunchingHomeActivity = false

    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_PASS_CODE = "EXTRA_PASS_CODE"
        private const val EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN"
        private const val EXTRA_SECRET_KEY = "EXTRA_SECRET_KEY"

        /**
         * Null passCode, secretKey or accessToken are stored as null extras, and onCreate turns
         * them into empty strings.
         */
        fun getStartIntent(context: Context, title: String?, url: String, passCode:String? = null, secretKey : String? = null, accessToken: String? = null, comingFrom: String): Intent {
            return Intent(context, WebPageActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_PASS_CODE, passCode)
                .putExtra(EXTRA_ACCESS_TOKEN, accessToken)
                .putExtra(EXTRA_SECRET_KEY, secretKey)
                .putExtra(EXTRA_COMING_FROM, comingFrom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebPageBinding.inflate(layoutInflater)

        // If inflating the layout into the window throws, the activity closes before any field or
        // listener is set up.
        try {
            setContentView(binding.root)
        }catch (e: Exception){
            finish()
            return
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Checked first because calling toString on a null result would store the literal text
        // "null" as the token.
        if (!preferences.getString("token", null).isNullOrEmpty()) {
            val t: String = preferences.getString("token", null).toString()
            token = t
        }

        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        passCode = intent.getStringExtra(EXTRA_PASS_CODE) ?: ""
        accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN) ?: ""
        secretKey = intent.getStringExtra(EXTRA_SECRET_KEY) ?: ""
        webUrl = intent.getStringExtra(EXTRA_URL) ?: ""

        binding.tvTitle.text = title

        LocaleHelper.setLocale(
            this,
            Prefs.getStringValues(this, "language_name")
        )
        // setViews runs before setupWebView, so the observers exist before the page can trigger
        // any request.
        setListeners()
        setViews()
        setupWebView()
    }

    private fun setViews() {
        // A non-empty passcode marks the test flow. It registers the observers and hides the back
        // arrow and title, leaving the back key and tvGoToHome as the ways out.
        if (!passCode.isNullOrEmpty())
        {
            setupObserver()
            binding.ivBack.gone()
            binding.tvTitle.gone()
        }
        // The same button is relabelled for the job detail caller. The register caller instead
        // gets the terms block shown.
        if (comingFrom == "JobDetailFragment")
        {
            binding.tvGoToHome.text = getString(R.string.submit)
        }
        else if(comingFrom == "RegisterFragment")
        {
            binding.clTerms.visibility = View.VISIBLE
        }

    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvGoToHome.setOnClickListener {
            fetchTestScores()
        }

        // Sets a global acceptance flag and then goes through onBackPressed. If the WebView has
        // history, this steps back a page instead of leaving.
        binding.cl.setOnClickListener {
            Constants.isTnCAccepted = true
            onBackPressed()
        }
    }


    private fun setupWebView() {

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            // Every redirect is loaded in this same WebView. Returning true tells the WebView the
            // host has handled it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Timber.e("Page redirecting : $url")
                view.loadUrl(url)
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                Timber.e("Page loading : $url")
                // Exact string match against the constant. Once shown, the button is never hidden
                // again by this client.
                if (url == Constants.HELLO_ENGLISH_WEBVIEW_FETCH_TEST_SCORE_URL){
                    binding.tvGoToHome.visible()
                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The same overlay is driven by the view model's progress observer, so either
                // source can show or hide it.
                binding.progress.progressOverlay.visibility = View.VISIBLE
                Timber.e("Page loading started : $url")
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progress.progressOverlay.visibility = View.GONE
                Timber.e("Page loading finished : $url")
            }

        }
        try {
            binding.webview.loadUrl(webUrl)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun setupObserver() {

        // A new access token is stored and immediately used to request a passcode with the
        // enterprise id. This observer does not start fetchTestScores itself.
        mainViewModel.accessTokenObserver.observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    Timber.e("it.data?.accessToken ${if (it.data?.accessToken != null) "<redacted>" else null}")
                    accessToken = it.data?.accessToken ?: ""

                    val jsonObject = JSONObject()
                    jsonObject.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
                    jsonObject.put(mainViewModel.apiKeyAccessToken, accessToken)
                    mainViewModel.fetchPasscode(jsonObject, this)

                }

                Status.ERROR -> {

                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // A refreshed token retries fetchTestScores. An error containing "Invalid accessToken"
        // (any case) falls back to requesting a fresh token with the secret key.
        mainViewModel.refreshAccessTokenObserver.observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    Timber.e("it.data?.accessToken ${if (it.data?.accessToken != null) "<redacted>" else null}")
                    accessToken = it.data?.accessToken ?: ""
                    fetchTestScores()
                }

                Status.ERROR -> {

                    if (it.error.orEmpty().contains("Invalid accessToken", true))
                    {
                        getAccessToken(secretKey ?: "")

                    }else{
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Error chain, for example: "Access Token Expired" leads to refreshAccessToken, and its
        // success calls fetchTestScores again. "Invalid accessToken" leads to getAccessToken. Any
        // other error is only toasted.
        mainViewModel.testScoresObserver.observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }

                // Tracks the starting score as an analytics event, then saves the level. A missing
                // level becomes an empty string in both.
                Status.SUCCESS -> {
                    // Mo engage
                    val properties = Properties()
                    properties.addAttribute("retestAttempted", false)
                    properties.addAttribute("englishProficiencyScoreStarting", it.data?.level ?: "")
                    properties.addAttribute("englishProficiencyScoreCurrent", "-")
                    MoEAnalyticsHelper.trackEvent(this, "English Proficiency Scores", properties)

                    updateHelloEnglishTestScore(it.data?.level ?: "")
                }

                Status.ERROR -> {
                    if (it.error.orEmpty().contains("access token expired", true))
                    {
                        refreshAccessToken()

                    }else if (it.error.orEmpty().contains("Invalid accessToken", true))
                    {
                        getAccessToken(secretKey ?: "")

                    }else{
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        mainViewModel.updateHelloEnglishTestScoresObserver.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                }

                Status.SUCCESS -> {

                    // Job detail returns RESULT_OK and closes. My profile opens home with 4. Any
                    // other caller opens home with 0 through launchHomeActivity, which also sets
                    // the flag.
                    if (comingFrom == "JobDetailFragment")
                    {
                        setResult(RESULT_OK)
                        finish()

                    }else if (comingFrom == "MyProfileFragment")
                    {
                        NavigationUtils.callHomeActivity(this, 4)
                    }else
                        launchHomeActivity()
                }

                Status.ERROR -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        mainViewModel.progress.observe(this) {
            if (it) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        }

    }

    /**
     * Body carries the enterprise id, passcode, current access token and the fixed test type
     * "pre-assessment". The request runs on the IO dispatcher in lifecycleScope only when the
     * network check passes. Results arrive through testScoresObserver.
     */
    private fun fetchTestScores()
    {

        val jsonObject = JSONObject()

        jsonObject.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        jsonObject.put(mainViewModel.apiKeyPasscode, passCode)
        jsonObject.put(mainViewModel.apiKeyAccessToken, accessToken)
        jsonObject.put(mainViewModel.apiKeyTestType, "pre-assessment")

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.fetchTestScores(jsonObject)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. Callers pass the field, or an empty string
     * when it is null.
     */
    private fun getAccessToken(secretKey:String) {

        val jsonObject = JSONObject()

        jsonObject.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        jsonObject.put(mainViewModel.apiKeySecretKey, secretKey)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getAccessToken(jsonObject, this@WebPageActivity)
            }
        }
    }


    /**
     * Sends the level under "pre_assessment_test" with the stored preference token rather than the
     * access token. The outcome lands in updateHelloEnglishTestScoresObserver.
     */
    private fun updateHelloEnglishTestScore(preAssessmentTestScore:String){
        val jsonObject = JSONObject()
        jsonObject.put("pre_assessment_test", preAssessmentTestScore)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.updateHelloEnglishTestScores(jsonObject, token, this@WebPageActivity)
            }
        }
    }

    /**
     * Sends the secret key together with the current, possibly expired, access token. The outcome
     * lands in refreshAccessTokenObserver.
     */
    private fun refreshAccessToken() {

        val jsonObject = JSONObject()

        jsonObject.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        jsonObject.put(mainViewModel.apiKeySecretKey, secretKey)
        jsonObject.put(mainViewModel.apiKeyAccessToken, accessToken)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.refreshAccessToken(jsonObject, this@WebPageActivity)
            }
        }

    }

    /**
     * The flag is set before navigating so that finish and onBackPressed skip RESULT_OK
     * afterwards.
     */
    private fun launchHomeActivity() {
        isLaunchingHomeActivity = true
        NavigationUtils.callHomeActivity(this, 0)
    }

    /**
     * Child views are removed before destroying the WebView. Any exception is only printed, so
     * teardown never stops the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.parentLayout.removeAllViews()
            binding.webview.removeAllViews()
            binding.webview.destroy()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Back first walks the WebView history. Only on the first page does it set RESULT_OK, unless
     * home is being launched, and then leave.
     */
    override fun onBackPressed() {

        if (binding.webview.canGoBack()){
            binding.webview.goBack()
        }else{
            if (!isLaunchingHomeActivity)
                setResult(RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * Every path that closes the screen passes through here, so the RESULT_OK rule matches
     * onBackPressed.
     */
    override fun finish() {
        super.finish()
        if (!isLaunchingHomeActivity)
            setResult(RESULT_OK)
    }
}

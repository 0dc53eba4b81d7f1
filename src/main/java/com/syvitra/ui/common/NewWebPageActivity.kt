/*
 * Shows one web page in a WebView, set up entirely from the extras that getStartIntent packs.
 * onCreate reads the stored token, the extras and the saved language, then runs setListeners,
 * setViews and setupWebView in that order. The WebView client shows the progress overlay while
 * each page loads and reveals tvGoToHome when the resource matching the score URL constant loads.
 * When a pass code is supplied, the back arrow and title are hidden, and the view model's progress
 * LiveData also drives the same overlay.
 */
package com.syvitra.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.databinding.ActivityWebPageBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.base.BaseActivity
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.englishLevelTest.HelloEnglishViewModel
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import timber.log.Timber

class NewWebPageActivity : BaseActivity() {

    /**
     * Read lazily on first access, which happens in setViews. Only "JobDetailFragment" changes
     * behaviour.
     */
    private val comingFrom: String? by lazy {
        intent.getStringExtra(EXTRA_COMING_FROM)
    }
     companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_PASS_CODE = "EXTRA_PASS_CODE"
        private const val EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN"
        private const val EXTRA_SECRET_KEY = "EXTRA_SECRET_KEY"
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"

        /**
         * Optional extras left as null are stored as null. onCreate turns them into empty strings.
         */
        fun getStartIntent(
            context: Context,
            title: String?,
            url: String,
            passCode: String? = null,
            secretKey: String? = null,
            accessToken: String? = null,
            comingFrom: String,
        ): Intent = Intent(context, NewWebPageActivity::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_PASS_CODE, passCode)
            .putExtra(EXTRA_ACCESS_TOKEN, accessToken)
            .putExtra(EXTRA_SECRET_KEY, secretKey)
            .putExtra(EXTRA_COMING_FROM, comingFrom)
    }

    /**
     * Created lazily, so it is only built when setupObserver runs, which needs a non-empty pass
     * code.
     */
    private val mainViewModel: HelloEnglishViewModel by viewModels {
        ViewModelFactory(ApiHelper(ApiServiceImpl()))
    }

    private var title = ""
    private var webUrl = ""
    private var token = ""
    private var passCode: String? = null
    private var accessToken: String? = null
    private var secretKey: String? = null

    private lateinit var binding: ActivityWebPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPageBinding.inflate(layoutInflater)

        // If setting the content view throws, the activity finishes and returns before any extras,
        // locale or WebView setup runs.
        try {
            setContentView(binding.root)
        } catch (e: Exception) {
            finish()
            return
        }
        //getting default sharedPreferences
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@NewWebPageActivity)
        // A missing or empty preference leaves token as "". Only a non-empty value replaces it.
        if (sharedPreferences.getString("token", null)?.isEmpty() == false) {
            token = sharedPreferences.getString("token", null)!!
        }
        //getting title for this screen
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        // Null extras become "", so these three fields are never null after this point.
        passCode = intent.getStringExtra(EXTRA_PASS_CODE) ?: ""
        accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN) ?: ""
        secretKey = intent.getStringExtra(EXTRA_SECRET_KEY) ?: ""
        webUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        binding.tvTitle.text = title

        //set locale
        val languageId = Prefs.getStringValues(this@NewWebPageActivity, "language_name")
        LocaleHelper.setLocale(this@NewWebPageActivity, languageId)

        setListeners()
        setViews()
        setupWebView()
    }

    private fun setViews() {
        // Example: a pass code of "1234" hides ivBack and tvTitle and attaches the observer. A
        // missing pass code becomes "", so both views stay visible.
        if (passCode.isNullOrEmpty().not()) {
            setupObserver()
            binding.ivBack.gone()
            binding.tvTitle.gone()
        }
        // Any other value, including null, keeps the button text from the layout.
        when (comingFrom) {
            "JobDetailFragment" -> {
                binding.tvGoToHome.text = getString(R.string.submit)
            }
        }
    }


    private fun setListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webview.settings.javaScriptEnabled = true

        binding.webview.webViewClient = object : WebViewClient() {
            // Every navigation is loaded in this same WebView. Returning true stops the system
            // from handling the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Timber.e("Page redirecting : $url")
                view.loadUrl(url)
                return true
            }

            // Called for every resource the page requests, not just for pages.
            override fun onLoadResource(view: WebView?, url: String?) {
                //if testscore is there then show go back to home button
                Timber.e("Page loading : $url")
                // An exact string match, so a URL that differs only by query parameters will not
                // reveal the button.
                if (url.equals(com.syvitra.utils.Constants.HELLO_ENGLISH_WEBVIEW_FETCH_TEST_SCORE_URL)) {
                    binding.tvGoToHome.visible()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The overlay is shared with setupObserver, so whichever source sets it last
                // decides whether it is shown.
                binding.progress.progressOverlay.visibility = View.VISIBLE
                Timber.e("Page loading started : $url")
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progress.progressOverlay.visibility = View.GONE
                Timber.e("Page loading finished : $url")
            }
        }

        // A failure here is only logged. The screen stays open with the title and buttons.
        try {
            binding.webview.loadUrl(webUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupObserver() {
        mainViewModel.progress.observe(this) {
            if (it) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The views are detached from the layout before destroy runs. Any exception is logged
            // so teardown never crashes the activity.
            binding.parentLayout.removeAllViews()
            binding.webview.removeAllViews()
            binding.webview.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

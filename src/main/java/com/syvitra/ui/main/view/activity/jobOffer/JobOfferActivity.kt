/*
 * Shows a single job offer and lets the signed-in candidate accept or reject it. onCreate reads
 * the saved token, wires up click handlers and LiveData observers, then asks JobListViewModel for
 * the job detail. When the detail arrives, the success observer fills the header, stores
 * salaryOffered and starts one of two currency lookups, whose callbacks rewrite the salary text
 * with a converted amount. Accepting, or rejecting after a confirmation dialog, stores the choice
 * in selectedJobOfferStatus before the view model call, and the accept/reject observer reads it in
 * manageFlow to pick the next screen and the analytics attribute. salaryOffered, exchangeRate and
 * currencyCode are shared by the lookup callbacks, the salary label and the reject dialog.
 */
package com.syvitra.ui.main.view.activity.jobOffer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bumptech.glide.Glide
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.ActivityJobOfferBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.base.BaseActivity
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.main.view.activity.jobConfirmation.JobConfirmationActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.main.viewmodel.JobListViewModel
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.CurrencyFormatter
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView
import com.rx2androidnetworking.Rx2AndroidNetworking
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

class JobOfferActivity : BaseActivity() {

    private lateinit var binding: ActivityJobOfferBinding
    /**
     * Built by a factory around a fresh ApiHelper(ApiServiceImpl()); its job detail, accept/reject
     * and progress LiveData are observed in setupObserver.
     */
    private val mainViewModel: JobListViewModel by viewModels {
        ViewModelFactory(
            ApiHelper(ApiServiceImpl())
        )
    }
    /**
     * When the screen is opened from a link, the link's jobId query parameter is used. Otherwise
     * the extra is used, and this is null when both are missing.
     */
    private val jobId by lazy { intent.data?.getQueryParameter("jobId") ?: intent.getStringExtra(EXTRA_KEY_JOB_ID) }
    /**
     * Forwarded unchanged to JobDetailActivity and JobConfirmationActivity, and empty when the
     * extra is absent.
     */
    private val comingFrom by lazy { intent.getStringExtra(EXTRA_COMING_FROM) ?: "" }
    /**
     * Filled in onCreate from the default shared preferences key "token", and an empty value sends
     * the user to the splash screen. The requests themselves take their token from Prefs.getToken.
     */
    private var token = ""
    /**
     * Coupon number from the job detail, passed through orZero, and handed to
     * JobConfirmationActivity after an accepted offer.
     */
    private var couponCount = 0
    /**
     * Stays 0 until a button is used, then becomes 1 for accept or 2 for reject. It is set before
     * the request so that manageFlow can read it when the success result arrives.
     */
    private var selectedJobOfferStatus = 0
    /**
     * Set from the job detail before any currency lookup starts, because both lookup callbacks and
     * the reject dialog format it.
     */
    private var salaryOffered = 0.0
    /**
     * Stays 0.0 until a lookup returns code 200, so until then the reject dialog's converted total
     * is 0 and only the base salary is shown.
     */
    private var exchangeRate = 0.0
    /**
     * Currency code from the lookup. "USD", in any letter case, hides the conversion info icon and
     * the converted amount.
     */
    private var currencyCode = ""

    companion object {
        const val EXTRA_KEY_JOB_ID = "EXTRA_KEY_JOB_ID"
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"

        /**
         * Builds the intent carrying the job id and origin that jobId and comingFrom read lazily;
         * a screen opened from a link takes its id from the URI instead.
         */
        fun getStartIntent(context: Context, jobId: String, comingFrom: String): Intent {
            return Intent(context, JobOfferActivity::class.java)
                .putExtra(EXTRA_KEY_JOB_ID, jobId)
                .putExtra(EXTRA_COMING_FROM, comingFrom)
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks the in-app messaging helper to show any pending message each time the screen
        // starts.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners and observers are registered before fetchJobDetail, so the detail result
        // already has an observer when it is posted.
        setListeners()
        setupObserver()
        val nudge = findViewById<NudgeView>(R.id.nudge)
        nudge.initialiseNudgeView(this)
        val dp = PreferenceManager.getDefaultSharedPreferences(this)
        // The token is read from the default shared preferences; a null or empty value leaves
        // token empty and leads to the login branch below.
        if (dp.getString("token", null) != null && !dp.getString("token", null)!!.isEmpty()) {
            token = dp.getString("token", null).toString()
        }

        if (token.isNotEmpty() && token.length > 0) {
            // With a link URI, its jobId query parameter is used; otherwise the lazily resolved
            // jobId is used. Both go through toString before the request.
            val data: Uri? = this.intent?.data
            if (data != null) {
                fetchJobDetail(data.getQueryParameter("jobId").toString())
            } else {
                fetchJobDetail(jobId.toString())
            }
        } else {
            Toast.makeText(
                this@JobOfferActivity,
                getString(R.string.please_login_first),
                Toast.LENGTH_SHORT
            ).show()
            // Without a token, the deep-link flag is cleared, the splash screen is started and
            // this screen closes, so the offer is never requested.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(this@JobOfferActivity, SplashActivity::class.java))
            finish()
        }
    }

    private fun setListeners() {
        binding.apply {
            ivBackJobOffer.setOnClickListener {
                onBackPressed()
            }

            // Accept sends the request at once. Reject first asks for confirmation in
            // showRejectJobOfferAlertDialog, which calls the same method with false.
            tvAccept.setOnClickListener {
                callAcceptRejectJobOfferApi(true)
            }
            tvReject.setOnClickListener {
                showRejectJobOfferAlertDialog()
            }

            tvViewJobDetails.setOnClickListener {

                // Opens the job detail only when jobId parses as an Int; with a null or
                // non-numeric id the tap does nothing.
                jobId?.let {
                    if (it.toIntOrNull() != null) {
                        startActivity(
                            JobDetailActivity.getStartIntent(
                                this@JobOfferActivity,
                                orZero(it.toInt()),
                                null,
                                comingFrom
                            )
                        )
                    }
                }
            }

            // Inflates the conversion explanation layout into a focusable popup anchored under the
            // info icon, and that icon is only made visible for non-USD currencies.
            ivConvInfo.setOnClickListener {
                val layoutInflater =
                    getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val customView = layoutInflater.inflate(
                    R.layout.custom_conversion_dialog,
                    null
                )

                PopupWindow(
                    customView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    showAsDropDown(ivConvInfo)
                }
            }

        }
    }

    private fun setupObserver() {
        // Job detail results: a success with data fills the screen through onJobDetailSuccess, a
        // success without data is ignored, errors go to ApiUtil.manageApiError, and loading does
        // nothing here.
        mainViewModel.getJobDetail().observe(
            this
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { jobDetail ->
                        onJobDetailSuccess(jobDetail)
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(it.message ?: "", this@JobOfferActivity, this)
                }
            }
        }

        // A successful accept or reject ends the screen through manageFlow, which relies on the
        // selectedJobOfferStatus set by callAcceptRejectJobOfferApi.
        mainViewModel.getAcceptRejectJobOfferObserver().observe(
            this
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    manageFlow()
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(it.message ?: "", this, this)
                }
            }
        }

        // The view model's progress flag drives the same overlay that the currency lookups show
        // and hide directly.
        mainViewModel.progress.observe(
            this
        ) {
            if (it) binding.progress.progressOverlay.visibility =
                View.VISIBLE else binding.progress.progressOverlay.visibility =
                View.GONE
        }
    }


    //Moengage Event
    private fun sendMoengageData() {
        // Builds the same "New job offer" event that manageFlow sends, with the accept attribute
        // when selectedJobOfferStatus is 1 and the reject attribute for any other value.
        val properties = Properties()
        if (selectedJobOfferStatus == 1) {
            properties.addAttribute("CandidateAcceptOffer", true)
        } else {
            properties.addAttribute("CandidateRejectOffer", true)
        }
        MoEAnalyticsHelper.trackEvent(
            this,
            "New job offer",
            properties
        )
    }

    /**
     * Looks up the currency for the saved PREF_KEY_COUNTRYLIVINGIN id and language_id;
     * onJobDetailSuccess picks this lookup when that id is set and is not "0". With no network,
     * nothing is requested and the salary text keeps its layout value.
     */
    private fun getExchangeRate() {

        if (CheckNetworkConnection.hasNetworkAvailable(this)) {
            binding.progress.progressOverlay.visibility = View.VISIBLE
            // Trailing slashes are trimmed from the base URL, so the appended path starts with
            // exactly one slash.
            val url = com.syvitra.utils.Constants.API_BASE_URL.trimEnd('/')
            Rx2AndroidNetworking
                .get("$url/user/currencies/by-country-id/{country_id}")
                .addHeaders("Content-Type", "application/json")
                .addPathParameter("country_id", Prefs.getStringValues(this,"PREF_KEY_COUNTRYLIVINGIN"))
                .addQueryParameter("language_id", Prefs.getIntValues(this,"language_id").toString())
                .build()
                .getAsObject(
                    CurrencyExchangeResponse::class.java,
                    object : ParsedRequestListener<CurrencyExchangeResponse> {
                        override fun onResponse(response: CurrencyExchangeResponse?) {
                            binding.progress.progressOverlay.visibility = View.GONE
                            response?.let {
                                // Only code 200 updates exchangeRate and currencyCode; any other
                                // code just hides the overlay and leaves the salary text as it
                                // was.
                                if (it?.code == 200) {
                                    exchangeRate = response.data.exchangeRate!!
                                    currencyCode = response.data.currencyCode.toString()
                                    if (currencyCode.equals("USD",true)){
                                        binding.ivConvInfo.visibility = View.GONE
                                    }else{
                                        binding.ivConvInfo.visibility = View.VISIBLE
                                    }
                                    // Writes the salary label from the values just stored: the
                                    // base salary for USD, or the base salary plus the converted
                                    // amount for any other code.
                                    itemClickListener(
                                        exchangeRate,
                                        currencyCode
                                    )
                                }
                            }
                        }

                        override fun onError(anError: ANError?) {
                            binding.progress.progressOverlay.visibility = View.GONE
                            // On a failed request the salary is shown alone, formatted by
                            // CurrencyFormatter, and exchangeRate keeps its previous value.
                            binding.tvOfferedSalary.text = CurrencyFormatter.format(salaryOffered)

                        }

                    }
                )
        }
    }

    /**
     * The same lookup keyed by the device country code from Utilities.getDeviceCountryCode. It is
     * used when no living-in country is saved or the saved one is "0", and responses are handled
     * exactly as in getExchangeRate.
     */
    private fun getExchangeRateByCCODE() {

        if (CheckNetworkConnection.hasNetworkAvailable(this)) {
            binding.progress.progressOverlay.visibility = View.VISIBLE
            val url = com.syvitra.utils.Constants.API_BASE_URL.trimEnd('/')
            val countryCode = Utilities.getDeviceCountryCode(this)
            Rx2AndroidNetworking
                .get("$url/user/currencies/by-country-code/{country_code}")
                .addHeaders("Content-Type", "application/json")
                .addPathParameter("country_code", countryCode)
                .addQueryParameter("language_id", Prefs.getIntValues(this,"language_id").toString())
                .build()
                .getAsObject(
                    CurrencyExchangeResponse::class.java,
                    object : ParsedRequestListener<CurrencyExchangeResponse> {
                        override fun onResponse(response: CurrencyExchangeResponse?) {
                            binding.progress.progressOverlay.visibility = View.GONE
                            response?.let {
                                if (it?.code == 200) {
                                    exchangeRate = response.data.exchangeRate!!
                                    currencyCode = response.data.currencyCode.toString()
                                    if (currencyCode.equals("USD",true)){
                                        binding.ivConvInfo.visibility = View.GONE
                                    }else{
                                        binding.ivConvInfo.visibility = View.VISIBLE
                                    }
                                    itemClickListener(
                                        exchangeRate,
                                        currencyCode
                                    )
                                }
                            }
                        }

                        override fun onError(anError: ANError?) {
                            binding.progress.progressOverlay.visibility = View.GONE
                            binding.tvOfferedSalary.text = CurrencyFormatter.format(salaryOffered)

                        }

                    }
                )
        }
    }

    /**
     * Formats the salary label: the base salary via CurrencyFormatter, plus, for non-USD codes,
     * the converted total as a whole number with US grouping. Example: salaryOffered 1500,
     * exchangeRate 82.5 and code "INR" give format(1500) followed by " (123,750 INR)".
     */
    fun itemClickListener(exchangeRate: Double, currencySymbol: String) {
        val fmt: DecimalFormat = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
        // The pattern keeps no decimals, so DecimalFormat rounds half-even; for example, 123750.5
        // becomes "123,750".
        fmt.applyPattern("#,###")

        if (currencySymbol.equals("USD", true)) {
            binding.tvOfferedSalary.text = CurrencyFormatter.format(salaryOffered)
        } else {
            val totalSalary_converted: Double = exchangeRate.times(salaryOffered)
            binding.tvOfferedSalary.text = CurrencyFormatter.format(salaryOffered) +" ("+fmt.format(totalSalary_converted) + " " + currencySymbol + ")"
        }
    }

    /**
     * Runs after the accept/reject request succeeds. Accept opens the ratings UI, logs the accept
     * attribute and starts JobConfirmationActivity with couponCount. Any other status logs the
     * reject attribute and returns RESULT_OK to the caller, and both paths finish the screen.
     */
    private fun manageFlow() {
        if (selectedJobOfferStatus == 1) {
            Utilities.openRatingsUI(this@JobOfferActivity)
            val properties = Properties()
            properties.addAttribute("CandidateAcceptOffer", true)
            MoEAnalyticsHelper.trackEvent(
                this,
                "New job offer",
                properties
            )
            startActivity(
                JobConfirmationActivity.getStartIntent(
                    this@JobOfferActivity,
                    couponCount,
                    comingFrom
                )
            )
        } else {
            val properties = Properties()
            properties.addAttribute("CandidateRejectOffer", true)
            MoEAnalyticsHelper.trackEvent(
                this,
                "New job offer",
                properties
            )
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Sends language_id and job_id as JSON with the token from Prefs, and the result arrives
     * through the getJobDetail LiveData observed in setupObserver. If the network check fails,
     * nothing is sent.
     */
    private fun fetchJobDetail(jobId: String) {
        val params = JSONObject()
        params.put("language_id", Prefs.getIntValues(this@JobOfferActivity,"language_id"))
        params.put("job_id", jobId)
        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch { mainViewModel.getJobDetail(params, Prefs.getToken(this@JobOfferActivity), this@JobOfferActivity) }
        }
    }

    private fun onJobDetailSuccess(jobDetail: JobDetail) {
        binding.tvEmployerName.text = jobDetail.data.employer_name
        binding.tvJobTitle.text = jobDetail.data.job_role_name
        couponCount = orZero(jobDetail.data.coupon_number)
        // Saves is_subscribed from this response under PREF_KEY_IS_SUBSCRIBED.
        Prefs.setIntValues(this@JobOfferActivity,"PREF_KEY_IS_SUBSCRIBED",jobDetail.data.is_subscribed)
        // A null or empty cover image falls back to the app icon, and both images are cropped to a
        // circle.
        if (jobDetail.data.cover_image.isNullOrEmpty()) {
            Glide.with(this)
                .load(R.drawable.round_app_icon)
                .circleCrop()
                .into(binding.ivEmployerLogo)
        } else {
            Glide.with(this)
                .load(jobDetail.data.cover_image)
                .circleCrop()
                .into(binding.ivEmployerLogo)
        }
        // salaryOffered must be set here, before a lookup starts, because the lookup callbacks
        // format it.
        salaryOffered = jobDetail.data.salary_offered
        val countryLivingIn = Prefs.getStringValues(this@JobOfferActivity,"PREF_KEY_COUNTRYLIVINGIN")
        // A saved country id such as "5" uses getExchangeRate; a null, empty or "0" value uses the
        // device country code lookup.
        if (countryLivingIn != null && countryLivingIn.length > 0){
            if (!Prefs.getStringValues(this,"PREF_KEY_COUNTRYLIVINGIN")!!.equals("0")){
                getExchangeRate()
            } else {
                getExchangeRateByCCODE()

            }
        }else{
            getExchangeRateByCCODE()
        }

        // Button visibility is set from applied_status right away, whatever the currency lookup
        // returns.
        handleJobOfferStatus(jobDetail.data.applied_status)
    }

    private fun callAcceptRejectJobOfferApi(isJobOfferAccepted: Boolean) {
        // Stored before the request so that manageFlow, run by the success observer, knows which
        // branch to take; a later tap overwrites it.
        selectedJobOfferStatus = if (isJobOfferAccepted) 1 else 2

        val params = JSONObject()
        // If jobId is null, JSONObject.put removes the job_id key instead of sending a null value.
        params.put("job_id", jobId)
        params.put("status", selectedJobOfferStatus)
        params.put("language_id", Prefs.getIntValues(this@JobOfferActivity,"language_id"))
        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this)) {
            lifecycleScope.launch { mainViewModel.callAcceptRejectJobOfferApi(params, Prefs.getToken(this@JobOfferActivity)) }
        }
    }

    /**
     * Status 6 shows both buttons and hides the status text. Status 7 hides the buttons and shows
     * the accepted text in the primary color, and 8 shows the rejected text in red. Any other
     * value leaves the views as the layout set them.
     */
    private fun handleJobOfferStatus(jobStatus: Int) {
        when (jobStatus) {
            6 -> {
                binding.tvReject.visible()
                binding.tvAccept.visible()
                binding.tvJobOfferAcceptanceStatus.gone()
            }

            7 -> {
                binding.tvReject.gone()
                binding.tvAccept.gone()
                binding.tvJobOfferAcceptanceStatus.visible()
                binding.tvJobOfferAcceptanceStatus.text = getString(R.string.job_offer_accepted)
                binding.tvJobOfferAcceptanceStatus.setTextColor(
                    ContextCompat.getColor(
                        this@JobOfferActivity,
                        R.color.colorPrimary
                    )
                )
            }

            8 -> {
                binding.tvReject.gone()
                binding.tvAccept.gone()
                binding.tvJobOfferAcceptanceStatus.visible()
                binding.tvJobOfferAcceptanceStatus.text = getString(R.string.job_offer_rejected)
                binding.tvJobOfferAcceptanceStatus.setTextColor(
                    ContextCompat.getColor(
                        this@JobOfferActivity,
                        R.color.red
                    )
                )
            }
        }
    }

    /**
     * Confirmation dialog for rejecting, shown without a title over a transparent window
     * background. It shows the monthly salary using the same conversion rules as
     * itemClickListener.
     */
    private fun showRejectJobOfferAlertDialog() {
        val dialogReject = Dialog(this)
        dialogReject.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogReject.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogReject.setContentView(R.layout.dialog_reject_job_offer)

        val tvMonthlySalaryLabel = dialogReject.findViewById<TextView>(R.id.tvMonthlySalaryLabel)
        val tvConfirm = dialogReject.findViewById<TextView>(R.id.tvConfirm)
        val tvCancel = dialogReject.findViewById<TextView>(R.id.tvCancel)
        val tvConvoInfoLabel = dialogReject.findViewById<TextView>(R.id.tvConvoInfoLabel)

        // Strings come from the resources of the context that LocaleHelper.setLocale returns for
        // the saved language_name.
        val resources = LocaleHelper.setLocale(
            this,
            Prefs.getStringValues(this, "language_name"))
            .resources

        val fmt: DecimalFormat = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
        fmt.applyPattern("#,###")

        // A positive total needs both a successful lookup and a positive salary. For example,
        // before the lookup finishes exchangeRate is 0.0, so the else branch shows only the base
        // salary and tvConvoInfoLabel keeps its layout visibility.
        val totalSalary: Double = exchangeRate.times(salaryOffered)
        if (totalSalary > 0) {
            if (currencyCode.equals("USD",true)){
                tvConvoInfoLabel.visibility = View.GONE
                val dialogTitle = resources.getString(R.string.monthly_salary_offered_s, CurrencyFormatter.format(
                        salaryOffered
                    )
                )
                tvMonthlySalaryLabel.text = dialogTitle
            }else {
                tvConvoInfoLabel.visibility = View.VISIBLE
                val dialogTitle = resources.getString(
                    R.string.monthly_salary_offered_s, CurrencyFormatter.format(
                        salaryOffered
                    ) + " (" + fmt.format(totalSalary) + " " + currencyCode + ")"
                )
                tvMonthlySalaryLabel.text = dialogTitle
            }
        } else{
            val dialogTitle = resources.getString(R.string.monthly_salary_offered_s, CurrencyFormatter.format(
                salaryOffered)
            )
            tvMonthlySalaryLabel.text = dialogTitle
        }

        tvMonthlySalaryLabel.visible()

        // Confirm closes the dialog and then sends the rejection with status 2.
        tvConfirm.setOnClickListener {
            dialogReject.dismiss()
            callAcceptRejectJobOfferApi(false)
        }

        tvCancel.setOnClickListener {
            dialogReject.dismiss()
        }

        dialogReject.show()
    }
}

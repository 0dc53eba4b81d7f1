/*
 * Shows the signed-in user's referral codes in a paged list and lets them copy or share a code.
 * onCreate redirects to the splash screen when no token is stored, then wires the view model,
 * scroll listener, adapter and LiveData observers before asking for the first page. Each fetch
 * posts a skip/limit request from a background coroutine, and the observer passes results to
 * onSuccess, which rebuilds the header on the first page and appends one row per code. The field
 * pageIndex is shared by the scroll listener, the fetch and the result handler, so it must change
 * only just before a new request.
 */
package com.syvitra.ui.main.view.activity.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.referrals.ReferralsListData
import com.syvitra.data.model.referrals.ReferralsListDto
import com.syvitra.databinding.ActivityReferBinding
import com.syvitra.extensions.cannotScrollBottom
import com.syvitra.extensions.orZero
import com.syvitra.ui.base.BaseActivity
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.main.view.activity.referral.items.ReferLogoItem
import com.syvitra.ui.main.view.activity.referral.items.ReferralItem
import com.syvitra.ui.main.view.fragments.interview.items.ProgressItem
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

/**
 * Receives copy and share clicks back from each ReferralItem row and retry requests from the
 * no-internet dialog.
 */
class ReferActivity : BaseActivity(), ReferralItem.Callback, NoInternetConnectionInterface {
    private lateinit var binding: ActivityReferBinding
    /**
     * Holds the server's active_count and is shown in the header when the list is not empty.
     */
    var count: Int = 0

    companion object {
        fun getStartIntent(context: Context) =
                Intent(context, ReferActivity::class.java)
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val progressItem by lazy { ProgressItem() }
    private lateinit var mainViewModel: ReferViewModel
    /**
     * Grows across pages; the scroll listener compares its size with totalCount to decide whether
     * another page exists.
     */
    private val referralsList = mutableListOf<ReferralsListDto>()
    /**
     * Zero-based page number; the request turns it into a skip of pageIndex * 10.
     */
    private var pageIndex = 0
    private var token = ""
    /**
     * Non-empty only when the activity was started with the DL_ATTRS extra, which changes what
     * back does.
     */
    var fromDeeplink:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityReferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored token is copied only when it exists and is not empty, so token stays ""
        // otherwise and the redirect below fires.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(
                "token",
                null
            ) != null && PreferenceManager.getDefaultSharedPreferences(this).getString(
                "token",
                null
            )?.length != 0
        )
            token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", null).toString()

        if (token.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.please_login_first),
                Toast.LENGTH_SHORT
            ).show()
            // Clears the application's pending deep link flag before returning to the splash
            // screen.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
        if (intent.hasExtra("DL_ATTRS"))
            fromDeeplink = intent.getStringExtra("DL_ATTRS") ?: ""

        sendMoEngagePageVisitedData()
        setupViewModel()
        setListeners()
        setAdapter()
        setupObserver()
        getReferralCodes()
        val nudge_view = findViewById<NudgeView>(R.id.nudge)

        nudge_view.initialiseNudgeView(this)
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this);
    }

    private fun setupViewModel() {
        mainViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(ReferViewModel::class.java)
    }

    /**
     * After the normal back handling, an activity opened from a deep link also opens the home
     * screen with argument 4.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(fromDeeplink.isNotEmpty())
            NavigationUtils.callHomeActivity(this, 4)
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener {
           onBackPressed()
        }
        binding.rvReferralCodes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page only when the list is at its end, has rows, holds fewer rows
                // than totalCount, no request is in progress and the network is up, so one scroll
                // burst cannot fire duplicate requests.
                if (cannotScrollBottom(recyclerView)) {
                    if (referralsList.isNotEmpty() && totalCount > referralsList.size) {
                        if (mainViewModel.progress.value == false && CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this@ReferActivity)) {
                            pageIndex++
                            getReferralCodes()
                        }
                    }
                }
            }
        })
    }

    private fun setAdapter() {
        binding.rvReferralCodes.adapter = adapter
    }

    private fun setupObserver() {
        mainViewModel.getReferralsListObserver().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    // Both the response and its inner data may be null, and onSuccess runs only
                    // when both exist.
                    it.data?.let { referInteviewResponse -> referInteviewResponse.data?.let { referInteviewData -> onSuccess(referInteviewData) } }
                }
                Status.ERROR -> {
                    // Errors are passed to the shared API error handler with this activity as
                    // context and as the no-internet callback.
                    ApiUtil.manageApiError(
                        it.message ?: "",
                        this,
                        this
                    )
                }
                Status.LOADING -> {
                }
            }
        })
        mainViewModel.progress.observe(this, {
            if (it) {
                // The full-screen overlay appears only for the first page; later pages show the
                // progress row at the list's end instead.
                if (pageIndex == 0) {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            } else {
                // Any false value hides the overlay, even if the load was a later page.
                binding.progress.progressOverlay.visibility = View.GONE
            }
        })
    }

    private fun getReferralCodes() {
        val jsonObject = JSONObject()
        // Shadows the field with the row offset, e.g. page 2 gives skip 20 with limit 10.
        val pageIndex = pageIndex * 10
        jsonObject.put(
            "language_id",
            Prefs.getIntValues(this, "language_id")
        )
        jsonObject.put("skip", pageIndex)
        jsonObject.put("limit", 10)
        if (CheckNetworkConnection.hasNetworkAvailable(this)) {
            // Tests the offset, which is above zero exactly when the page number is.
            if (pageIndex > 0)
                // Adding the progress row is posted to the RecyclerView, so it runs after the
                // current scroll callback.
                binding.rvReferralCodes.post {
                    adapter.add(progressItem)
                }
            // The request is started on the IO dispatcher and its result reaches the UI only
            // through the LiveData observer.
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getReferralsList(
                    jsonObject,
                    Prefs.getToken(this@ReferActivity)
                )
            }
        } else {
            // With no network, the first page shows a retry dialog, while later pages only show a
            // toast.
            if (pageIndex == 0) {
                Utilities.showInternetConnectionLostDialog(
                    this,
                    this
                )
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Server-side number of referrals, refreshed by every successful page, and it also decides the
     * copy and share wording.
     */
    private var totalCount: Int = 0
    private fun onSuccess(referralsListData: ReferralsListData) {
        totalCount = orZero(referralsListData.listCount)
        // The first page resets the list and adapter, so a retry or reload does not duplicate
        // rows.
        if (pageIndex == 0) {
            referralsList.clear()
            adapter.clear()
            // With no referrals, the header is followed by a single share row holding the invite
            // URL instead of a code.
            if (totalCount == 0) {
                val text = getString(R.string.click_on_below_button_to_refer)
                adapter.add(ReferLogoItem(text, totalCount))
                adapter.add(ReferralItem(this, inviteAndEarnURL))
            } else {
                // active_count is assumed present whenever listCount is non-zero.
                count = referralsListData.active_count!!
                val text = getString(R.string.click_on_buttons_to_share)
                adapter.add(ReferLogoItem(text, count))
            }
        }
        if (pageIndex > 0)
            // Later pages drop the progress row added in getReferralCodes before their own rows
            // are appended.
            adapter.remove(progressItem)

        referralsList.addAll(referralsListData.listData.orEmpty())
        referralsListData.listData?.forEach {
            // Status 0 marks a code as applied; any other value or null shows it as not applied.
            val isApplied = it.status == 0
            adapter.add(
                ReferralItem(
                    this,
                    it.referralCode.orEmpty(),
                    isApplied
                )
            )
        }
    }

    private fun sendMoEngagePageVisitedData() {
        val properties = Properties()
        // The three tracking methods send the same event name and differ only in the attribute
        // they set to true.
        properties.addAttribute("visitedReferAFriend", true)
        MoEAnalyticsHelper.trackEvent(this, "Refer a Friend", properties)
    }

    private fun sendMoEngageReferralCodeCopiedData() {
        val properties = Properties()
        properties.addAttribute("copiedReferralCode", true)
        MoEAnalyticsHelper.trackEvent(this, "Refer a Friend", properties)
    }

    private fun sendMoEngageReferralCodeSharedData() {
        val properties = Properties()
        properties.addAttribute("sharedReferralCode", true)
        MoEAnalyticsHelper.trackEvent(this, "Refer a Friend", properties)
    }

    override fun copyTextToClipboard(content: String) {
        sendMoEngageReferralCodeCopiedData()
        Utilities.copyTextToClipboard(this, content)
        // With no referrals the only row carries the invite URL, so the toast names it as the app
        // link rather than a coupon code.
        if (totalCount == 0)
            Toast.makeText(
                this,
                getString(R.string.app_download_link_copied),
                Toast.LENGTH_SHORT
            ).show()
        else
            Toast.makeText(
                this,
                getString(R.string.coupon_code_copied),
                Toast.LENGTH_SHORT
            ).show()
    }

    private val inviteAndEarnURL = "https://refer.example/app"

    override fun shareReferralCode(content: String) {
        //Opens the ratings UI
        if(totalCount!=0) {
            Utilities.openRatingsUI(this)
        }

        sendMoEngageReferralCodeSharedData()
        var shareMessage =
            getString(R.string.share_coupon_message, inviteAndEarnURL, content)
        // With no referrals the message holds only the invite URL, replacing the coupon text built
        // above.
        if (totalCount == 0)
            shareMessage =
                getString(R.string.refer_app_message, inviteAndEarnURL)
        Timber.e("shareMessage : $shareMessage")
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(intent, getString(R.string.share_using)))
    }

    override fun noInternetCallbackValue(value: Int) {
        // Retries the same page, because pageIndex was not changed when the network check failed.
        getReferralCodes()
    }
}

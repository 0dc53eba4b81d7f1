/*
 * Shows the settings screen. It reads the saved login token and sends the user back to the splash
 * screen when there is none. Each row opens a web page, the mail composer, the language screen,
 * the subscription screen, or a sign-out or account-deletion dialog. Most row clicks set a shared
 * flag that onDestroy reports as an analytics event. Sign-out and deletion run ViewModel calls
 * inside lifecycleScope. The observers that setupObserver registers in onCreate, before any click
 * can happen, receive both results, toggle a progress overlay, and on success (or on error code
 * 490 or 499) clear the user session and restart the app at the splash screen.
 */
package com.syvitra.ui.main.view.activity.setting

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.ActivitySettingsBinding
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.setting.language.ChangeLanguage
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.viewmodel.SettingsModelView
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt injects networkHandler during super.onCreate, so the field can be read only after that
 * point, as the dialog button handlers do.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class Settings : Hilt_Settings() {

    /**
     * Inflated in onCreate before setupObserver and setUpListener run, because both use it
     * straight away.
     */
    private lateinit var binding: ActivitySettingsBinding
    private val mainViewModel: SettingsModelView by viewModels()
    /**
     * Stays empty unless a non-empty value is stored under "token". The same value goes with both
     * the logout request and the delete request.
     */
    private var token: String = ""
    /**
     * Taken from the DL_ATTRS extra; it stays empty when the extra is missing or null.
     */
    var fromDeeplink = ""

    /**
     * Set by the terms, labour, privacy, language, sign-out, contact, FAQ and how-it-works rows
     * only. It is read once, when the screen is destroyed.
     */
    private var anyActionPerformed: Boolean = false
    /**
     * Passed to WebPageActivity as comingFrom, so every page opened from here reports the same
     * origin.
     */
    private val TAG = "Settings"

    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen is built in light mode from the start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The stored value is read twice, first to check it and then to copy it. Without the
        // null-or-empty check, calling toString on a null result would store the four-letter text
        // "null" as the token.
        if (defaultSharedPreferences.getString("token", null)
                .isNullOrEmpty().not()
        ) {
            token = defaultSharedPreferences.getString(
                "token",
                null
            ).toString()
        }

        // finish only schedules the close, so the rest of onCreate still runs after the splash
        // screen starts.
        if (token.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.please_login_first),
                Toast.LENGTH_SHORT
            ).show()
            // Clears the application-wide deep-link flag before handing control to the splash
            // screen.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }

        // Read only when the key is present; a present but null extra falls back to an empty
        // string.
        if (intent.hasExtra("DL_ATTRS")) {
            fromDeeplink = intent.getStringExtra("DL_ATTRS") ?: ""
        }
        // The version label is built from the string resource plus fixed text, not read from the
        // package info.
        binding.tvAppVersion.text = getString(R.string.app_version) + "  2.7.7"

        setupObserver()
        setUpListener()
        val nudge = findViewById<NudgeView>(R.id.nudge)
        // The nudge view needs the activity as its host before it can show anything.
        nudge.initialiseNudgeView(this)
    }

    /**
     * super runs first and closes this screen. Then, if the fromDeeplink value held by
     * EditBasicDetail is non-empty, the home screen opens at index 4.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (EditBasicDetail.fromDeeplink.isNotEmpty()) {
            NavigationUtils.callHomeActivity(this, 4)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user returns from any screen opened here.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the return from ChangeLanguage.
        Utilities.setLocale(this)
    }

    /**
     * Most rows follow one pattern: set the action flag, track a "Settings" event with a single
     * true attribute, and open WebPageActivity with a localized title and a fixed page address.
     */
    private fun setUpListener() {
        binding.clTerms.setOnClickListener {
            anyActionPerformed = true
            val properties = Properties()
            properties.addAttribute("termsAndConditionsVisited", true)
            MoEAnalyticsHelper.trackEvent(this@Settings, "Settings", properties)
            startActivity(
                WebPageActivity.getStartIntent(
                    this@Settings,
                    resources.getString(R.string.terms_of_use),
                    "https://www.jobportal.example/terms-and-conditions/",
                    comingFrom = TAG
                )
            )
        }

        binding.clLabour.setOnClickListener {
            anyActionPerformed = true
            val properties = Properties()
            properties.addAttribute("labourLawVisitedScreen", true)
            MoEAnalyticsHelper.trackEvent(this@Settings, "Settings", properties)
            startActivity(
                WebPageActivity.getStartIntent(
                    this@Settings,
                    resources.getString(R.string.candidate_information_center),
                    "https://jobportal.example/candidate-information-center/",
                    comingFrom = TAG
                )
            )

        }

        binding.clPrivacy.setOnClickListener {
            anyActionPerformed = true
            val properties = Properties()
            properties.addAttribute("privacyPolicyVisited", true)
            MoEAnalyticsHelper.trackEvent(this@Settings, "Settings", properties)
            startActivity(
                WebPageActivity.getStartIntent(
                    this@Settings,
                    getString(R.string.privacy_policy),
                    "https://www.jobportal.example/privacy-policy/",
                    comingFrom = TAG
                )
            )
        }

        // The back arrow reuses onBackPressed, so it gets the same deep-link handling as the
        // system back button.
        binding.imageView25.setOnClickListener {
            onBackPressed()
        }

        binding.clLanguage.setOnClickListener {
            anyActionPerformed = true
            startActivity(Intent(this@Settings, ChangeLanguage::class.java))
        }

        binding.clSignout.setOnClickListener {
            anyActionPerformed = true
            signOut()
        }

        // The subscription row and the view-subscription row below open the same screen with the
        // same "from" extra. Neither sets the action flag.
        binding.clSubscription.setOnClickListener {
            val intent = Intent(this, SubscribeActivity::class.java)
            intent.putExtra("from", "settings")
            startActivity(intent)
        }

        binding.clViewSubscription.setOnClickListener {
            val intent = Intent(this, SubscribeActivity::class.java)
            intent.putExtra("from", "settings")
            startActivity(intent)
        }

        // This row does not set the action flag either, so it alone still counts as "no action" on
        // exit.
        binding.clTutorial.setOnClickListener {
            Utilities.launchYoutubeChannel(
                this,
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
            )
        }

        binding.clContact.setOnClickListener {
            anyActionPerformed = true
            val properties = Properties()
            properties.addAttribute("contactUsVisited", true)
            MoEAnalyticsHelper.trackEvent(this@Settings, "Settings", properties)
            // SENDTO with a bare mailto URI limits the chooser to mail handlers, and setPackage
            // narrows it to one mail app. If that app is missing, startActivity throws and the
            // catch block below shows the error as a toast.
            val intent = Intent(Intent.ACTION_SENDTO) // it's not ACTION_SEND
            intent.data = Uri.parse("mailto:")
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("contact@jobportal.example")
            )
            // The subject is the localized support label with the platform and version appended.
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.candidate_app_support) + " (Android-2.7.7)"
            )
            intent.setPackage("com.google.android.gm")
            try {
                //start email intent
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                Toast.makeText(this, "Error : " + e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }

        binding.clFaq.setOnClickListener {
            anyActionPerformed = true
            val properties = Properties()
            properties.addAttribute("faqsVisited", true)
            MoEAnalyticsHelper.trackEvent(this@Settings, "Settings", properties)
            startActivity(
                WebPageActivity.getStartIntent(
                    this@Settings,
                    resources.getString(R.string.faq_s),
                    "https://jobportal.example/candidate/#Faqs",
                    comingFrom = TAG
                )
            )
        }

        binding.clWork.setOnClickListener {
            anyActionPerformed = true
            val properties = Properties()
            properties.addAttribute("howSyviTraWorksVisited", true)
            MoEAnalyticsHelper.trackEvent(this@Settings, "Settings", properties)

            // The AppsFlyer event uses the event name as its only key, mapped to an empty string.
            val eventValue: MutableMap<String, Any> = HashMap()
            eventValue["How does syvitra work"] = ""
            AppsFlyerLib.getInstance()
                .logEvent(this, "How does syvitra work", eventValue)



            startActivity(
                WebPageActivity.getStartIntent(
                    this@Settings,
                    resources.getString(R.string.how_does_syvitra_work),
                    "https://jobportal.example",
                    comingFrom = TAG
                )
            )
        }
        // Button labels come from resources localized to the stored language name. The message is
        // given as a resource id, so the dialog resolves it with the activity's own locale.
        binding.tvDeleteAcc.setOnClickListener {
            val builder = AlertDialog.Builder(this@Settings)
            val languageName = Prefs.getStringValues(this, "language_name")
            val context =
                LocaleHelper.setLocale(this, languageName)
            val res: Resources = context.resources
            // The request body holds only the stored language_id.
            val deleteAccObject = JsonObject()
            deleteAccObject.addProperty(
                "language_id",
                Prefs.getIntValues(this, "language_id")
            )
            // Confirm checks connectivity, then starts the deletion, whose result arrives in
            // _deleteAccObserver. Cancel sends a "delete My Account" event with false.
            builder.setMessage(R.string.are_you_sure_you_want_to_delete_your_account)
                .setPositiveButton(
                    res.getString(R.string.alert_sign_out_positive_button)
                ) { _, _ ->
                    if (networkHandler.isNetworkAvailable()) {
                        lifecycleScope.launch {
                            mainViewModel.deleteAccount(deleteAccObject, token)
                        }

                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.no_internet_connection_found_check_your_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                .setNegativeButton(
                    res.getString(R.string.alert_sign_out_negative_button)
                ) { _, _ ->
                    val properties = Properties()
                    properties.addAttribute("delete My Account", false)
                    MoEAnalyticsHelper.trackEvent(
                        this,
                        "delete My Account",
                        properties
                    )
                }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Builds the same localized confirmation as account deletion. The negative button has a null
     * listener, so it only dismisses the dialog.
     */
    private fun signOut() {
        val builder = AlertDialog.Builder(this@Settings)
        val languageName = Prefs.getStringValues(this, "language_name")
        val context =
            LocaleHelper.setLocale(this, languageName)
        val res: Resources = context.resources
        val logoutObject = JsonObject()
        // The body sent with the logout request, holding only the stored language_id.
        logoutObject.addProperty("language_id", Prefs.getIntValues(this, "language_id"))
        builder.setMessage(res.getString(R.string.do_you_want_to_signout))
            .setPositiveButton(
                res.getString(R.string.alert_sign_out_positive_button)
            ) { _, _ ->
                if (networkHandler.isNetworkAvailable()) {
                    // Runs in lifecycleScope, so the call is cancelled if the activity is
                    // destroyed first. Its outcome is reported through _logOutObserver, not
                    // returned here.
                    lifecycleScope.launch {
                        mainViewModel.logoutApi(
                            logoutObject,
                            token
                        )
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.no_internet_connection_found_check_your_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .setNegativeButton(
                res.getString(R.string.alert_sign_out_negative_button),
                null
            )
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so pressing back on
     * the splash screen cannot reopen signed-in screens. The login extra is set to true.
     */
    private fun launchMainNavigation() {
        val splashIntent = Intent(this@Settings, SplashActivity::class.java)
        splashIntent.putExtra("login", true)
        startActivity(splashIntent)
        finishAffinity()
    }

    /**
     * Reports "No" when any flagged row was clicked and "Yes" otherwise. For example, opening only
     * the subscription screen and then leaving still reports "Yes".
     */
    private fun sendMoengageNoActionEvents() {
        //send moengage event
        val properties = Properties()
        if (anyActionPerformed)
            properties.addAttribute("noAction_pageExit", "No")
        else
            properties.addAttribute("noAction_pageExit", "Yes")
        MoEAnalyticsHelper.trackEvent(this, "Settings", properties)
    }

    override fun onDestroy() {
        // Sent before super.onDestroy, while the activity is still a valid context for the
        // tracker.
        sendMoengageNoActionEvents()
        super.onDestroy()
    }

    /*APi Observers*/

    private fun setupObserver() {
        // Bound to this activity's lifecycle, so updates are delivered only while the screen is at
        // least started.
        mainViewModel._logOutObserver.observe(this@Settings, Observer {

            when (it.status) {

                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // A success that carries null data hides the overlay and does nothing else.
                    it.data?.let {
                        onLogOutApiSuccess()
                    }
                }

                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    try {
                        // Expects the error message to be JSON text with "message" and "code"
                        // keys. Text that is not JSON, or lacks either key, throws and falls
                        // through to the catch block's generic handling.
                        val responseMessage =
                            JSONObject(it.message ?: "").get("message").toString()
                        val responseCode = JSONObject(it.message ?: "").get("code")

                        // JSONObject returns a whole-number code as an Integer, so {"code":499}
                        // matches here. A quoted "499" stays a String and does not match.
                        if (responseCode == 490 || responseCode == 499) {
                            onLogOutApiSuccess()
                        } else {
                            // Any other code goes to the shared API error handler, with this
                            // activity passed as both arguments.
                            ApiUtil.manageApiError(
                                it.message
                                    ?: "", this@Settings, this@Settings
                            )
                        }
                    } catch (e: Exception) {
                        ApiUtil.manageApiError(
                            it.message
                                ?: "", this@Settings, this@Settings
                        )
                    }
                }

                Status.LOADING -> {
                    // The overlay stays visible until a SUCCESS or ERROR status arrives.
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        })
        // Works the same way as the logout observer, except that a successful deletion first sends
        // a "delete My Account" event with true.
        mainViewModel._deleteAccObserver.observe(this@Settings, Observer {

            when (it.status) {

                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.let {
                        val properties = Properties()
                        properties.addAttribute("delete My Account", true)
                        MoEAnalyticsHelper.trackEvent(
                            this,
                            "delete My Account",
                            properties
                        )
                        onLogOutApiSuccess()
                    }
                }

                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    try {
                        val responseMessage =
                            JSONObject(it.message ?: "").get("message").toString()
                        val responseCode = JSONObject(it.message ?: "").get("code")

                        // Codes 490 and 499 take the success path here too, clearing the session
                        // without the deletion event.
                        if (responseCode == 490 || responseCode == 499) {
                            onLogOutApiSuccess()
                        } else {
                            ApiUtil.manageApiError(
                                it.message
                                    ?: "", this@Settings, this@Settings
                            )
                        }
                    } catch (e: Exception) {
                        ApiUtil.manageApiError(
                            it.message
                                ?: "", this@Settings, this@Settings
                        )
                    }
                }

                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Shared by both observers. Local user data is cleared before the splash screen is launched
     * and every activity in the task is finished.
     */
    private fun onLogOutApiSuccess() {
        Utilities.performLogoutUserActivities(this)
        launchMainNavigation()
    }
}

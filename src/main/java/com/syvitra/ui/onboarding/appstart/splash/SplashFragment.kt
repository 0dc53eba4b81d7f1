/*
 * Runs the app-start splash screen. On view creation it reads the stored token and login flag,
 * logs guest analytics, resets the normal-update flag, registers observers on two view-model
 * LiveData streams and then requests a version check. The version result does one of three things:
 * it shows a blocking update dialog, offers an optional update, or goes on to fetch module
 * visibility. The module-visibility result stores the job and course visibility preferences. It
 * then opens HomeActivity for a logged-in user or navigates to the language screen, unless a deep
 * link has already been received.
 */
package com.syvitra.ui.onboarding.appstart.splash

import android.app.Activity
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.data.model.modulesVisibilityStatus.ModulesVisibilityStatusResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.SplashViewModel
import com.syvitra.databinding.FragmentSplashBinding
import com.syvitra.extensions.safeNavigate
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects networkHandler into this fragment when it attaches, so the field is set before
 * onViewCreated and the dialog callbacks use it.
 */
@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    private lateinit var binding: FragmentSplashBinding
    internal val splashViewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var networkHandler: NetworkHandler
    /**
     * Stays false unless a non-empty token is stored; manageFlow reads it to pick the destination
     * screen.
     */
    private var isLogin = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = sharedPref.getString("token", null)

        // The login flag is read only when a token exists, so a stored "login" of true without a
        // token still counts as logged out.
        if (!token.isNullOrEmpty()) {
            isLogin = sharedPref.getBoolean("login", false)
        }else{
            val properties = Properties()
            properties.addAttribute("screen_name", "Splash")
            MoEAnalyticsHelper.trackEvent(requireContext(), "New guest user", properties)        }
        // Reset on every splash view creation; only the optional update dialog's cancel button
        // sets it back to 1.
        Prefs.setIntValues(requireContext(), "normalUpdateShown", 0)
        // Observers are registered before the version request is issued.
        setupObserver()
        checkVersionApi()
        // Unlike the MoEngage guest event above, this AppsFlyer event is logged on every splash
        // view creation, whether or not a token exists.
        val eventData : MutableMap<String?, Any?> = HashMap()
        eventData["screen_name"] = "Splash"
        AppsFlyerLib.getInstance().logEvent(requireContext(), "New guest user", eventData)



    }

    private fun trackInstallOrUpdate() {
        val sharedPref = activity?.getSharedPreferences(
            "moengage_pref",
            Context.MODE_PRIVATE
        )
        // If the fragment has no activity, sharedPref is null and the comparison with true gives
        // false, so the guest event is tracked.
        val isAlreadyOpened = sharedPref?.getBoolean("has_sent_install", false) == true

        if (isAlreadyOpened) {
            Log.d("app already opened", "yes")
        }else{
            val properties = Properties()
            properties.addAttribute("screen_name", "Splash")
            MoEAnalyticsHelper.trackEvent(requireContext(), "New guest user", properties)
        }
    }

    private fun checkVersionApi() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_type", "1")
        jsonObject.addProperty("app_version", 88)
        // Without a network connection no version check is requested, so neither observer below
        // receives a result from this call.
        if (networkHandler.isNetworkAvailable())
            splashViewModel.checkVersion(jsonObject)
    }

    private fun setupObserver() {
        splashViewModel._version.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    // The version dialogs or the module fetch are triggered first; the nonce and
                    // timezone preferences are written only when the server sent those fields.
                    response.data?.let { checkVersion(it, requireContext(), requireActivity()) }
                    if (response.data?.data?.fetch_play_intergrity_unique != null) {
                        Prefs.setStringValues(
                            requireContext(),
                            "PREF_KEY_NONCE",
                            response.data!!.data!!.fetch_play_intergrity_unique
                        )
                    }
                    if (response.data?.data?.show_dst_time != null) {
                        Prefs.setBooleanValues(
                            requireContext(),
                            "PREF_KEY_SHOW_TIMEZONE",
                            response.data!!.data!!.show_dst_time
                        )
                    }
                }

                Status.ERROR -> {
                    // A null error message is passed on as an empty string.
                    ApiUtil.manageApiErrorR(response.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        val moduleVisibilityTask = splashViewModel._moduleVisibility
        moduleVisibilityTask.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { manageFlow(it) }
                }

                Status.LOADING -> {
                }

                Status.ERROR -> {
                    ApiUtil.manageApiErrorR(
                        response.message ?: "", requireContext(),
                        requireActivity()
                    )

                    // After reporting the error, HomeActivity is opened whatever the login state
                    // is.
                    NavigationUtils.callHomeActivity(requireActivity())
                }
            }
        })


    }


    /**
     * The flags are checked in order, so critical wins. With critical 1 and version_upgrade 1, the
     * blocking dialog shows. With critical 0 and version_upgrade 1, the optional dialog shows. Any
     * other values fetch module visibility directly.
     */
    fun checkVersion(data: VersionCheck, context: Context, activity: Activity) {
        if (data.data.critical == 1) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.alert_app_update_title))
            builder.setMessage(context.getString(R.string.alert_app_update_message))
            builder.setIcon(R.drawable.round_app_icon)
            builder.setPositiveButton(
                context.getString(R.string.alert_positive_button_okay),
                { dialog, which ->
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syvitra")
                        )
                    )
                    // The hosting activity is finished after the store page is launched, so the
                    // user cannot continue in this version from this screen.
                    activity.finish()
                }
            )

            val alertDialog: AlertDialog = builder.create()
            // With both cancel options off, the positive button is the only way to close this
            // dialog.
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        } else if (data.data.version_upgrade == 1) {
            showUpdateVersionDialog(context, activity)
        } else {
            if (networkHandler.isNetworkAvailable())
                // Launched in the fragment's lifecycleScope, so the coroutine is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    splashViewModel.getModuleVisibility()
                }
        }
    }


    /**
     * The optional update dialog offers the store page, or a cancel button that continues into the
     * normal startup flow.
     */
    fun showUpdateVersionDialog(context: Context, activity: Activity) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.alert_app_update_title))
        builder.setMessage(context.getString(R.string.alert_app_update_message))
        builder.setIcon(R.drawable.round_app_icon)

        builder.setPositiveButton(
            context.getString(R.string.alert_positive_button_okay),
            { dialog, which ->
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syvitra")
                    )
                )
                activity.finish()
            }
        )
        // Cancelling records that the optional update was shown and then requests module
        // visibility, the same path checkVersion takes when no update is flagged.
        builder.setNegativeButton(
            context.getString(R.string.alert_negative_button_cancel),
            { dialog, which ->
                Prefs.setIntValues(requireContext(), "normalUpdateShown", 1)

                if (networkHandler.isNetworkAvailable())
                    lifecycleScope.launch {
                        splashViewModel.getModuleVisibility()
                    }
            }
        )

        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Missing values default to 1. A null DTO stores 1 and 1, and jobModule null with
     * coursesModule 0 stores 1 and 0.
     */
    private fun manageFlow(data: ModulesVisibilityStatusResponse) {
        val visibilityStatusDto = data.modulesVisibilityStatusDto
        val moduleMode = visibilityStatusDto?.jobModule ?: 1
        val mode = visibilityStatusDto?.coursesModule ?: 1

        Prefs.setIntValues(requireContext(),
            "PREF_KEY_JOB_MODULE_VISIBILITY", moduleMode)
        Prefs.setIntValues(requireContext(), "PREF_KEY_COURSES_MODULE_VISIBILITY", mode)

        // When a deep link was received, this method navigates nowhere and only the visibility
        // preferences are saved.
        if (!SyvitraApplication.gotDeepLink)
            // A logged-in user goes to HomeActivity, and finishing the host activity keeps back
            // navigation from returning to the splash; otherwise the nav graph moves to the
            // language screen.
            if (isLogin) {
                val intent = Intent(requireContext(), HomeActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            } else
                findNavController().safeNavigate(R.id.action_splashFragment_to_languagesFragment, null)
    }
}

/*
 * Starts the app's process-wide services when the application is created. These are logging, a
 * high-importance notification channel with a custom sound and vibration, the AppsFlyer and
 * MoEngage SDKs with a custom push-click listener, and a MoEngage install or update report driven
 * by shared preference flags. onCreate runs these steps in a fixed order. It then registers
 * lifecycle callbacks that keep a weak reference to the latest created, started or resumed
 * activity, which is read back through currentActivity.
 */
package com.syvitra

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.syvitra.custom.CustomPushMessageListener
import com.syvitra.utils.ReleaseTree
import com.moengage.core.MoEngage
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.pushbase.MoEPushHelper
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Hilt generates Hilt_SyvitraApplication from this annotation, and the class must extend it
 * for application-level injection to work.
 */
@HiltAndroidApp(Application::class)
class SyvitraApplication : Hilt_SyvitraApplication() {
    override fun onCreate() {
        // Must stay first, because the generated Hilt base class performs application injection
        // here before any of the setup below.
        super.onCreate()

        // Planted before everything else so that Timber calls made during the rest of startup
        // reach the ReleaseTree.
        setupTimber()

        //SET THE NOTIFICATION CHANNEL FOR INTERVIEW START ALERTS
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val notificationChannel = NotificationChannel(
            "Interview_Start_Channel",
            "Start Interview",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.GREEN
        //Set Custom Sound
        notificationChannel.setSound(
            Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ring1),
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        )
        notificationChannel.enableVibration(true)
        // Alternates off and on durations in milliseconds, starting with a delay: wait 100,
        // vibrate 200, pause 300, vibrate 400, and so on, ending on a 400 ms pause.
        notificationChannel.vibrationPattern = longArrayOf(
            100, 200, 300,
            400, 500, 400, 300, 200, 400
        )
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // The !! throws if the service lookup returns null. Once a channel with this ID exists on
        // a device, Android keeps its sound, vibration and lights on later calls, so changes to
        // them only reach fresh installs or a new channel ID.
        notificationManager!!.createNotificationChannel(notificationChannel)

        //SET APPSFLYER
        val conversionListener: AppsFlyerConversionListener =
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: Map<String, Any>) {}

                override fun onConversionDataFail(errorMessage: String?) {}

                override fun onAppOpenAttribution(attributionData: Map<String, String>?) {}
                override fun onAttributionFailure(errorMessage: String?) {}
            }
        // init registers the conversion listener, and start then launches the SDK with this
        // application as context.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)
            .start(this)

        val moEngage = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.notification_small_icon,
                    R.drawable.round_app_icon,
                    R.color.colorPrimary,
                    true,
                    false,
                    true
                )
            )
            .configureInApps(InAppConfig.defaultConfig())
        // The instance is initialised before the push listener is registered and before
        // trackInstallOrUpdate reports through MoEAnalyticsHelper.
        MoEngage.initialiseDefaultInstance(moEngage.build())
        MoEPushHelper.getInstance().registerMessageListener(CustomPushMessageListener())

        trackInstallOrUpdate()

        // Keep a reference to the most recently created, started or resumed activity
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                mActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                mActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                mActivity = WeakReference(activity)
            }

            // Pause, stop and destroy leave the reference untouched, so currentActivity can return
            // a finishing activity until it is garbage-collected.
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

    }

    private fun setupTimber() {
        Timber.plant(ReleaseTree())
    }
private fun setupOkHttpClient() {
    AndroidNetworking.enableLogging(HttpLoggingInterceptor.Level.BODY, this)
}
    /**
     * Set only from the lifecycle callbacks above, and held weakly so that it does not keep an
     * activity alive.
     */
    private var mActivity: WeakReference<Activity>? = null


        /**
         * Reports INSTALL on the first run and UPDATE whenever the stored version differs, using
         * the moengage_pref file. Any exception is printed and swallowed, so onCreate still goes
         * on to register the lifecycle callbacks.
         */
        private fun trackInstallOrUpdate() {

        try {
            val pref = getSharedPreferences("moengage_pref", Context.MODE_PRIVATE)
            var status = AppStatus.INSTALL

            if (pref.getBoolean("has_sent_install", false)) {
                // A missing appVersion reads as 1, so a device that has the install flag but no
                // stored version is reported as an UPDATE.
                val savedVersion = pref.getInt("appVersion", 1)
                // Example: a stored 87 reports UPDATE and stores 88, and the next launch reads 88
                // and reports nothing.
                if (savedVersion != 88) {
                    status = AppStatus.UPDATE
                    MoEAnalyticsHelper.setAppStatus(applicationContext, status)
                    pref.edit().putInt("appVersion", 88).apply()
                }
            } else {
                MoEAnalyticsHelper.setAppStatus(applicationContext, status)
                // Each apply commits a separate edit. The flags set here make the next launch take
                // the branch above.
                pref.edit().putBoolean("has_sent_install", true).apply()
                //Start: New user condition added to track either the user is an existing user or a new user
                pref.edit().putBoolean("existing", true).apply()
                pref.edit().putInt("appVersion", 88).apply()
                //End: New user condition added to track either the user is an existing user or a new user
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Null before any activity has been created and once the activity has been collected.
     */
    val currentActivity: Activity?
        get() = mActivity?.get()

    /**
     * gotDeepLink is a mutable flag shared across the whole process, and it starts as false each
     * time the process starts.
     */
    companion object {
        //VARIABLE FOR THE DEEP LINKING STATE
        var gotDeepLink: Boolean = false
    }

}

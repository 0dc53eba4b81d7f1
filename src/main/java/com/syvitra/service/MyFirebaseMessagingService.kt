/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed device token is stored in Prefs and
 * passed to MoEngage and AppsFlyer. Each incoming message is routed by its data payload. AppsFlyer
 * uninstall-tracking messages are dropped, and MoEngage or silent pushes go to the MoEngage
 * helper. All other messages are split on the "notification_key" data value into an interview
 * notification, in-app rating broadcasts or a generic notification. Local broadcasts let whichever
 * screen is open refresh its notification state.
 */
package com.syvitra.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.fragments.interview.GroupVideoCallActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.utils.Prefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper

import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.e( "MyFirebaseMessaging , Refreshed token :: $token")
        // The token is stored before the two SDK calls, so the latest value is kept locally even
        // if either call below throws.
        Prefs.setStringValues(applicationContext, "PREF_KEY_FCM_TOKEN" , token)
        //updateTokenOnMoEngage
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        // Send FCM device token to AppsFlyer's server
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.e("Push notification :  $message")
        // Any payload carrying this key is ignored entirely: it gets no notification, no broadcast
        // and no MoEngage hand-off.
        if(message.data.containsKey("af-uinstall-tracking")){
            return
        }
        // To identify if the message is sent from MoEngage and silent push or not.
        val isFromMoEngage = MoEPushHelper.getInstance().isFromMoEngagePlatform(message.data)
        // Only pushes that are neither from MoEngage nor silent are handled here; either flag
        // sends the payload to the else branch.
        if (!isFromMoEngage && !MoEPushHelper.getInstance().isSilentPush(message.data)) {
            // Keys are compared as exact, case-sensitive strings. A notification_key other than
            // "7", "12" or "13" matches no branch, so the message is dropped silently.
            if (message.data["notification_key"] != null) {
                if (message.data["notification_key"]!!.equals("7", ignoreCase = false)) { // interview invitation notification
                    // An invitation that arrives while the group video call screen is current is
                    // only logged, so it does not ring over an ongoing call.
                    if ((applicationContext as SyvitraApplication).currentActivity != null && (applicationContext as SyvitraApplication).currentActivity is GroupVideoCallActivity) {
                        Timber.d("already in call");
                    } else {
                        showNotification(message)
                    }
                }else if(message.data["notification_key"]!!.equals("12", ignoreCase = false)){// feedback notification
                // Rating broadcasts go out only while some activity is current. With none, the
                // message produces nothing and no notification is shown for it.
                if ((applicationContext as SyvitraApplication).currentActivity != null) {
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                        Intent("BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED").putExtra("BROADCAST_KEY_RATING_NOTIFICATION", true))
                }
                }else if(message.data["notification_key"]!!.equals("13", ignoreCase = false)){// feedback notification
                if ((applicationContext as SyvitraApplication).currentActivity != null) {
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                        Intent("BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED").putExtra("BROADCAST_KEY_SFH_RATING_NOTIFICATION", true))
                }
                }
            } else {
                // Without notification_key, the title and body of the notification block are
                // shown, each falling back to empty text when absent. Listeners are then told that
                // a new notification arrived.
                showNotification(message.notification?.title?:"",message.notification?.body?:"")
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                    Intent("BROADCAST_ACTION_NEW_NOTIFICATION_RECEIVED").putExtra("BROADCAST_KEY_NEW_NOTIFICATION", true))
            }
        } else {
            // MoEngage and silent pushes are handed to MoEngage.
            MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, message.data)
            // The same new-notification broadcast follows the MoEngage hand-off, so screens
            // refresh whichever path the push took.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                Intent("BROADCAST_ACTION_NEW_NOTIFICATION_RECEIVED").putExtra("BROADCAST_KEY_NEW_NOTIFICATION", true))
        }
    }

    /**
     * Posts a plain notification that opens HomeActivity. FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing HomeActivity forward and finishes the activities above it instead of stacking
     * another.
     */
    private fun showNotification(title:String,message:String) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot. FLAG_IMMUTABLE is
        // required for apps targeting Android 12 and above.
        val resultPendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The vibrate pattern alternates wait and vibrate durations in milliseconds, so it starts
        // after a one-second pause. On Android 8 and later, the channel's settings decide sound
        // and vibration instead.
        val mBuilder:NotificationCompat.Builder =  NotificationCompat.Builder(applicationContext, "notification_channel")
            .setSmallIcon(R.drawable.notification_small_icon)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true)
            .setContentIntent(resultPendingIntent)


        mBuilder.setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.notification_small_icon)

        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel: NotificationChannel

            // Creating a channel whose id already exists does not change its importance or sound,
            // so edits here only reach fresh installs or a deleted channel.
            channel =  NotificationChannel("notification_channel", "app", NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(channel)
        // Id 0 is shared with the interview notification, so either kind replaces whatever
        // notification this service last posted.
        mNotificationManager.notify(0, mBuilder.build())
    }
    /**
     * Builds the interview-invitation notification, which opens JobDetailActivity for the job and
     * interview ids in the payload.
     */
    private fun showNotification(message:RemoteMessage) {
        // Missing ids become 0: job_id "42" with no interview_id gives 42 and 0. A non-numeric id
        // makes toInt throw. The service's class name is passed as the fourth argument.
        val intent = JobDetailActivity.getStartIntent(this@MyFirebaseMessagingService,
            message.data["job_id"]?.toInt()?:0,
            message.data["interview_id"]?.toInt()?:0,
            MyFirebaseMessagingService::class.java.name,false)
        // The synthetic back stack comes from the parent chain declared for JobDetailActivity, so
        // Back walks through those parents.
        val stackBuilder: TaskStackBuilder =  TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        val resultPendingIntent: PendingIntent? =  stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Sound, default vibration and priority set here take effect only below Android 8. From
        // Android 8 on, the channel built below governs them.
        val notification =  NotificationCompat.Builder(applicationContext, "Interview_Start_Channel")
            .setSmallIcon(R.drawable.notification_small_icon)
            .setAutoCancel(true)
            .setSound(Uri.parse("android.resource://" + this.packageName + "/" + R.raw.ring1))
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(resultPendingIntent)

        // A missing title or body becomes empty text.
        notification.setContentTitle(message?.notification?.title?:"")
            .setContentText(message?.notification?.body?:"")
            .setSmallIcon(R.drawable.notification_small_icon)

        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel: NotificationChannel
            // The channel carries the ring1 sound, a green light and a long vibration pattern. As
            // with the plain channel, these apply only the first time this id is created.
            channel =  NotificationChannel("Interview_Start_Channel", "Start Interview", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.setLightColor(Color.GREEN)

            val att: AudioAttributes =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            channel.setSound(Uri.parse("android.resource://" + this.packageName + "/" + R.raw.ring1), att)

            channel.enableVibration(true)
            // The pattern starts with a 100 ms wait, then alternates vibrate and pause durations
            // in milliseconds.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(channel)

        mNotificationManager.notify(0, notification.build())
    }
}

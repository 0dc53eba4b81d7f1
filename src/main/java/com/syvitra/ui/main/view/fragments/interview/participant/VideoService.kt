/*
 * Keeps a video call's ongoing notification alive for the time it is started. startService passes
 * the room name and job title as extras. onStartCommand then creates a low-importance channel and
 * builds a notification with the job title as sub-text. It promotes the service to the foreground
 * with the microphone and camera types that are both granted and declared. onTaskRemoved
 * disconnects the injected RoomManager and stops the service, and stopService ends it from
 * outside.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.syvitra.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * These extra keys are written only by startService and read back in onStartCommand, so the two
 * must stay in step.
 */
private const val ROOM_NAME_EXTRA = "ROOM_NAME_EXTRA"
private const val JOB_TITLE_EXTRA = "JOB_TITLE_EXTRA"
private const val CHANNEL_ID = "video_call"
/**
 * The notification id is fixed, so each start command replaces the same notification instead of
 * adding another.
 */
private const val NOTIFICATION_ID = 4001

/**
 * Runs while a video room is connected, so the call goes on with the app in the background: it
 * shows an ongoing notification (in the foreground once microphone or camera may be used) and
 * leaves the room when the app's task is removed.
 */
@AndroidEntryPoint(Service::class)
class VideoService : Hilt_VideoService() {

    /**
     * Hilt fills this in when the service is created, and only onTaskRemoved uses it.
     */
    @Inject
    lateinit var roomManager: RoomManager

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("Video call going on in room %s", intent?.getStringExtra(ROOM_NAME_EXTRA))
        // Creating a channel whose id already exists only updates its name, so repeating this on
        // every start command is harmless.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.room_notification_channel_title))
                .build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.room_notification_title))
            .setContentText(getString(R.string.room_notification_message))
            .setSubText(intent?.getStringExtra(JOB_TITLE_EXTRA))
            .setOngoing(true)
            .build()
        // Below Android 11 no type mask is passed, so the service goes to the foreground
        // unconditionally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            // From Android 11 the service may only claim the microphone and camera it is allowed
            // and its manifest entry declares.
            var types = 0
            if (isGranted(Manifest.permission.RECORD_AUDIO)) types = types or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            if (isGranted(Manifest.permission.CAMERA)) types = types or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
            // Masks the granted types with the manifest's declared ones. For example, if both
            // permissions are granted but only microphone is declared, MICROPHONE|CAMERA and
            // MICROPHONE leaves MICROPHONE.
            types = types and packageManager.getServiceInfo(ComponentName(this, VideoService::class.java), 0).foregroundServiceType
            // If neither type survives, the mask is 0 and startForeground is skipped, so the
            // service keeps running without a foreground notification.
            if (types != 0) startForeground(NOTIFICATION_ID, notification, types)
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Disconnects before stopping, so the call ends together with the removed task.
        roomManager.disconnect()
        stopSelf()
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        fun startService(context: Context, roomName: String, jobTitle: String) {
            context.startService(
                Intent(context, VideoService::class.java)
                    .putExtra(ROOM_NAME_EXTRA, roomName)
                    .putExtra(JOB_TITLE_EXTRA, jobTitle)
            )
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, VideoService::class.java))
        }
    }
}

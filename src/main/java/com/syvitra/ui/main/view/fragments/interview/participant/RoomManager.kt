/*
 * Owns the call's local microphone and camera tracks and the one Twilio room connection, and turns
 * the SDK's room and remote-participant callbacks into RoomEvents for whoever holds listener. The
 * usual order is onResume to create the local tracks, connect to join with them, onPause and
 * onResume as the screen hides and shows, and disconnect to release everything. Tracks created
 * before connect go in through the ConnectOptions; tracks created while a room exists are
 * published into it.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.syvitra.R
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoTrack
import timber.log.Timber

private const val PREF_KEY_FRONT_CAMERA = "PREF_KEY_VIDEO_CALL_FRONT_CAMERA"

/**
 * What happens in the room, reported to [RoomManager.listener] on the thread that connected.
 */
sealed class RoomEvent {
    object Connecting : RoomEvent()
    data class Connected(val room: Room, val participants: List<ParticipantViewState>) : RoomEvent()
    object Disconnected : RoomEvent()
    data class ParticipantConnected(val participant: ParticipantViewState) : RoomEvent()
    data class ParticipantDisconnected(val sid: String, val identity: String) : RoomEvent()
    data class VideoTrackUpdated(val sid: String, val videoTrack: VideoTrack?, val isScreen: Boolean) : RoomEvent()
    data class MuteParticipant(val sid: String, val isMuted: Boolean) : RoomEvent()
}

/**
 * The app's one video room: the local microphone and camera tracks, the connection, and the remote
 * participants' tracks. While connected, [VideoService] keeps the call going in the background.
 * Microphone and camera start on; leaving the room releases them and sets both on again.
 */
class RoomManager(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Set by RoomViewModel; with no listener, emit drops the event.
     */
    var listener: ((RoomEvent) -> Unit)? = null
    /**
     * Set when connect starts and cleared only by the roomListener's onDisconnected for this same
     * room, so it can still be set for a moment after disconnect().
     */
    var room: Room? = null
        private set
    var localVideoTrack: LocalVideoTrack? = null
        private set
    private var localAudioTrack: LocalAudioTrack? = null
    private var cameraCapturer: CameraCapturer? = null
    private var jobTitle = ""

    var isAudioEnabled = true
        private set
    var isVideoEnabled = true
        private set
    /**
     * Read once at construction; switchCamera keeps this and the preference in step.
     */
    var isFrontCamera = sharedPreferences.getBoolean(PREF_KEY_FRONT_CAMERA, true)
        private set

    val localParticipantSid: String?
        get() = room?.localParticipant?.sid

    fun connect(token: String, roomName: String, jobTitle: String) {
        this.jobTitle = jobTitle
        // Connecting goes out before the SDK call, so the screen can show the connecting state at
        // once.
        emit(RoomEvent.Connecting)
        // Only tracks that exist now are passed; with permissions missing, both lists are empty
        // and the room is joined without local media.
        val options = ConnectOptions.Builder(token)
            .roomName(roomName)
            .audioTracks(listOfNotNull(localAudioTrack))
            .videoTracks(listOfNotNull(localVideoTrack))
            .build()
        // Stored straight away so the listener's identity checks accept this room's callbacks.
        room = Video.connect(context, options, roomListener)
    }

    fun disconnect() {
        // The room field is not cleared here; onDisconnected does that when the SDK reports the
        // end.
        room?.disconnect()
        localAudioTrack?.release()
        localVideoTrack?.release()
        localAudioTrack = null
        localVideoTrack = null
        // Without a capturer, switchCamera does nothing until onResume builds a new one.
        cameraCapturer = null
        // Both flags go back to on so the next call starts with microphone and camera live.
        isAudioEnabled = true
        isVideoEnabled = true
    }

    /**
     * Creates the missing microphone and camera tracks (the permissions must be granted) and
     * publishes them into the room, then lets the camera send again after [onPause].
     */
    fun onResume() {
        // Null before connect, so tracks made then are only stored and later handed to connect;
        // once connected, they are published at once.
        val participant = room?.localParticipant
        if (localAudioTrack == null) {
            // create can return null, which leaves the field null so the next onResume tries
            // again.
            localAudioTrack = LocalAudioTrack.create(context, isAudioEnabled, "microphone")
                ?.also { participant?.publishTrack(it) }
        }
        if (localVideoTrack == null) {
            val capturer = CameraCapturer(context, cameraId(isFrontCamera)).also { cameraCapturer = it }
            localVideoTrack = LocalVideoTrack.create(context, isVideoEnabled, capturer, context.getString(R.string.camera_video_track))
                ?.also { participant?.publishTrack(it) }
        }
        // Runs even when the track already existed, undoing onPause, but only if the user left
        // video on.
        localVideoTrack?.enable(isVideoEnabled)
    }

    // In the background the camera stops sending; the microphone goes on.
    fun onPause() {
        localVideoTrack?.enable(false)
    }

    /**
     * Flips the wanted state even without a track; a track created later starts with it.
     */
    fun toggleLocalAudio(): Boolean {
        isAudioEnabled = !isAudioEnabled
        localAudioTrack?.enable(isAudioEnabled)
        return isAudioEnabled
    }

    fun toggleLocalVideo(): Boolean {
        isVideoEnabled = !isVideoEnabled
        localVideoTrack?.enable(isVideoEnabled)
        return isVideoEnabled
    }

    fun switchCamera() {
        // Before onResume or after disconnect there is no capturer, and the camera choice is left
        // unchanged.
        val capturer = cameraCapturer ?: return
        isFrontCamera = !isFrontCamera
        capturer.switchCamera(cameraId(isFrontCamera))
        sharedPreferences.edit().putBoolean(PREF_KEY_FRONT_CAMERA, isFrontCamera).apply()
    }

    // The first camera facing that way, else the usual id of the front ("1") or back ("0") camera.
    private fun cameraId(front: Boolean): String {
        val facing = if (front) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
        // Example: on a device listing back camera "0" and front camera "1", cameraId(true)
        // returns "1"; the list is read fresh on each call.
        return cameraManager?.cameraIdList?.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing
        } ?: if (front) "1" else "0"
    }

    private fun emit(event: RoomEvent) {
        listener?.invoke(event)
    }

    private fun isScreen(track: VideoTrack) = track.name == context.getString(R.string.screen_video_track)

    private fun participantViewState(participant: RemoteParticipant): ParticipantViewState {
        // The listener is set before the tracks are read so this participant's later subscriptions
        // and mute changes are reported.
        participant.setListener(participantListener)
        // Publications not yet subscribed have no track and are skipped; they arrive later through
        // onVideoTrackSubscribed.
        val tracks = participant.remoteVideoTracks.mapNotNull { it.remoteVideoTrack }
        return ParticipantViewState(
            sid = participant.sid,
            identity = participant.identity,
            videoTrack = tracks.firstOrNull { !isScreen(it) }?.let { VideoTrackViewState(it) },
            screenTrack = tracks.firstOrNull { isScreen(it) }?.let { VideoTrackViewState(it) },
            isMuted = participant.remoteAudioTracks.none { it.isTrackEnabled }
        )
    }

    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            // Callbacks from a room that is no longer the current one, such as one left before it
            // finished connecting, are ignored.
            if (room != this@RoomManager.room) return
            VideoService.startService(context, room.name, jobTitle)
            emit(RoomEvent.Connected(room, room.remoteParticipants.map { participantViewState(it) }))
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            Timber.e(twilioException, "Could not connect to room %s", room.name)
            // A failed connect is handled exactly like a disconnect, so the screen goes back to
            // the lobby.
            onDisconnected(room, twilioException)
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {}

        override fun onReconnected(room: Room) {}

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            if (room != this@RoomManager.room) return
            // Cleared before emitting, so listeners already see localParticipantSid as null.
            this@RoomManager.room = null
            VideoService.stopService(context)
            emit(RoomEvent.Disconnected)
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) =
            emit(RoomEvent.ParticipantConnected(participantViewState(remoteParticipant)))

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) =
            emit(RoomEvent.ParticipantDisconnected(remoteParticipant.sid, remoteParticipant.identity))

        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    private val participantListener = object : RemoteParticipant.Listener {
        override fun onVideoTrackSubscribed(
            participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack
        ) = emit(RoomEvent.VideoTrackUpdated(participant.sid, track, isScreen(track)))

        override fun onVideoTrackUnsubscribed(
            participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack
        ) = emit(RoomEvent.VideoTrackUpdated(participant.sid, null, isScreen(track)))

        override fun onAudioTrackEnabled(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) =
            emit(RoomEvent.MuteParticipant(participant.sid, false))

        override fun onAudioTrackDisabled(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) =
            emit(RoomEvent.MuteParticipant(participant.sid, true))
    }
}

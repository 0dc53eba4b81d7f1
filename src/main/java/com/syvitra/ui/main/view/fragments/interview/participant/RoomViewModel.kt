/*
 * Connects the call screen to the app-wide RoomManager: view events become calls on the room
 * manager or audio switch, and every RoomEvent it reports updates the ParticipantManager before a
 * fresh RoomViewState is published. updateState is the one place state is built, always re-reading
 * the local participant from RoomManager, so any branch that changes microphone, camera or
 * participants ends by calling it. The view model registers itself as the room manager's listener
 * at creation and lets go when it is cleared, but only if it is still registered.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvitra.R
import com.syvitra.data.model.interviewAcceptedCandidatesList.CandidateData
import com.twilio.audioswitch.AudioSwitch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.uniflow.android.AndroidDataFlow
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the video interview's room for GroupVideoCallActivity: turns its [RoomViewEvent]s into
 * calls on [RoomManager] and [AudioSwitch], and what happens in the room into [RoomViewState]s and
 * [RoomViewEffect]s. Joins, leaves and the end of the call are also told through the observers.
 */
@HiltViewModel
class RoomViewModel @Inject constructor(
    private val roomManager: RoomManager,
    private val audioSwitch: AudioSwitch,
    private val permissionUtil: PermissionUtil,
    private val participantManager: ParticipantManager,
    initialViewState: RoomViewState
) : AndroidDataFlow(initialViewState) {

    private val endCall = MutableLiveData<Boolean>()
    private val callJoin = MutableLiveData<String>()
    private val participantsDisconnected = MutableLiveData<String>()

    // The room has ended, for this screen or for everyone.
    val endCallObserver: LiveData<Boolean> get() = endCall
    // The name of a participant who joined.
    val callJoinObserver: LiveData<String> get() = callJoin
    // The full identity of a participant who left.
    val participantsDisconnectedObserver: LiveData<String> get() = participantsDisconnected

    /**
     * Kept in one field so onCleared can tell by identity whether the shared RoomManager still
     * calls this view model or a newer one has taken over.
     */
    private val roomListener: (RoomEvent) -> Unit = { onRoomEvent(it) }
    // Set once PermissionsDenied is sent, so the screen asks once until they are granted.
    private var permissionsRequested = false

    init {
        // Each change of audio devices reaches the state through updateState, so the participants
        // are refreshed too.
        audioSwitch.start { audioDevices, selectedDevice ->
            updateState { it.copy(selectedDevice = selectedDevice, availableAudioDevices = audioDevices) }
        }
        // Replaces any earlier view model's listener; the last one created receives the room
        // events.
        roomManager.listener = roomListener
    }

    override fun onCleared() {
        super.onCleared()
        audioSwitch.stop()
        if (roomManager.listener === roomListener) roomManager.listener = null
    }

    fun setAcceptedCandidateList(candidate: CandidateData) {
        participantManager.addAcceptedCandidate(candidate)
        updateState()
    }

    fun processInput(viewEvent: RoomViewEvent) {
        Timber.d("View event: %s", viewEvent)
        when (viewEvent) {
            is RoomViewEvent.Connect -> {
                // Creating the tracks first puts them into the connect options; without
                // permissions, the room is joined without local media, and a later OnResume with
                // permissions creates and publishes them.
                if (hasPermissions()) roomManager.onResume()
                roomManager.connect(viewEvent.token, viewEvent.roomName, viewEvent.jobTitle)
            }
            // A destroyed screen ends the call the same way as the hang-up.
            RoomViewEvent.Disconnect, RoomViewEvent.onDestroy -> roomManager.disconnect()
            RoomViewEvent.OnResume -> checkPermissions()
            RoomViewEvent.OnPause -> roomManager.onPause()
            is RoomViewEvent.ToggleLocalVideo -> {
                val isVideoOn = roomManager.toggleLocalVideo()
                viewEvent.videoButton.setImageResource(if (isVideoOn) R.drawable.ic_video_on else R.drawable.ic_video_off)
                viewEvent.stub.visibility = if (isVideoOn) View.GONE else View.VISIBLE
                // The switch-camera button works only while the camera is on.
                viewEvent.switchCameraButton.isEnabled = isVideoOn
                viewEvent.switchCameraButton.setImageResource(
                    if (isVideoOn) R.drawable.ic_switchcamera_enabled else R.drawable.ic_switchcamera_disabled
                )
                // Refreshes the local participant so its video is dropped while the camera is off.
                updateState()
            }
            is RoomViewEvent.ToggleLocalAudio ->
                showMicrophone(roomManager.toggleLocalAudio(), viewEvent.micButton, viewEvent.ripple)
            is RoomViewEvent.ToggleLocalAudioByEmp -> {
                // The mute is applied only while the microphone is on, since toggling an already
                // muted microphone would unmute it; a sid of another participant is ignored.
                if (viewEvent.sid == roomManager.localParticipantSid && roomManager.isAudioEnabled) {
                    showMicrophone(roomManager.toggleLocalAudio(), viewEvent.micButton, viewEvent.ripple)
                    Toast.makeText(viewEvent.micButton.context, R.string.employer_muted_you, Toast.LENGTH_SHORT).show()
                }
            }
            RoomViewEvent.SwitchCamera -> {
                roomManager.switchCamera()
                // Passes the new isFrontCamera value on to the local participant.
                updateState()
            }
            is RoomViewEvent.SelectAudioDevice -> audioSwitch.selectDevice(viewEvent.device)
            RoomViewEvent.ActivateAudioDevice -> audioSwitch.activate()
            RoomViewEvent.DeactivateAudioDevice -> audioSwitch.deactivate()
            is RoomViewEvent.PinParticipant -> {
                participantManager.pinParticipant(viewEvent.sid)
                updateState()
            }
        }
    }

    private fun showMicrophone(isMicOn: Boolean, micButton: ImageView, ripple: ImageView) {
        micButton.setImageResource(if (isMicOn) R.drawable.ic_mic_on else R.drawable.ic_mic_off)
        ripple.visibility = if (isMicOn) View.VISIBLE else View.GONE
        updateState()
    }

    private fun hasPermissions() = permissionUtil.isPermissionGranted(Manifest.permission.CAMERA) &&
            permissionUtil.isPermissionGranted(Manifest.permission.RECORD_AUDIO)

    private fun checkPermissions() {
        if (hasPermissions()) {
            // Cleared on success, so a later loss of permissions asks again.
            permissionsRequested = false
            // Called on every resume with permissions; it creates only missing tracks and
            // re-enables the camera after OnPause.
            roomManager.onResume()
            updateState()
        } else if (!permissionsRequested) {
            permissionsRequested = true
            sendEvent(RoomViewEffect.PermissionsDenied)
        }
    }

    private fun onRoomEvent(roomEvent: RoomEvent) {
        Timber.d("Room event: %s", roomEvent)
        when (roomEvent) {
            RoomEvent.Connecting -> updateState { it.copy(configuration = RoomViewConfiguration.Connecting) }
            is RoomEvent.Connected -> {
                // Participants already in the room are added before the state is built, so the
                // first Connected state shows them.
                roomEvent.participants.forEach { participantManager.addParticipant(it) }
                updateState { it.copy(configuration = RoomViewConfiguration.Connected(roomEvent.room.name)) }
                sendEvent(RoomViewEffect.Connected(roomEvent.room))
            }
            RoomEvent.Disconnected -> {
                participantManager.clearRemoteParticipants()
                updateState { it.copy(configuration = RoomViewConfiguration.Lobby) }
                // Both the effect and endCall fire, so observers of either one learn that the call
                // is over.
                sendEvent(RoomViewEffect.Disconnected)
                endCall.value = true
            }
            is RoomEvent.ParticipantConnected -> {
                participantManager.addParticipant(roomEvent.participant)
                updateState()
                // Only the text before the first comma is reported, e.g. "Name, 1" gives "Name"; a
                // null identity gives an empty string.
                callJoin.value = roomEvent.participant.identity.orEmpty().substringBefore(",")
            }
            is RoomEvent.ParticipantDisconnected -> {
                participantManager.removeParticipant(roomEvent.sid)
                updateState()
                participantsDisconnected.value = roomEvent.identity
            }
            is RoomEvent.VideoTrackUpdated -> {
                // The track is null when it was unsubscribed; isScreen says which of the
                // participant's two tracks it is.
                participantManager.updateVideoTrack(roomEvent.sid, roomEvent.videoTrack, roomEvent.isScreen)
                updateState()
            }
            is RoomEvent.MuteParticipant -> {
                participantManager.muteParticipant(roomEvent.sid, roomEvent.isMuted)
                updateState()
            }
        }
    }

    // Publishes a new state with the participants as they are now, the local one read off the room.
    private fun updateState(change: (RoomViewState) -> RoomViewState = { it }) {
        // The local participant gets its video only while video is enabled, so a disabled camera
        // leaves the primary view with no track; muted is the inverse of isAudioEnabled.
        participantManager.updateLocalParticipant(
            roomManager.localParticipantSid,
            roomManager.localVideoTrack?.takeIf { roomManager.isVideoEnabled },
            !roomManager.isAudioEnabled,
            roomManager.isFrontCamera
        )
        // change sees the current state, but the participant fields are overwritten afterwards, so
        // a change cannot set them.
        setState(
            change(state as RoomViewState).copy(
                primaryParticipant = participantManager.primaryParticipant,
                participantThumbnails = participantManager.participantThumbnails
            )
        )
    }
}

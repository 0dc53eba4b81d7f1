package com.syvitra.ui.main.view.fragments.interview.participant

import android.widget.ImageView
import com.twilio.audioswitch.AudioDevice

/**
 * What the call screen asks of [RoomViewModel]. The toggles carry the buttons and views whose
 * look follows the new microphone or camera state.
 */
sealed class RoomViewEvent {
    data class Connect(val token: String, val roomName: String, val jobTitle: String) : RoomViewEvent()
    object Disconnect : RoomViewEvent()
    object OnResume : RoomViewEvent()
    object OnPause : RoomViewEvent()
    object onDestroy : RoomViewEvent()
    class ToggleLocalVideo(val videoButton: ImageView, val stub: ImageView, val switchCameraButton: ImageView) : RoomViewEvent()
    class ToggleLocalAudio(val micButton: ImageView, val ripple: ImageView) : RoomViewEvent()
    // The interviewer muted the participant with this sid; only the local one acts on it.
    class ToggleLocalAudioByEmp(val sid: String, val micButton: ImageView, val ripple: ImageView) : RoomViewEvent()
    object SwitchCamera : RoomViewEvent()
    data class SelectAudioDevice(val device: AudioDevice) : RoomViewEvent()
    object ActivateAudioDevice : RoomViewEvent()
    object DeactivateAudioDevice : RoomViewEvent()
    data class PinParticipant(val sid: String) : RoomViewEvent()
}

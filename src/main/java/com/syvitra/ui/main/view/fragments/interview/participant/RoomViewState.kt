package com.syvitra.ui.main.view.fragments.interview.participant

import com.twilio.audioswitch.AudioDevice
import io.uniflow.core.flow.data.UIState

/**
 * Everything the call screen renders: the local participant in the primary view, the remote
 * participants as thumbnails, the audio devices and where the connection stands.
 */
data class RoomViewState(
    val primaryParticipant: ParticipantViewState,
    val participantThumbnails: List<ParticipantViewState>? = null,
    val selectedDevice: AudioDevice? = null,
    val availableAudioDevices: List<AudioDevice>? = null,
    val configuration: RoomViewConfiguration = RoomViewConfiguration.Lobby
) : UIState()

sealed class RoomViewConfiguration {
    object Lobby : RoomViewConfiguration()
    object Connecting : RoomViewConfiguration()
    data class Connected(val roomName: String) : RoomViewConfiguration()
}

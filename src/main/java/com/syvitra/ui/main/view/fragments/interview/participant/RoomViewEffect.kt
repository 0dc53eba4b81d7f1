package com.syvitra.ui.main.view.fragments.interview.participant

import com.twilio.video.Room
import io.uniflow.core.flow.data.UIEvent

/**
 * One-time effects of the room for the call screen.
 */
sealed class RoomViewEffect : UIEvent() {
    data class Connected(val room: Room) : RoomViewEffect()
    object Disconnected : RoomViewEffect()
    // Camera or microphone permission is missing; the screen asks for them again.
    object PermissionsDenied : RoomViewEffect()
}

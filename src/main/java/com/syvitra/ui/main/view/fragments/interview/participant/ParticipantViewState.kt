package com.syvitra.ui.main.view.fragments.interview.participant

/**
 * What the call screen shows of one participant. identity is the room identity, e.g. "Name, 1" for
 * a candidate and "Name, 2" for the interviewer; profile_pic comes from the accepted-candidates list.
 */
data class ParticipantViewState(
    val sid: String? = null,
    val identity: String? = null,
    val videoTrack: VideoTrackViewState? = null,
    val screenTrack: VideoTrackViewState? = null,
    val isMuted: Boolean = false,
    val isMirrored: Boolean = false,
    val isPinned: Boolean = false,
    val isLocalParticipant: Boolean = false,
    val profile_pic: String? = null
)

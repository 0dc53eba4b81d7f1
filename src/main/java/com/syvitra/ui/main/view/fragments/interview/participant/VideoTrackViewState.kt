/*
 * Pairs a Twilio video track with whether it is switched off.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import com.twilio.video.VideoTrack

data class VideoTrackViewState constructor(
    val videoTrack: VideoTrack,
    val isSwitchedOff: Boolean = false
)

package com.syvitra.ui.main.view.fragments.interview.participant

import com.twilio.video.VideoTrack

/**
 * Renders one participant into the big, draggable [ParticipantPrimaryView]: name, mirror, picture
 * and the shared screen's video if there is one, else the camera's.
 */
class PrimaryParticipantController(private val primaryView: ParticipantPrimaryView) {

    private var videoTrack: VideoTrack? = null

    fun renderAsPrimary(
        identity: String?,
        screenTrack: VideoTrackViewState?,
        videoTrack: VideoTrackViewState?,
        muted: Boolean,
        mirror: Boolean,
        profilePicture: String?
    ) {
        primaryView.setIdentity(identity.orEmpty())
        primaryView.setMuted(muted)
        // A shared screen is never mirrored.
        primaryView.setMirror(mirror && screenTrack == null)
        if (!profilePicture.isNullOrEmpty()) primaryView.setStubImage(profilePicture, true)
        else primaryView.setStubImage(identity, false)

        val trackViewState = screenTrack ?: videoTrack
        val track = trackViewState?.videoTrack
        // The view's sink moves only when the track changes.
        if (track != this.videoTrack) {
            this.videoTrack?.removeSink(primaryView.videoTextureView)
            track?.addSink(primaryView.videoTextureView)
            this.videoTrack = track
        }
        // States: 0 shows the video, 1 the picture, 3 the picture over the switched-off background.
        primaryView.setState(
            when {
                track == null || !track.isEnabled -> 1
                trackViewState.isSwitchedOff -> 3
                else -> 0
            }
        )
    }
}

/*
 * Shows the interviewer in one ParticipantThumbView. Each renderAsInterviewer call replaces the
 * stored Item with the new state, writes the identity label, mute, mirror and avatar to the view,
 * then attaches the view's texture sink to the current video track and picks the view state. The
 * previous Item is kept only so that, when the track name changes, its sink can be detached before
 * the new one is attached.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.content.Context
import com.syvitra.R
import com.twilio.video.VideoTrack

/**
 * InterviewerParticipantController renders the interviewer into a single [ParticipantThumbView]: identity,
 * mute/mirror state, profile picture and the interviewer's video track.
 */
class InterviewerParticipantController(private val primaryView: ParticipantThumbView) {
    class Item(
        var identity: String?,
        var videoTrack: VideoTrack?,
        var muted: Boolean,
        var mirror: Boolean
    )

    private var primaryItem: Item? = null

    fun renderAsInterviewer(
        context: Context,
        identity: String?,
        screenTrack: VideoTrackViewState?,
        videoTrack: VideoTrackViewState?,
        muted: Boolean,
        mirror: Boolean,
        profilePicture: String?
    ) {
        // Captured before primaryItem is overwritten so the old track can be compared and unhooked
        // below.
        val previousPrimary = primaryItem

        // Create some live wrappers to hold our primary state
        val currentPrimary = Item(
                identity,
                videoTrack?.videoTrack,
                muted,
                mirror
        )
        primaryItem = currentPrimary

        // The label is markup: a bold identity, a line break, then the localized interviewer
        // string; a null identity prints as "null".
        primaryView.setIdentity("<b><b>${currentPrimary.identity}</b></b><br>" +
                context.getString(
                        R.string.interviewer
                ))
        primaryView.setMuted(currentPrimary.muted)
        primaryView.setMirror(currentPrimary.mirror)
        // A non-empty profilePicture is passed with the flag true; otherwise the identity text is
        // passed with false.
        if (!profilePicture.isNullOrEmpty())
            primaryView.setStubImage(profilePicture, true)
        else
            primaryView.setStubImage(currentPrimary.identity, false)

        val currentTrack = currentPrimary.videoTrack
        // Missing tracks map to an empty name, so null compared with null is equal and nothing is
        // rewired; switching from track "a" to no track detaches "a" only.
        val oldTrackName = previousPrimary?.videoTrack?.name ?: ""
        val currentTrackName = currentTrack?.name ?: ""
        if (currentTrackName != oldTrackName) {
            // Move the view's sink from the previous track to the new one
            if (previousPrimary != null) {
                removeSink(previousPrimary.videoTrack, primaryView)
            }
            if (currentTrack != null) {
                currentTrack.addSink(primaryView.videoTextureView)
                // State 0 shows the video, state 3 shows the disabled placeholder
                if (currentTrack.isEnabled) {
                    primaryView.setState(0)
                } else {
                    primaryView.setState(3)
                }
            }
        }
        // Display video if present
        if (currentTrack != null) {
            // This runs even when the block above already attached the sink, so an enabled track
            // gets addSink a second time here.
            if (currentTrack.isEnabled) {
                currentTrack.addSink(primaryView.videoTextureView)
                primaryView.setState(0)
            } else {
                primaryView.setState(3)
            }
        }
        if (currentTrack == null) {
            primaryView.setState(3)
        }
    }

    private fun removeSink(
        videoTrack: VideoTrack?,
        view: ParticipantView
    ) {
        // The containment check makes detaching a sink that was never added a no-op.
        if (videoTrack != null && videoTrack.sinks.contains(view.videoTextureView)) {
            videoTrack.removeSink(view.videoTextureView)
        }
    }
}

/*
 * Draws each participant state in the list as a ParticipantThumbView, attaching the participant's
 * video feed to it and choosing between video and picture. DiffCallback lets ListAdapter match
 * rows by sid and rebind a row when its state changes. Each bind reconnects the feed only if the
 * track changed. Taps come out as events on a LiveData the screen observes.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.twilio.video.VideoTrack

/**
 * The call's grid of participant thumbnails. A tap on one sends PinParticipant through
 * [viewHolderEvents].
 */
class ParticipantAdapter : ListAdapter<ParticipantViewState, ParticipantAdapter.ParticipantViewHolder>(DiffCallback) {

    private val mutableViewHolderEvents = MutableLiveData<RoomViewEvent>()
    val viewHolderEvents: LiveData<RoomViewEvent> get() = mutableViewHolderEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // Built in code, so its size is set here: 160 dp times the screen density, truncated,
        // which gives 240 px at density 1.5.
        val thumbView = ParticipantThumbView(parent.context)
        // 160dp high, as the interviewer's view.
        thumbView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (160 * parent.resources.displayMetrics.density).toInt()
        )
        return ParticipantViewHolder(thumbView)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(getItem(position)) { mutableViewHolderEvents.value = it }
    }

    class ParticipantViewHolder(private val thumbView: ParticipantThumbView) : RecyclerView.ViewHolder(thumbView) {

        /**
         * The track whose sink is this holder's view; kept so that a rebind or recycling can
         * detach it.
         */
        private var videoTrack: VideoTrack? = null

        fun bind(participant: ParticipantViewState, onEvent: (RoomViewEvent) -> Unit) {
            thumbView.setIdentity(participant.identity.orEmpty())
            thumbView.setMuted(participant.isMuted)
            thumbView.setPinned(participant.isPinned)
            thumbView.setMirror(participant.isMirrored)
            if (!participant.profile_pic.isNullOrEmpty()) thumbView.setStubImage(participant.profile_pic, true)
            else thumbView.setStubImage(participant.identity, false)

            // A screen share, when present, takes the place of the camera track.
            val trackViewState = participant.screenTrack ?: participant.videoTrack
            val track = trackViewState?.videoTrack
            // Only a changed track is swapped, and the old one detaches first, so a recycled view
            // never receives two feeds.
            if (track != videoTrack) {
                videoTrack?.removeSink(thumbView.videoTextureView)
                track?.addSink(thumbView.videoTextureView)
                videoTrack = track
            }
            // States: 0 shows the video, 1 the picture, 3 the picture for a switched-off track.
            thumbView.setState(
                when {
                    track == null || !track.isEnabled -> 1
                    // trackViewState is non-null here, because track came from it.
                    trackViewState.isSwitchedOff -> 3
                    else -> 0
                }
            )
            // Without a sid, a tap does nothing.
            thumbView.setOnClickListener { participant.sid?.let { onEvent(RoomViewEvent.PinParticipant(it)) } }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ParticipantViewState>() {
        override fun areItemsTheSame(oldItem: ParticipantViewState, newItem: ParticipantViewState) =
            oldItem.sid == newItem.sid

        override fun areContentsTheSame(oldItem: ParticipantViewState, newItem: ParticipantViewState) =
            oldItem == newItem
    }
}

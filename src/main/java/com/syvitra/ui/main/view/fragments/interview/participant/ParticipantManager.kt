package com.syvitra.ui.main.view.fragments.interview.participant

import com.syvitra.data.model.interviewAcceptedCandidatesList.CandidateData
import com.twilio.video.VideoTrack

/**
 * Keeps the view states of the room's participants: the local one, shown in the primary view, and
 * the remote ones, shown as thumbnails with the pinned one first. A remote participant gets the
 * profile picture of the accepted candidate whose name its identity starts with.
 */
class ParticipantManager {

    private val participants = mutableListOf<ParticipantViewState>()
    private val acceptedCandidates = mutableListOf<CandidateData>()

    var primaryParticipant = ParticipantViewState(isLocalParticipant = true)
        private set

    // A new list on each read, so the screen may change the one it gets.
    val participantThumbnails: List<ParticipantViewState>
        get() = participants.sortedByDescending { it.isPinned }

    fun updateLocalParticipant(sid: String?, videoTrack: VideoTrack?, isMuted: Boolean, isMirrored: Boolean) {
        primaryParticipant = primaryParticipant.copy(
            sid = sid,
            videoTrack = videoTrack?.let { VideoTrackViewState(it) },
            isMuted = isMuted,
            isMirrored = isMirrored
        )
    }

    fun addParticipant(participant: ParticipantViewState) {
        participants.removeAll { it.sid == participant.sid }
        participants.add(participant.copy(profile_pic = profilePicture(participant.identity)))
    }

    fun removeParticipant(sid: String) {
        participants.removeAll { it.sid == sid }
    }

    fun clearRemoteParticipants() {
        participants.clear()
    }

    fun updateVideoTrack(sid: String, videoTrack: VideoTrack?, isScreen: Boolean) = update(sid) {
        val track = videoTrack?.let { VideoTrackViewState(it) }
        if (isScreen) it.copy(screenTrack = track) else it.copy(videoTrack = track)
    }

    fun muteParticipant(sid: String, isMuted: Boolean) = update(sid) { it.copy(isMuted = isMuted) }

    fun pinParticipant(sid: String) {
        for (i in participants.indices) participants[i] = participants[i].copy(isPinned = participants[i].sid == sid)
    }

    fun addAcceptedCandidate(candidate: CandidateData) {
        acceptedCandidates.add(candidate)
        for (i in participants.indices) {
            participants[i] = participants[i].copy(profile_pic = profilePicture(participants[i].identity))
        }
    }

    private fun profilePicture(identity: String?): String? {
        val name = identity?.substringBefore(",")?.trim() ?: return null
        return acceptedCandidates.lastOrNull { name.equals(it.full_name, ignoreCase = true) }?.profile_picture
    }

    private fun update(sid: String, change: (ParticipantViewState) -> ParticipantViewState) {
        val index = participants.indexOfFirst { it.sid == sid }
        if (index >= 0) participants[index] = change(participants[index])
    }
}

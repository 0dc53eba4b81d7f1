// Stand-in for Twilio Video's RemoteVideoTrackPublication (com.twilio:video-android).
package com.twilio.video;

/**
 * Holds only the track; the SDK's other getters are absent.
 */
public class RemoteVideoTrackPublication {
    private final RemoteVideoTrack track;

    RemoteVideoTrackPublication(RemoteVideoTrack track) {
        this.track = track;
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return track;
    }
}

// Stand-in for Twilio Video's RemoteParticipant (com.twilio:video-android). The stand-in room gets
// none by itself; a test in this package can add one to Room.remoteParticipants and call the listeners.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/**
 * Its Listener declares only four of the SDK's callbacks, so events such as a track being
 * published or a track subscription failing are never reported.
 */
public class RemoteParticipant {
    public interface Listener {
        void onVideoTrackSubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

        void onVideoTrackUnsubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

        void onAudioTrackEnabled(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackDisabled(RemoteParticipant participant, RemoteAudioTrackPublication publication);
    }

    private final String sid;
    private final String identity;
    final List<RemoteAudioTrackPublication> audioTracks = new ArrayList<>();
    final List<RemoteVideoTrackPublication> videoTracks = new ArrayList<>();
    Listener listener;

    RemoteParticipant(String sid, String identity) {
        this.sid = sid;
        this.identity = identity;
    }

    public String getSid() {
        return sid;
    }

    public String getIdentity() {
        return identity;
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

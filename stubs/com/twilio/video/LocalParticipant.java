// Stand-in for Twilio Video's LocalParticipant (com.twilio:video-android): holds the published local tracks.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The sid is made locally at random rather than given by a server, and publishing a track notifies
 * no listener, unlike the SDK.
 */
public class LocalParticipant {
    private final String sid = "PA" + UUID.randomUUID().toString().replace("-", "");
    private final List<LocalAudioTrack> audioTracks;
    private final List<LocalVideoTrack> videoTracks;

    LocalParticipant(List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        this.audioTracks = new ArrayList<>(audioTracks);
        this.videoTracks = new ArrayList<>(videoTracks);
    }

    public String getSid() {
        return sid;
    }

    public synchronized boolean publishTrack(LocalAudioTrack track) {
        return !audioTracks.contains(track) && audioTracks.add(track);
    }

    public synchronized boolean publishTrack(LocalVideoTrack track) {
        return !videoTracks.contains(track) && videoTracks.add(track);
    }
}

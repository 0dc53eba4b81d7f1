// Stand-in for Twilio Video's RemoteVideoTrack (com.twilio:video-android).
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    RemoteVideoTrack(String name, boolean enabled) {
        super(name, enabled);
    }
}

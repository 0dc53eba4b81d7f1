// Stand-in for Twilio Video's RemoteAudioTrackPublication (com.twilio:video-android).
package com.twilio.video;

/**
 * Only the enabled flag is kept; the SDK's other getters are absent.
 */
public class RemoteAudioTrackPublication {
    private final boolean enabled;

    RemoteAudioTrackPublication(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTrackEnabled() {
        return enabled;
    }
}

// Stand-in for Twilio Video's LocalAudioTrack (com.twilio:video-android): a microphone track that records nothing.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {
    private LocalAudioTrack() {}

    public static LocalAudioTrack create(Context context, boolean enabled, String name) {
        return new LocalAudioTrack();
    }

    public void enable(boolean enabled) {}

    public void release() {}
}

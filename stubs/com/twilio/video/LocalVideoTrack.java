// Stand-in for Twilio Video's LocalVideoTrack (com.twilio:video-android): a camera track that captures nothing.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {
    private LocalVideoTrack(String name, boolean enabled) {
        super(name, enabled);
    }

    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer capturer, String name) {
        return new LocalVideoTrack(name, enabled);
    }

    public synchronized void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void release() {
        enabled = false;
    }
}

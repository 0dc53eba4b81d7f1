// Stand-in for Twilio Video's CameraCapturer (com.twilio:video-android): remembers the camera id, opens no camera.
package com.twilio.video;

import android.content.Context;

public class CameraCapturer {
    private String cameraId;

    public CameraCapturer(Context context, String cameraId) {
        this.cameraId = cameraId;
    }

    public synchronized String getCameraId() {
        return cameraId;
    }

    public synchronized void switchCamera(String newCameraId) {
        cameraId = newCameraId;
    }
}

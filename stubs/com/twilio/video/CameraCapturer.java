// Stand-in for Twilio Video's CameraCapturer (com.twilio:video-android): opens no camera.
package com.twilio.video;

import android.content.Context;

public class CameraCapturer {
    public CameraCapturer(Context context, String cameraId) {}

    public void switchCamera(String newCameraId) {}
}

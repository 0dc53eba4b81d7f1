// Stand-in for Twilio Video's VideoTextureView (com.twilio:video-android): a plain TextureView; as no
// frames ever come, mirroring and scaling have nothing to act on.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoTextureView extends TextureView {
    public VideoTextureView(Context context) {
        super(context);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
    }

    public void setVideoScaleType(VideoScaleType videoScaleType) {
    }
}

// Stand-in for Twilio Video's VideoScaleType (com.twilio:video-android).
package com.twilio.video;

public enum VideoScaleType { ASPECT_FIT, ASPECT_FILL, ASPECT_BALANCED }

// Stand-in for Twilio Video's TwilioException (com.twilio:video-android).
package com.twilio.video;

public class TwilioException extends Exception {
    TwilioException(String message) {
        super(message);
    }
}

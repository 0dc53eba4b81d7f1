// Stand-in for Twilio Video (com.twilio:video-android): no native SDK and no Twilio cloud here.
// connect() answers on the caller's looper with a room holding only the local participant.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class Video {
    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Room room = new Room(options, new Handler(looper), listener);
        room.connect();
        return room;
    }
}

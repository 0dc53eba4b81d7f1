// Stand-in for Twilio Video's Room (com.twilio:video-android). It reaches no server: it reports
// connected with no remote participants, and disconnected when asked, through the listener.
package com.twilio.video;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * No server is ever contacted. connect() posts onConnected on the handler unless disconnect() has
 * already run, so connecting cannot fail or reconnect, and no participant or recording event
 * arrives by itself.
 */
public class Room {
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    private final String name;
    private final Handler handler;
    final Listener listener;
    private final LocalParticipant localParticipant;
    final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private boolean disconnected;

    Room(ConnectOptions options, Handler handler, Listener listener) {
        this.name = options.roomName;
        this.handler = handler;
        this.listener = listener;
        this.localParticipant = new LocalParticipant(options.audioTracks, options.videoTracks);
    }

    void connect() {
        handler.post(() -> {
            if (!disconnected) listener.onConnected(this);
        });
    }

    public String getName() {
        return name;
    }

    public synchronized LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    public synchronized void disconnect() {
        if (disconnected) return;
        disconnected = true;
        handler.post(() -> listener.onDisconnected(this, null));
    }
}

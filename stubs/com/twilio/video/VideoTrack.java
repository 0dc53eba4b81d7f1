// Stand-in for Twilio Video's VideoTrack (com.twilio:video-android): keeps its sinks (the video views);
// no frames ever reach them.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoTrack {
    private final String name;
    private final List<VideoTextureView> sinks = new ArrayList<>();
    boolean enabled;

    VideoTrack(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public synchronized void addSink(VideoTextureView sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public synchronized void removeSink(VideoTextureView sink) {
        sinks.remove(sink);
    }

    public synchronized List<VideoTextureView> getSinks() {
        return new ArrayList<>(sinks);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }
}

/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: a video track keeps the sinks
 * added to it; no frames reach them, as no engine produces any.
 */
package org.webrtc;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class VideoTrack extends MediaStreamTrack {
    private final Set<VideoSink> sinks = Collections.newSetFromMap(new IdentityHashMap<>());

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}

/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: a local stream keeps its id and
 * the tracks added to it.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a stream's tracks in Java lists; addTrack always adds and returns true, unlike WebRTC,
 * where the native stream can refuse the track.
 */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;
    private long nativeStream;

    MediaStream(String id, long nativeStream) {
        this.id = id;
        this.nativeStream = nativeStream;
    }

    public boolean addTrack(AudioTrack track) {
        checkMediaStreamExists();
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        checkMediaStreamExists();
        return videoTracks.add(track);
    }

    public void dispose() {
        checkMediaStreamExists();
        while (!audioTracks.isEmpty()) {
            audioTracks.remove(0).dispose();
        }
        while (!videoTracks.isEmpty()) {
            videoTracks.remove(0).dispose();
        }
        nativeStream = 0;
    }

    public String getId() {
        checkMediaStreamExists();
        return id;
    }

    long getNativeMediaStream() {
        checkMediaStreamExists();
        return nativeStream;
    }

    private void checkMediaStreamExists() {
        if (nativeStream == 0) {
            throw new IllegalStateException("MediaStream has been disposed.");
        }
    }
}

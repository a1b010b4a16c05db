/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM (its tracks live in the native
 * library). A track here keeps its id, kind, enabled flag and state in Java; no media flows through it.
 * Only the members the app and the served library's other classes call are here.
 */
package org.webrtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    // The handles the served RtpSender/RtpReceiver pass back to name a track.
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, MediaStreamTrack> liveTracks = new ConcurrentHashMap<>();

    private final String id;
    private final String kind;
    private long nativeTrack;
    private boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
        this.nativeTrack = nextHandle.getAndIncrement();
        liveTracks.put(nativeTrack, this);
    }

    static MediaStreamTrack createMediaStreamTrack(long nativeTrack) {
        return liveTracks.get(nativeTrack);
    }

    public String id() {
        checkMediaStreamTrackExists();
        return id;
    }

    public String kind() {
        checkMediaStreamTrackExists();
        return kind;
    }

    public boolean enabled() {
        checkMediaStreamTrackExists();
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        checkMediaStreamTrackExists();
        enabled = enable;
        return true;
    }

    /** A track ends when its source does; the stand-in's sources never end, so a track not disposed is live. */
    public State state() {
        checkMediaStreamTrackExists();
        return State.LIVE;
    }

    public void dispose() {
        checkMediaStreamTrackExists();
        liveTracks.remove(nativeTrack);
        nativeTrack = 0;
    }

    long getNativeMediaStreamTrack() {
        checkMediaStreamTrackExists();
        return nativeTrack;
    }

    private void checkMediaStreamTrackExists() {
        if (nativeTrack == 0) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }

    public boolean isDisposed() {
        return nativeTrack == 0;
    }
}

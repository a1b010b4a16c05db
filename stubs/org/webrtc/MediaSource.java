/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: a source is live from its
 * creation until it is disposed; it captures nothing.
 */
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private boolean disposed;

    MediaSource() {}

    public State state() {
        checkMediaSourceExists();
        return State.LIVE;
    }

    public void dispose() {
        disposed = true;
    }

    private void checkMediaSourceExists() {
        if (disposed) {
            throw new IllegalStateException("MediaSource has been disposed.");
        }
    }
}

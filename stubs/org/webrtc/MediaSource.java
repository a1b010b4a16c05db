/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: a source captures nothing
 * and holds nothing to release.
 */
package org.webrtc;

public class MediaSource {
    MediaSource() {}

    /** The native source is released; the stand-in holds none. */
    public void dispose() {}
}

/*
 * Stand-in for the native WebRTC engine's receiver (the served one reads its track from the native library when
 * made): the stand-in peer connection's receiver of one remote track, made from a remote offer's m-line, keeps its
 * track and id; no packets arrive.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.UUID;

public class RtpReceiver {
    private final String id = UUID.randomUUID().toString();
    private final MediaStreamTrack track;
    private boolean disposed;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public RtpParameters getParameters() {
        checkRtpReceiverExists();
        return new RtpParameters(id, null, new RtpParameters.Rtcp("", false), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    public String id() {
        checkRtpReceiverExists();
        return id;
    }

    /** The engine owns a remote track: it ends with its receiver. */
    public void dispose() {
        checkRtpReceiverExists();
        track.dispose();
        disposed = true;
    }

    private void checkRtpReceiverExists() {
        if (disposed) throw new IllegalStateException("RtpReceiver has been disposed.");
    }
}

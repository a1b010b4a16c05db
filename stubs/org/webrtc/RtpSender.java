/*
 * Stand-in for the native WebRTC engine's sender (the served one reads its track and kind from the native
 * library when made): the stand-in peer connection's sender of one track keeps its track, stream ids and
 * parameters (one encoding, as a sender without simulcast layers has); it sends nothing and has no DTMF.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class RtpSender {
    private final String id = UUID.randomUUID().toString();
    private MediaStreamTrack track;
    private boolean ownsTrack;
    private List<String> streamIds;
    private RtpParameters parameters = new RtpParameters(id, RtpParameters.DegradationPreference.BALANCED,
        new RtpParameters.Rtcp("", false), new ArrayList<>(), Collections.singletonList(new RtpParameters.Encoding(null, true, null)),
        new ArrayList<>());
    private boolean disposed;

    RtpSender(MediaStreamTrack track, List<String> streamIds) {
        this.track = track;
        this.streamIds = streamIds;
    }

    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        checkRtpSenderExists();
        if (ownsTrack && this.track != null) this.track.dispose();
        this.track = track;
        ownsTrack = takeOwnership;
        return true;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public void setStreams(List<String> streamIds) {
        checkRtpSenderExists();
        this.streamIds = streamIds;
    }

    public List<String> getStreams() {
        checkRtpSenderExists();
        return streamIds;
    }

    public boolean setParameters(RtpParameters parameters) {
        checkRtpSenderExists();
        this.parameters = parameters;
        return true;
    }

    public RtpParameters getParameters() {
        checkRtpSenderExists();
        return parameters;
    }

    public String id() {
        checkRtpSenderExists();
        return id;
    }

    /** DTMF is the native engine's: this sender has none (as a video sender has none). */
    public DtmfSender dtmf() {
        return null;
    }

    public void dispose() {
        checkRtpSenderExists();
        if (ownsTrack && track != null) track.dispose();
        disposed = true;
    }

    private void checkRtpSenderExists() {
        if (disposed) throw new IllegalStateException("RtpSender has been disposed.");
    }
}

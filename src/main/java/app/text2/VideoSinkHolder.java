/*
 * Carries one VideoSink, fixed at construction, as a PeerEvent; the class declares no methods of
 * its own.
 */
package app.text2;

import com.zoho.rtcp_core.rtcp.VideoSink;

import app.media.webrtc.PeerEvent;

public final class VideoSinkHolder implements PeerEvent {
    public final VideoSink videoSink;

    public VideoSinkHolder(VideoSink videoSink) {
        this.videoSink = videoSink;
    }
}

/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: an audio track over the source
 * the factory made it from; it keeps its state in MediaStreamTrack and plays or sends nothing.
 */
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}

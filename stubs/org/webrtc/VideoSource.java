/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: a camera or screen source whose
 * capturer observer takes the capturer's events and frames and passes them to no engine.
 */
package org.webrtc;

public class VideoSource extends MediaSource {
    // The capturer's frames and start/stop go to the native engine, which does not run here: nothing takes them.
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {}

        @Override
        public void onCapturerStopped() {}

        @Override
        public void onFrameCaptured(VideoFrame frame) {}
    };

    VideoSource() {}

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}

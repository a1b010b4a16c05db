/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: a camera or screen source whose
 * capturer observer keeps whether the capturer runs and drops the frames it is given.
 */
package org.webrtc;

public class VideoSource extends MediaSource {
    final boolean isScreencast;
    private boolean isCapturerRunning;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            isCapturerRunning = success;
        }

        @Override
        public void onCapturerStopped() {
            isCapturerRunning = false;
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {}
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}

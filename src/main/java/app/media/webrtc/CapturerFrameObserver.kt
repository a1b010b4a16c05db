package app.media.webrtc

import org.webrtc.CapturerObserver
import org.webrtc.VideoFrame

/**
 * Observer a camera capturer reports to; it hands start, stop and every frame on to the
 * controller's video source.
 */
internal class CapturerFrameObserver(
    private val controller: VideoCaptureController
) : CapturerObserver {

    override fun onCapturerStarted(success: Boolean) {
        controller.source.capturerObserver.onCapturerStarted(success)
    }

    override fun onCapturerStopped() {
        controller.source.capturerObserver.onCapturerStopped()
    }

    override fun onFrameCaptured(frame: VideoFrame) {
        controller.source.capturerObserver.onFrameCaptured(frame)
    }
}

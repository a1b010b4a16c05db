/*
 * Implements the WebRTC camera event callbacks with every handler body empty, so opening,
 * first-frame, error, freeze, disconnect and close events are received and ignored.
 */
package app.camera

import org.webrtc.CameraVideoCapturer

class CameraEventsLogger : CameraVideoCapturer.CameraEventsHandler {

    private val canonicalTag: String = javaClass.canonicalName

    override fun onCameraClosed() {
    }

    override fun onCameraDisconnected() {
    }

    override fun onCameraError(message: String) {
    }

    override fun onCameraFreezed(message: String) {
    }

    override fun onCameraOpening(cameraName: String?) {
    }

    override fun onFirstFrameAvailable() {
    }
}

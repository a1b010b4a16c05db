/*
 * Wraps a local video track together with the capture controller that feeds it. Enable, disable
 * and end events become a restart, a stop and a dispose of that controller. Sink calls go straight
 * to the VideoTrack, capture format requests are posted to the controller, and camera switching
 * suspends until the camera capturer reports back. With no controller, each controller call is
 * skipped.
 */
package app.media.webrtc

import app.net.Dimensions
import com.zoho.rtcp_core.rtcp.VideoSink
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.webrtc.CameraVideoCapturer
import org.webrtc.VideoTrack

class SessionNegotiator internal constructor(
    track: VideoTrack,
    private val controller: VideoCaptureController? = null,
    attach: Boolean = true
) : MediaTrackWrapper(track) {

    /**
     * Unattached tracks leave the controller idle until setSwitchCallback restarts it with a
     * pending action.
     */
    init {
        if (attach) {
            controller?.let {
                it.pendingAction = null
                it.restart()
            }
        }
    }

    /**
     * Re-enabling clears any pending action before restarting, and disabling passes 5000 to stop.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) controller?.let {
            it.pendingAction = null
            it.restart()
        } else controller?.stop(5000)
    }

    override fun onEnded() {
        controller?.dispose()
    }

    /** Ends the track (its capturer is disposed) and releases the native track, as LocalAudioTrack does. */
    fun dispose() {
        end()
        track.dispose()
    }

    fun addSink(sink: VideoSink) = (track as VideoTrack).addSink(sink)

    fun addSink(sink: org.webrtc.VideoSink) = (track as VideoTrack).addSink(sink)

    fun startCapture(videoCaptureSpec: Dimensions) {
        controller?.postCaptureFormat(videoCaptureSpec.width, videoCaptureSpec.height, videoCaptureSpec.frameRate)
    }

    /**
     * Reads the flag that switchCamera sets from frontFacing, and returns null with no controller.
     */
    fun isFrontCamera(): Boolean? = controller?.torchEnabled

    fun removeSink(sink: VideoSink) = (track as VideoTrack).removeSink(sink)

    fun removeSink(sink: org.webrtc.VideoSink) = (track as VideoTrack).removeSink(sink)

    fun setSwitchCallback(callback: (() -> Unit)? = null) {

        controller?.let {
            it.pendingAction = callback
            it.restart()
        }
    }

    suspend fun switchCamera(deviceName: String? = null) {
        val cameraController = controller as? CameraCapturerController ?: return
        // Falls back to forcing the lazy capturer when none has been created yet.
        val capturer = (cameraController.capturer ?: cameraController.capturerLazy.value) as CameraVideoCapturer
        suspendCoroutine { continuation ->
            capturer.switchCamera(
                object : CameraVideoCapturer.CameraSwitchHandler {
                    override fun onCameraSwitchDone(frontFacing: Boolean) {
                        cameraController.torchEnabled = frontFacing
                        continuation.resume(Unit)
                    }

                    // On error the flag stays unchanged and the call still returns normally.
                    override fun onCameraSwitchError(error: String?) = continuation.resume(Unit)
                },
                deviceName ?: if (cameraController.torchEnabled == true)
                    cameraController.backDeviceName
                else cameraController.frontDeviceName
            )
        }
    }
}

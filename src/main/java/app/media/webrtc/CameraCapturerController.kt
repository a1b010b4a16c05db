package app.media.webrtc

import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.Size
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import com.zoho.rtcp_core.connection.FacingMode

/**
 * Camera capture for a local video track: an external capturer when one is given, else the
 * Camera2 camera facing the way the constraints ask (front unless Environment). Camera errors,
 * closing and the first frame go to listener.
 */
internal class CameraCapturerController(
    private val constraints: VideoTrackConstraints,
    source: VideoSource,
    externalCapturer: VideoCapturer?
) : VideoCaptureController(source, screenShare = false, capturer = externalCapturer) {

    var listener: CameraEventListener? = null

    private val enumerator by lazy { Camera2Enumerator(AppContextManager.getApplicationContext()) }

    override val frontDeviceName: String?
        get() = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }

    override val backDeviceName: String?
        get() = enumerator.deviceNames.firstOrNull { enumerator.isBackFacing(it) }

    /** Whether the camera faces front: as the constraints open it, then set by SessionNegotiator.switchCamera after a switch. */
    override var torchEnabled: Boolean? = constraints.facingMode != FacingMode.Environment

    private val deviceName: String?
        get() = if (constraints.facingMode == FacingMode.Environment) backDeviceName else frontDeviceName

    override fun createCapturer(): VideoCapturer {
        return enumerator.createCapturer(deviceName, object : CameraVideoCapturer.CameraEventsHandler {
            override fun onCameraError(error: String?) {
                listener?.onCameraError(error)
            }

            override fun onCameraDisconnected() {
                listener?.onCameraClosed()
            }

            override fun onCameraFreezed(error: String?) {
                listener?.onCameraError(error)
            }

            override fun onCameraOpening(cameraName: String?) {}

            override fun onFirstFrameAvailable() {
                listener?.onFirstFrame()
            }

            override fun onCameraClosed() {
                listener?.onCameraClosed()
            }
        })
    }

    override fun getCaptureSize(): Size = Size(constraints.width ?: 1080, constraints.height ?: 720)

    override val frameRate: Int
        get() = constraints.frameRate ?: 15

    override val fpsRanges: List<IntArray>
        get() {
            val name = deviceName ?: throw CapturerException("No camera for ${constraints.facingMode}")
            return enumerator.getSupportedFormats(name)
                ?.map { intArrayOf(it.framerate.min, it.framerate.max) }
                ?: throw CapturerException("No capture formats for camera $name")
        }
}

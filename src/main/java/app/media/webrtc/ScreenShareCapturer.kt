/*
 * Supplies screen-share settings to VideoCaptureController, which runs in screen-share mode with
 * no injected capturer. Each createCapturer call asks ScreenShareManager for its screen capturer.
 * getCaptureSize and frameRate both work out width, height and fps from the constraints, using the
 * defaults for unset values. As a side effect, each of them also pushes that format to the
 * capturer.
 */
package app.media.webrtc

import com.zoho.rtcp_core.connection.ScreenShareManager
import org.webrtc.Size
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource

/**
 * Screen-share capturer backed by [ScreenShareManager]'s screen capturer,
 * feeding the screen-specific [VideoSource].
 *
 * Defaults to 1080x720 at 15 FPS when the constraints leave a value unset.
 */
internal class ScreenShareCapturer(
    private val constraints: ScreenShareConstraints,
    videoSource: VideoSource
) : VideoCaptureController(videoSource, screenShare = true, capturer = null) {


    override fun createCapturer(): VideoCapturer = ScreenShareManager.getScreenCapturerAndroid()

    /**
     * No fps ranges are offered; the controller reads fpsRanges only on its camera path.
     */
    override val fpsRanges: List<IntArray>
        get() = emptyList()

    override fun getCaptureSize(): Size {
        val width = constraints.width ?: 1080
        val height = constraints.height ?: 720
        val fps = constraints.frameRate ?: 15
        ScreenShareManager.getScreenCapturerAndroid().changeCaptureFormat(width, height, fps)
        return Size(width, height)
    }

    /**
     * Every read re-applies the format. For example, with only frameRate = 30 set, it sends
     * 1080x720 at 30 and returns 30.
     */
    override val frameRate: Int
        get() {
            val width = constraints.width ?: 1080
            val height = constraints.height ?: 720
            val fps = constraints.frameRate ?: 15
            ScreenShareManager.getScreenCapturerAndroid().changeCaptureFormat(width, height, fps)
            return fps
        }
}

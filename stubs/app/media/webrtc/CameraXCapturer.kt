/*
 * Plain stand-in: the CameraX camera capturer is a device that cannot run here. It captures
 * nothing; it only keeps the frame-rate ranges it is given.
 */
package app.media.webrtc

import android.content.Context
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer

class CameraXCapturer : VideoCapturer {

    private val fpsRanges = mutableListOf<IntArray>()

    fun addFpsRanges(ranges: List<IntArray>) {
        fpsRanges.addAll(ranges)
    }

    override fun initialize(helper: SurfaceTextureHelper?, context: Context?, observer: CapturerObserver?) {}

    override fun startCapture(width: Int, height: Int, framerate: Int) {}

    override fun stopCapture() {}

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {}

    override fun dispose() {}

    override fun isScreencast(): Boolean = false
}

/*
 * Lets WebRTC list and open the cameras that CameraX reports. Each device name is a camera's index
 * in the provider's availableCameraInfos, and every method parses the name back to find that
 * camera. Facing comes from the camera's selector, formats come from its Camera2 characteristics,
 * and createCapturer turns the camera into a Camera2 id. All methods share one provider, which is
 * created on first use.
 */
package app.media.webrtc

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import org.webrtc.Camera2Capturer
import org.webrtc.CameraEnumerationAndroid
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer

class Camera2Enumerator2(private val context: Context) : CameraEnumerator {


    /**
     * Fetched on the first call to any enumerator method and reused afterwards; creating it blocks
     * the calling thread until CameraX is ready.
     */
    private val cameraProvider by lazy {
        createProvider(this)
    }


    override fun getDeviceNames(): Array<String> {
        val cameras = cameraProvider.availableCameraInfos
        // Names are list positions as strings, e.g. three cameras give "0", "1" and "2". A name
        // refers to the same camera only as long as the list keeps its order.
        return (cameras.mapIndexedNotNull { index, camera -> index.toString() }).toTypedArray()
    }

    override fun isFrontFacing(deviceName: String): Boolean {

        // A non-numeric or out-of-range name counts as neither front nor back facing.
        val index = deviceName.toIntOrNull() ?: return false
        val cameras = cameraProvider.availableCameraInfos
        val camera = cameras.getOrNull(index) ?: return false
        val lensFacing =
            camera.cameraSelector.lensFacing
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            return true
        } else {
            return false
        }
    }

    override fun isBackFacing(deviceName: String): Boolean {
        val index = deviceName.toIntOrNull() ?: return false
        val cameras = cameraProvider.availableCameraInfos
        val camera = cameras.getOrNull(index) ?: return false
        val lensFacing =
            camera.cameraSelector.lensFacing
        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            return true
        } else {
            return false
        }
    }

    override fun getSupportedFormats(deviceName: String): List<CameraEnumerationAndroid.CaptureFormat>? {
        val index = deviceName.toIntOrNull() ?: return null
        val cameras = cameraProvider.availableCameraInfos
        val camera = cameras.getOrNull(index) ?: return null
        val cameraInfo = Camera2CameraInfo.from(camera)
        val map = cameraInfo.getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?: return null
        val sizes = map.getOutputSizes(SurfaceTexture::class.java)?: return null
        val fpsRanges = cameraInfo.getCameraCharacteristic(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) ?: return null
        // AE ranges are scaled by 1000 to WebRTC's units, e.g. [15, 30] becomes 15000..30000. Only
        // their largest upper bound is used, as the rate for a size whose minimum duration is 0.
        val fpsRangesInNs = fpsRanges.map {
            CameraEnumerationAndroid.CaptureFormat.FramerateRange(it.lower * 1000, it.upper * 1000)
        }
        val defaultFps = fpsRangesInNs.maxOfOrNull { it.max } ?: 0
        return sizes.mapNotNull { size ->
            try {
                // The minimum frame duration is given in nanoseconds; framerates are scaled by 1000.
                val duration = map.getOutputMinFrameDuration(SurfaceTexture::class.java, size)
                // e.g. 33,333,333 ns gives 1,000,000,000 / 33,333,333 = 30 after integer
                // truncation, which is stored as 30000.
                val fps = if (duration == 0L) defaultFps else (1000L*1000L*1000L / duration).toInt() * 1000
                // The minimum framerate is left at 0, and the derived fps is the maximum.
                CameraEnumerationAndroid.CaptureFormat(
                    size.width,
                    size.height,
                    0,
                    fps,
                )
            } catch (e: Exception) {
                // A size whose lookup throws is dropped from the result instead of failing the
                // whole call.
                e.printStackTrace()
                null
            }
        }
    }

    override fun createCapturer(
        deviceName: String?,
        eventsHandler: CameraVideoCapturer.CameraEventsHandler,
    ): CameraVideoCapturer {

        // WebRTC's Camera2 capturer opens a camera by its Camera2 id: the one behind the CameraX
        // camera that the index names (an unknown name is passed on as it is).
        val camera = deviceName?.toIntOrNull()?.let { cameraProvider.availableCameraInfos.getOrNull(it) }
        return Camera2Capturer(context, camera?.let { Camera2CameraInfo.from(it).cameraId } ?: deviceName, eventsHandler)
    }

    companion object {

        /**
         * future.get() waits until the process's provider is ready, so the first use blocks
         * whatever thread makes it.
         */
        private fun createProvider(enumerator2: Camera2Enumerator2): ProcessCameraProvider {
            val future = ProcessCameraProvider.getInstance(enumerator2.context)
            val result = future.get()
            future.addListener({
                future.get()
            },  ContextCompat.getMainExecutor(enumerator2.context))
            return result
        }
    }
}

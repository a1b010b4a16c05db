/*
 * Runs a VideoCapturer for camera or screen share and converts between VideoFrame and Bitmap.
 * Start, stop, format changes and release are all posted to the main looper, so they run in call
 * order there. Start and stop each use one shared Runnable, so a pending one can be removed before
 * a new one is posted. In camera mode the capturer is the injected one or one created lazily by
 * the subclass, and frames pass through CapturerFrameObserver. In screen mode createCapturer is
 * called at each use and frames go to the source's own observer. One Bitmap and one pixel array
 * are reused across frames and dropped on stop or release.
 */
package app.media.webrtc

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import com.zoho.rtcp_core.connection.ScreenShareManager
import com.zoho.rtcp_core.connection.WebRtc
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import logging.LoggerProvider
import org.webrtc.JavaI420Buffer
import org.webrtc.Size
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

internal abstract class VideoCaptureController(
    internal val source: VideoSource,
    private val screenShare: Boolean,
    internal val capturer: VideoCapturer?
) {

    /**
     * Created only when value is first read, which happens in startCapture. The isInitialized
     * checks elsewhere avoid creating a capturer just to stop it, reformat it or dispose of it.
     */
    internal val capturerLazy: Lazy<VideoCapturer> = lazy { createCapturer() }

    abstract fun createCapturer(): VideoCapturer
    @Throws(CapturerException::class)
    abstract fun getCaptureSize(): org.webrtc.Size
    @get:Throws(CapturerException::class)
    abstract val frameRate: Int
    @get:Throws(CapturerException::class)
    abstract val fpsRanges: List<IntArray>

    /**
     * Set by startCapture. It is disposed and cleared when a start fails and on every stop.
     */
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /** Front camera device name; null unless a subclass provides it. */
    open val frontDeviceName: String? get() = null

    /** Back camera device name; null unless a subclass provides it. */
    open val backDeviceName: String? get() = null

    /** Current torch state; null unless a subclass provides it. */
    open val torchEnabled: Boolean? get() = null

    /** Describes the current capturer type and bound camera devices for diagnostics. */
    fun describe(): String {
        // An injected capturer reports External. Otherwise the result is CameraX only if the lazy
        // capturer already exists and is a CameraXCapturer. Any other case, including one not yet
        // created, reports Camera2.
        val type = when {
            capturer != null -> "External"
            capturerLazy.isInitialized() && capturerLazy.value is CameraXCapturer -> "CameraX"
            else -> "Camera2"
        }
        return "$type Front:$frontDeviceName Back:$backDeviceName"
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Invoked once after the next start attempt, whether that attempt succeeded or failed, and
     * then cleared.
     */
    var pendingAction: (() -> Unit)? = null

    // Frame processing thread at max priority
    private val dispatcher = Executors.newSingleThreadExecutor(WorkerThreadFactory()).asCoroutineDispatcher()

    /**
     * Cancelled in release, just before the dispatcher is closed.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    @Volatile
    private var cachedBitmap: Bitmap? = null
    @Volatile
    private var pixelBuffer: IntArray? = null
    private val disposed = AtomicBoolean(false)

    fun postCaptureFormat(width: Int, height: Int, fps: Int) {
        handler.post { applyCaptureFormat(width, height, fps) }
    }

    /**
     * First drops any queued start or stop. In camera mode a positive delay postpones the stop:
     * stop(500) stops 500 ms later unless a later stop or restart removes it. Screen share ignores
     * the delay.
     */
    fun stop(delayMs: Long) {
        handler.removeCallbacks(startRunnable)
        handler.removeCallbacks(stopRunnable)

        if (!screenShare && delayMs > 0L) {
            handler.postDelayed(stopRunnable, delayMs)
            return
        }
        handler.post(stopRunnable)
    }

    /**
     * The stop is queued ahead of the cleanup, so the looper stops capture before it releases
     * resources or declines the screen share.
     */
    fun dispose() {
        if (screenShare) {
            stop(0L)
            handler.post { declineScreenShare() }
            return
        }
        stop(0L)
        handler.post { release() }
    }

    /**
     * Drops any queued start or stop, then stops and starts capture again on the main looper.
     */
    fun restart() {
        handler.removeCallbacks(startRunnable)
        handler.removeCallbacks(stopRunnable)
        handler.post(stopRunnable)
        handler.post(startRunnable)
    }

    /**
     * A single shared instance for each action, so removeCallbacks can find and drop a queued one.
     */
    private val startRunnable = Runnable { startCapture() }
    private val stopRunnable = Runnable { stopDelayed() }

    // Screen-share resources are disposed on a separate short-lived thread.
    private fun declineScreenShare() {
        // A new executor is made for each call. It shuts itself down after its one task, so its
        // thread ends.
        val service = Executors.newSingleThreadExecutor { r -> Thread(r, "ScreenShareDispose") }
        service.execute {
            ScreenShareManager.dispose()
            source.dispose()
            service.shutdown()
        }
    }

    private fun release() {
        (capturer ?: if (capturerLazy.isInitialized()) capturerLazy.value else null)?.dispose()
        source.dispose()
        scope.cancel()
        dispatcher.close()
        cachedBitmap?.recycle()
        cachedBitmap = null
        pixelBuffer = null
    }

    /**
     * In camera mode nothing changes if no capturer exists yet.
     */
    private fun applyCaptureFormat(width: Int, height: Int, fps: Int) {
        if (screenShare) {
            createCapturer().changeCaptureFormat(width, height, fps)
            return
        }
        (capturer ?: if (capturerLazy.isInitialized()) capturerLazy.value else null)
            ?.changeCaptureFormat(width, height, fps)
    }

    private fun startCapture() {
        try {
            if (screenShare) {
                val helper = SurfaceTextureHelper.create(
                    "ScreenCapturerTextureHelper",
                    WebRtc.rootEglBase.eglBaseContext
                )
                surfaceTextureHelper = helper
                if (helper != null) {
                    // Screen frames go straight to the source's observer, without
                    // CapturerFrameObserver.
                    createCapturer().initialize(helper, AppContextManager.getApplicationContext(), source.capturerObserver)
                    val size = getCaptureSize()
                    val fps = frameRate
                    createCapturer().startCapture(size.width, size.height, fps)
                } else {
                    LoggerProvider.logger?.error(
                        "VideoCaptureController",
                        "Failed to create SurfaceTextureHelper for screen capture."
                    )
                }
            } else {
                val helper = SurfaceTextureHelper.create(
                    "VideoCapturerTextureHelper",
                    WebRtc.rootEglBase.eglBaseContext
                )
                surfaceTextureHelper = helper
                if (helper != null) {
                    // On the first start this read creates the lazy capturer.
                    val videoCapturer = capturer ?: capturerLazy.value
                    videoCapturer.initialize(helper, AppContextManager.getApplicationContext(), CapturerFrameObserver(this))
                    // Fps ranges reach only a lazily created CameraXCapturer, and they do so
                    // before the size and rate are read and capture starts.
                    if (capturer == null) {
                        (capturerLazy.value as? CameraXCapturer)?.addFpsRanges(fpsRanges)
                    }
                    val size = getCaptureSize()
                    val fps = frameRate
                    videoCapturer.startCapture(size.width, size.height, fps)
                } else {
                    LoggerProvider.logger?.error(
                        "VideoCaptureController",
                        "Failed to create SurfaceTextureHelper for video capture."
                    )
                }
            }
        } catch (e: Exception) {
            // On failure only the helper is cleaned up; the capturer is left as it was.
            LoggerProvider.logger?.error("VideoCaptureController", "Error starting capture: ${e.message}")
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
        } finally {
            // In finally, so the pending action runs even when the start threw.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    private fun stopDelayed() {
        try {
            if (screenShare) {
                createCapturer().stopCapture()
            } else {
                // The injected capturer is stopped if there is one; otherwise the lazy capturer is
                // stopped only if it exists.
                capturer?.stopCapture() ?: run {
                    if (capturerLazy.isInitialized()) {
                        capturerLazy.value.stopCapture()
                    }
                }
            }
        } catch (e: Exception) {
            LoggerProvider.logger?.error("VideoCaptureController", "Error stopping capture: ${e.message}")
        } finally {
            // In finally, so the helper and bitmap caches are cleared even if stopCapture throws.
            surfaceTextureHelper?.stopListening()
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
            cachedBitmap?.recycle()
            cachedBitmap = null
            pixelBuffer = null
        }
    }

    /**
     * Returns null when the buffer cannot be converted to I420. Without rotation it returns the
     * cached Bitmap itself, which the next call overwrites.
     */
    internal fun frameToBitmap(videoFrame: VideoFrame): Bitmap? {
        val i420Buffer = videoFrame.buffer.toI420() ?: return null
        try {
            val width = i420Buffer.width
            val height = i420Buffer.height

            // Reuse the cached Bitmap while the frame size stays the same
            val yuvBitmap = cachedBitmap?.let { bmp ->
                if (bmp.width == width && bmp.height == height && !bmp.isRecycled) bmp
                else { bmp.recycle(); Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { cachedBitmap = it } }
            } ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { cachedBitmap = it }

            yuvBitmap.setPixels(I420Converter.toArgb(i420Buffer, width, height), 0, width, 0, 0, width, height)

            // A rotation of 90 turns a 640x480 frame into a 480x640 Bitmap. When that is a new
            // Bitmap, the cache is recycled and cleared, so the next frame allocates again.
            return if (videoFrame.rotation != 0) {
                val matrix = Matrix().apply { postRotate(videoFrame.rotation.toFloat()) }
                val rotated = Bitmap.createBitmap(yuvBitmap, 0, 0, yuvBitmap.width, yuvBitmap.height, matrix, true)
                if (rotated != yuvBitmap) { yuvBitmap.recycle(); cachedBitmap = null; pixelBuffer = null }
                rotated
            } else {
                yuvBitmap
            }
        } finally {
            // The I420 buffer is released even if conversion throws.
            i420Buffer.release()
        }
    }

    /**
     * Allocates a new I420 buffer on each call, but reuses the pixel array while the pixel count
     * stays the same. The frame gets rotation 0 and a System.nanoTime timestamp.
     */
    internal fun bitmapToFrame(bitmap: Bitmap): VideoFrame {
        val width = bitmap.width
        val height = bitmap.height
        val i420Buffer = JavaI420Buffer.allocate(width, height)
        // For 1280x720 this is 921600 ints.
        val pixelCount = width * height
        var pixels = pixelBuffer
        if (pixels == null || pixels.size != pixelCount) {
            pixels = IntArray(pixelCount)
            pixelBuffer = pixels
        }
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val dataY = i420Buffer.dataY
        val dataU = i420Buffer.dataU
        val dataV = i420Buffer.dataV
        val strideY = i420Buffer.strideY
        val strideU = i420Buffer.strideU
        val strideV = i420Buffer.strideV

        // ARGB -> I420 (BT.601), chroma sampled at every second pixel of every second row
        for (row in 0 until height) {
            for (col in 0 until width) {
                val argb = pixels[row * width + col]
                val r = argb shr 16 and 0xff
                val g = argb shr 8 and 0xff
                val b = argb and 0xff
                // Luma is offset into 16 to 235: white (255,255,255) gives ((220*255+128) shr
                // 8)+16 = 235, and black gives 16.
                dataY.put(row * strideY + col, (((b * 25 + (g * 129 + r * 66) + 128) shr 8) + 16).toByte())
                // For a 4x4 image, chroma is taken from pixels (0,0), (0,2), (2,0) and (2,2) and
                // written into 2x2 U and V planes.
                if ((row and 1) == 0 && (col and 1) == 0) {
                    // Any grey pixel gives U = V = 128. For white, 255*(112-38-74) = 0, so U =
                    // (128 shr 8)+128 = 128.
                    val u = ((b * 112 + (r * -38 - g * 74) + 128) shr 8) + 128
                    val halfRow = row shr 1
                    val halfCol = col shr 1
                    dataU.put(halfRow * strideU + halfCol, u.toByte())
                    dataV.put(halfRow * strideV + halfCol, (((r * 112 - g * 94 - b * 18 + 128) shr 8) + 128).toByte())
                }
            }
        }
        return VideoFrame(i420Buffer, 0, System.nanoTime())
    }


    companion object {
        /**
         * Makes a thread named VideoFrameProcessor at the highest thread priority.
         */
        @JvmStatic
        fun createProcessorThread(r: Runnable): Thread =
            Thread(r, "VideoFrameProcessor").apply { priority = Thread.MAX_PRIORITY }
    }
}

/*
 * Runs a background looper thread that paints JPEG screen-share tiles into one shared bitmap and
 * hands that bitmap to a renderer view. onBound must come first: it stores the view, allocates the
 * bitmap when both fixed dimensions are given, starts the thread and creates the handler; before
 * that, submitFrames posts nothing. Each submitted queue is drained on this thread, with every
 * part decoded and its pixels copied at its rectangle's offset. When a part reports no pending
 * parts, the view is refreshed on its own thread and renderCallbacks receives the frame id.
 * onCleared drops queued work and quits the looper.
 */
package session.signaling

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.util.Queue

class ScreenShareRendererThread(
    val fixedWidth: Int?,
    val fixedHeight: Int?,
    val renderCallbacks: ((String) -> Unit)
) : HandlerThread("ScreenShareRenderer"), ScreenShareRenderer.ScreenShareCallback {

    /**
     * Canvas that every tile is drawn into; stays null when either fixed dimension is null, since
     * updateSize then returns before reallocating, so setPixels is skipped.
     */
    private var bitmap: Bitmap? = null
    lateinit var rendererView: ScreenShareRenderer
    private lateinit var currentFrame: Queue<JpegImageData>
    var frameListener: ScreenShareRenderer.ScreenShareListener? = null

    /**
     * Last size accepted by updateSize; both start at 0, and reallocateBitmap does nothing while
     * either is 0.
     */
    private var width: Int = 0
    private var height: Int = 0
    var handler: Handler? = null

    /**
     * Running total of compressed bytes across the parts of the current frame, reset to 0 when a
     * part has no pending parts.
     */
    var frameBytes = 0f

    override fun onCleared() {
        handler?.apply {
            removeCallbacksAndMessages(null)
            // Quitting the looper ends this HandlerThread, so it cannot render again afterwards.
            looper.quit()
        }
    }

    override fun onBound(screenShareRenderer: ScreenShareRenderer) {
        rendererView = screenShareRenderer
        if (fixedWidth != null && fixedHeight != null) {
            bitmap = Bitmap.createBitmap(
                fixedWidth,
                fixedHeight,
                Bitmap.Config.ARGB_8888
            )
            // Sizes BitmapCache from the new bitmap's allocation, falling back to 4 * 1024 * 1024
            // bytes.
            val bitmapSize = bitmap?.allocationByteCount ?: 4 * 1024 * 1024
            BitmapCache.init(bitmapSize)
        }
        start()
        // start must come before Handler(looper), because the looper exists only once the thread
        // runs.
        handler = Handler(looper)
    }

    fun submitFrames(frameQueue: Queue<JpegImageData>) {
        // The queue is replaced, not merged: each posted task drains whichever queue is current
        // when it runs.
        currentFrame = frameQueue
        handler?.apply {
            post(renderFrameTask)
        }
    }

    fun renderFrames(queue: Queue<JpegImageData>) {
        while (queue.size > 0) {
            val frame = queue.poll()
            // Parts with null bytes are polled and dropped without painting or a callback.
            frame.bytes?.let { bytes ->

                frameBytes += bytes.size.toFloat()

                val decodedBitmap = BitmapCache.decodeBitmap(bytes, 0, bytes.size)
                // Requests a pixel array sized width times height of the tile, e.g. 320x240 gives
                // 76,800 ints.
                val bitmapArray = BitmapCache.getPixelsArray(decodedBitmap.height*decodedBitmap.width)
                decodedBitmap.getPixels(
                        bitmapArray,
                        0,
                        decodedBitmap.width,
                        0,
                        0,
                        decodedBitmap.width,
                        decodedBitmap.height
                )

                val rectPosition = frame.rectPosition

                // Only the rectangle's top-left corner is used; the decoded tile's own size sets
                // the copied area.
                val newXPos = rectPosition.left
                val newYPos = rectPosition.top

                try {
                    // setPixels throws when the tile falls outside the bitmap; the error is
                    // printed and the loop moves on to the next part.
                    bitmap?.setPixels(
                            bitmapArray,
                            0,
                            decodedBitmap.width,
                            newXPos,
                            newYPos,
                            decodedBitmap.width,
                            decodedBitmap.height
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A part with pendingParts 0 completes a frame; earlier parts were painted without
                // refreshing the view.
                if (frame.pendingParts == 0) {
                    frameBytes = 0f
                    // frameListener is told only when the view has no parent, its parent is not
                    // VISIBLE, or its width is 0.
                    if ((rendererView.parent != null &&
                        (rendererView.parent as ViewGroup).visibility == View.VISIBLE &&
                                rendererView.width != 0)) {
                    } else {
                        frameListener?.onEvent(rendererView)
                    }

                    // The view receives the same bitmap object that this thread keeps drawing
                    // into.
                    rendererView.post(updateImageTask)
                    renderCallbacks(frame.frameId)

                }
            }
        }
    }

    fun reallocateBitmap() {
        if (width != 0 && height != 0) {
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val bitmapSize = bitmap?.allocationByteCount ?: 4 * 1024 * 1024
                BitmapCache.init(bitmapSize)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    fun updateSize(newWidth: Int, newHeight: Int) {
        // the size only follows updates when fixed dimensions were given
        if (fixedWidth==null || fixedHeight==null) return
        // Each branch reallocates once, e.g. 1280x720 to 1280x1080 takes the height branch; the
        // new bitmap starts blank.
        if(newWidth != width && newHeight != height) {
            width = newWidth
            height = newHeight
            reallocateBitmap()
        } else if (newWidth != width) {
            width = newWidth
            reallocateBitmap()
        } else if (newHeight != height) {
            height = newHeight
            reallocateBitmap()
        }
    }

    /**
     * Catching here keeps a failing drain from ending the looper; the error is printed and
     * recorded as a non-fatal.
     */
    private val renderFrameTask = Runnable {
        try {
            renderFrames(currentFrame)
        } catch (e: Throwable) {
            e.printStackTrace()
            ZennonixNonFatals.recordThrowable(e)
        }
    }

    private val updateImageTask = Runnable {
        rendererView.setImageBitmap(bitmap)
    }
}

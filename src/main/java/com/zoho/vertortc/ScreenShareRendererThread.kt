/*
 * Rebuilds a screen-share image from JPEG tiles on its own background thread. Frames arrive as
 * queues through onFrameReceived, which posts processing to this thread's Handler. Each tile is
 * decoded and its pixels are copied into fullBitmap at the tile's top-left position. When a tile
 * reports no pending parts, the assembled bitmap is posted to the renderer view and
 * renderCallbacks receives the frame id. initThread must run first, since it starts the thread and
 * creates the Handler.
 */
package com.zoho.vertortc

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup

import com.zoho.vertortc.ScreenShareRenderer.AttachedScreenShareViewCallback
import com.zoho.vertortc.ScreenShareRenderer.RendererThread

import java.util.Queue

import app.util3.ErrorReporter
import session.signaling.BitmapCache

class ScreenShareRendererThread(
    val width: Int?,
    val height: Int?, val renderCallbacks: (String) -> Unit
) : HandlerThread("ScreenShareRenderer"), RendererThread {
    /**
     * The runnable reads this field when it runs, so it drains whichever queue was set last.
     */
    private lateinit var currentFrame: Queue<JpegImageData>
    private var fullBitmap: Bitmap? = null
    private var updatedNewWidth = 0
    private var updatedNewHeight = 0
    /**
     * Running byte total of the JPEG tiles in the frame being assembled, reset once the frame
     * completes.
     */
    var sizePerFrame = 0f
    var handler: Handler? = null
    private var attachedScreenShareViewCallback: AttachedScreenShareViewCallback? = null
    lateinit var rendererView: ScreenShareRenderer
    /**
     * Catching here means a failing frame is reported instead of propagating out of the looper.
     */
    private val processFrameRunnable = Runnable {
        try {
            processFrame(currentFrame)
        } catch (e: Throwable) {
            e.printStackTrace()
            ErrorReporter.reportException(e)
        }
    }
    /**
     * Reads fullBitmap when it runs, so after recreateBitmap the view gets the newest bitmap.
     */
    private val updateRendererRunnable = Runnable {
        rendererView.setImageBitmap(fullBitmap)
    }

    /**
     * Sizes BitmapCache to the full bitmap's bytes: for example, 1920x1080 at four bytes per
     * ARGB_8888 pixel gives 8,294,400. Without both dimensions no bitmap is made, so tiles are
     * decoded but never drawn.
     */
    override fun initThread(screenShareRenderer: ScreenShareRenderer) {
        rendererView = screenShareRenderer
        if (width != null && height != null) {

            fullBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            BitmapCache.init(fullBitmap?.allocationByteCount ?: 4 * 1024 * 1024)
        }
        // The Handler needs this thread's looper, which exists only after start().
        start()
        handler = Handler(looper)
    }

    /**
     * Until initThread has created the handler, the queue is stored but nothing is processed.
     */
    internal fun onFrameReceived(frameQueue: Queue<JpegImageData>) {
        currentFrame = frameQueue
        handler?.post(processFrameRunnable)
    }

    private fun processFrame(frameQueue: Queue<JpegImageData>) {
        while (frameQueue.size > 0) {
            val msgImg = frameQueue.poll()
            //            <--------- for stats
            msgImg.bytes?.let { jpegBytes ->
                val frameSize1 = jpegBytes.size
                sizePerFrame += frameSize1
                val bitmap = BitmapCache.decodeBitmap(jpegBytes, 0, jpegBytes.size)
                val pixleArray = BitmapCache.getPixelsArray(bitmap.height * bitmap.width)
                bitmap.getPixels(
                    pixleArray,
                    0,
                    bitmap.width,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height
                )
                // A tile reaching past fullBitmap's edges makes setPixels throw, which is caught
                // below, so that tile is dropped.
                val x = msgImg.rectPosition.left
                val y = msgImg.rectPosition.top
                try {
                    fullBitmap?.setPixels(
                        pixleArray,
                        0,
                        bitmap.width,
                        x,
                        y,
                        bitmap.width,
                        bitmap.height
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Zero pending parts marks a frame's last tile, so only then is the frame shown
                // and acknowledged.
                if (msgImg.pendingParts == 0) {
                    sizePerFrame = 0f
                    // Re-attaches through the callback when the view has no parent, its parent
                    // isn't visible, or its width is still 0.
                    if (!(rendererView.parent == null) && !((rendererView.parent as ViewGroup).visibility != View.VISIBLE)
                        && !(rendererView.width == 0)
                    ) {
                        //view is added
                    } else {
                        attachedScreenShareViewCallback?.let {
                            attachedScreenShareViewCallback?.addToParent(rendererView)
                        }
                    }
                    rendererView.post(updateRendererRunnable)
                    // Runs on this renderer thread, not the UI thread.
                    renderCallbacks.invoke(msgImg.frameId)
                }

            }

        }
    }

    /**
     * Recreates only when a dimension differs from the last recorded one. For example, (1280, 0)
     * records 1280, but recreateBitmap skips while the height is 0.
     */
    fun updateFullBitmap(newWidth: Int, newHeight: Int) {
        if (width != null && height != null) {
            if (newWidth != updatedNewWidth && newHeight != updatedNewHeight) {
                updatedNewWidth = newWidth
                updatedNewHeight = newHeight
                recreateBitmap()
            } else if (newWidth != updatedNewWidth) {
                updatedNewWidth = newWidth
                recreateBitmap()
            } else if (newHeight != updatedNewHeight) {
                updatedNewHeight = newHeight
                recreateBitmap()
            }
        }
    }

    /**
     * The new bitmap starts blank, so earlier tiles are gone until later tiles repaint those
     * areas.
     */
    fun recreateBitmap() {
        try {
            if (updatedNewWidth != 0 && updatedNewHeight != 0) {
                fullBitmap =
                    Bitmap.createBitmap(updatedNewWidth, updatedNewHeight, Bitmap.Config.ARGB_8888)
                BitmapCache.init(fullBitmap?.allocationByteCount ?: 4 * 1024 * 1024)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun stopRenderer() {
        // Pending frames and messages are dropped before the looper quits.
        handler?.run {
            removeCallbacksAndMessages(null)
            looper.quit()
        }
    }

    fun setOnAddViewListener(callback: AttachedScreenShareViewCallback?) {
        attachedScreenShareViewCallback = callback
    }
}

/*
 * Provides a view that a ScreenShareRendererThread binds itself to, with optional tap and
 * long-press handlers. initRenderer must run first: it sets up drawing, creates the matrix and
 * paint, binds the thread and installs the click listeners.
 */
package session.signaling

import android.content.Context
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

class ScreenShareRenderer(context: Context) :
    BaseVideoView(context) {

    val TAG = "ScreenShareRenderer"
    lateinit var rendererThread: ScreenShareRendererThread
    lateinit var viewMatrix // this is the view matrix
            : Matrix
    lateinit var viewPaint // this is the view paint
            : Paint

    interface ScreenShareCallback {
        fun onBound(view: ScreenShareRenderer)
        fun onCleared()
    }

    interface ScreenShareListener {
        fun onEvent(view: ScreenShareRenderer)
    }

    /**
     * Set only through setSingleTapEvent and left uninitialized until then.
     */
    lateinit var onClickEvent: () -> Unit
    lateinit var onLongClickEvent: () -> Unit

    fun setLongPressEvent(event: () -> Unit) {
        this.onLongClickEvent = event
    }

    @JvmName("setSingleTapEvent")
    fun setSingleTapEvent(event: () -> Unit) {
        this.onClickEvent = event
    }

    /**
     * Call before drawing or clicking. A second call binds the thread again and replaces both
     * listeners.
     */
    fun initRenderer(rendererThread: ScreenShareRendererThread) {

        // Clears the no-draw flag so that onDraw is called for this view.
        setWillNotDraw(false)
        this.rendererThread = rendererThread
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        viewMatrix = Matrix()
        viewPaint = Paint()

        // bind the view with the renderer thread
        this.rendererThread.onBound(this)

        // Implement the click listener
        setOnClickListener {
            // The handlers are optional. The initialization check avoids
            // UninitializedPropertyAccessException when a tap arrives before setSingleTapEvent.
            if (::onClickEvent.isInitialized) {
                onClickEvent.invoke()
            }
        }

        // Implement the long click listener
        this.setOnLongClickListener {
            if (::onLongClickEvent.isInitialized) {
                onLongClickEvent.invoke()
            }
            // Returning true consumes the long press, so a click is not also delivered when the
            // finger lifts.
            true
        }
    }

    fun removeFromParent() {
        removeViewFromParent()
    }

    /**
     * Does nothing when the view is null or its parent is not a ViewGroup.
     */
    private fun View?.removeViewFromParent() {
        this?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    /**
     * An instance equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        // Identity equality keeps every renderer distinct, overriding BaseVideoView's equals.
        return this === other
    }
}

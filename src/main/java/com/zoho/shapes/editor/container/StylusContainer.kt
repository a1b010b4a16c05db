/*
 * Turns stylus-style pointer events into StylusInfo values sent to one listener. The view starts
 * GONE, and only setStylusMode makes it visible, so the listener is set before any event arrives.
 * Hover positions are passed on in view coordinates. A touch-down is shifted by the zoom view's
 * offset and divided by its scale.
 */
package com.zoho.shapes.editor.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.util.ShowTouchEvents

@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class StylusContainer(
    context: Context,
    private val iTalkToZoomView: ITalkToZoomView
) : FrameLayout(context) {

    /**
     * Assigned only in setStylusMode; a later call replaces the earlier listener.
     */
    private lateinit var stylusListener: (stylusInfo: StylusInfo) -> Unit

    init {
        visibility = GONE
        isFocusable = true
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Enter and exit carry no position; move and down carry x and y.
     */
    sealed class StylusInfo {
        object StylusToolEnter : StylusInfo()
        object StylusToolExit : StylusInfo()
        data class StylusToolMove(val x: Float = 0f, val y: Float = 0f) : StylusInfo()
        data class StylusToolDown(val x: Float = 0f, val y: Float = 0f) : StylusInfo()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onHoverEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Only events that ShowTouchEvents.isPointerEvent accepts reach the listener.
        if (ShowTouchEvents.isPointerEvent(event)) {
            when (action) {
                MotionEvent.ACTION_HOVER_ENTER -> {
                    stylusListener(StylusInfo.StylusToolEnter)
                }

                MotionEvent.ACTION_HOVER_MOVE -> {
                    stylusListener(StylusInfo.StylusToolMove(event.x, event.y))
                }

                MotionEvent.ACTION_HOVER_EXIT -> {
                    stylusListener(StylusInfo.StylusToolExit)
                }
            }
        }
        // Hover is reported but not consumed, because the result always comes from super.
        return super.onHoverEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: x = 250, dimensionX = 50 and scale = 2 give (250 - 50) / 2 = 100.
        if (event.action == MotionEvent.ACTION_DOWN && ShowTouchEvents.isPointerEvent(event)) {
            stylusListener(
                StylusInfo.StylusToolDown(
                    (event.x - iTalkToZoomView.getDimensionX().toFloat()) / iTalkToZoomView.getDeviceScale().toFloat(),
                    (event.y - iTalkToZoomView.getDimensionY().toFloat()) / iTalkToZoomView.getDeviceScale().toFloat()
                )
            )
            // Claiming the down means the rest of this gesture is delivered to this view.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setStylusMode(enableStylusMode: Boolean, stylusListener: (stylusInfo: StylusInfo) -> Unit) {
        this.stylusListener = stylusListener
        visibility = if (enableStylusMode) {
            VISIBLE
        } else {
            GONE
        }
    }
}

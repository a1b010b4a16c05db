/*
 * Draws an overlay that fills the whole view, with a transparent rectangle cut out at its center.
 * onSizeChanged sizes the cutout to 960 by 540 times the scale. updateOverlay sets the scale and
 * color and asks for a redraw.
 */
package app.obtato

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View

class SpotlightView(context: Context) : View(context) {

    private val overlayPaint: Paint
    private var scale: Float
    var cutoutRect: Rect? = null

    init {
        this.overlayPaint = Paint().apply {
            color = Color.rgb(238, 238, 238)
            style = Paint.Style.FILL
        }
        this.scale = 1f
    }

    /**
     * The new scale is stored here, but cutoutRect is recomputed only in onSizeChanged, so the
     * cutout keeps its old size until the next size change.
     */
    fun updateOverlay(scale: Float, color: Int) {
        this.scale = scale
        overlayPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cutoutRect != null) {
            // Fill the whole view, then clear the cutout rectangle out of that layer
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawRect(Rect(0, 0, width, height), overlayPaint.apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            })
            // The shared paint's xfermode is reset before each rectangle, so the fill must stay
            // first and the cutout second.
            canvas.drawRect(cutoutRect!!, overlayPaint.apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            })
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centerX = width / 2
        val centerY = height / 2
        // The cutout is scaled, then halved. For scale 0.5 in a 1080x1920 view, the center is
        // (540, 960), the half sizes are 240 and 135, and the cutout runs from (300, 825) to (780,
        // 1095).
        val halfWidth = (960 * scale).toInt() / 2
        val halfHeight = (540 * scale).toInt() / 2
        cutoutRect = Rect(
            centerX - halfWidth,
            centerY - halfHeight,
            centerX + halfWidth,
            centerY + halfHeight
        )
        invalidate()
    }
}

package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.profile.ProfilePictureConstants
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The profile photo cropper's view (ProfileCropActivity): the photo lies under a fixed square crop
 * frame with a round guide, covering it at every moment; a drag moves the photo, a pinch zooms it
 * (up to MAX_ZOOM times the smallest scale that covers the frame). getBitmap hands back the part
 * inside the frame and getImageCoordinates its rectangle in the photo's pixels.
 */
class PhotoCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var photo: Bitmap? = null
    private val frame = RectF()
    private val drawMatrix = Matrix()
    private var scale = 1f
    private var minScale = 1f
    /** Where the photo's top left corner lies in the view. */
    private var left = 0f
    private var top = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val photoPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setBitmap(bitmap: Bitmap?) {
        photo = bitmap
        fit()
        invalidate()
    }

    /** The part of the photo inside the frame; null while no photo is shown. */
    fun getBitmap(): Bitmap? {
        val source = photo ?: return null
        val crop = getImageCoordinates()
        return Bitmap.createBitmap(
            source,
            crop.getValue(ProfilePictureConstants.X_KEY),
            crop.getValue(ProfilePictureConstants.Y_KEY),
            crop.getValue(ProfilePictureConstants.WIDTH_KEY),
            crop.getValue(ProfilePictureConstants.HEIGHT_KEY),
        )
    }

    /** The frame's rectangle in the photo's pixels: x, y, x2, y2, w and h. */
    fun getImageCoordinates(): HashMap<String, Int> {
        val source = photo
        val width = source?.width ?: 0
        val height = source?.height ?: 0
        val x = ((frame.left - left) / scale).roundToInt().coerceIn(0, width)
        val y = ((frame.top - top) / scale).roundToInt().coerceIn(0, height)
        val x2 = ((frame.right - left) / scale).roundToInt().coerceIn(x, width)
        val y2 = ((frame.bottom - top) / scale).roundToInt().coerceIn(y, height)
        return hashMapOf(
            ProfilePictureConstants.X_KEY to x,
            ProfilePictureConstants.Y_KEY to y,
            ProfilePictureConstants.X2_KEY to x2,
            ProfilePictureConstants.Y2_KEY to y2,
            ProfilePictureConstants.WIDTH_KEY to x2 - x,
            ProfilePictureConstants.HEIGHT_KEY to y2 - y,
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = min(w, h) * FRAME_SHARE
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        fit()
    }

    /** The smallest scale at which the photo covers the frame, centred on it. */
    private fun fit() {
        val source = photo ?: return
        if (frame.isEmpty) return
        minScale = max(frame.width() / source.width, frame.height() / source.height)
        scale = minScale
        left = frame.centerX() - source.width * scale / 2
        top = frame.centerY() - source.height * scale / 2
    }

    private fun zoom(factor: Float, focusX: Float, focusY: Float) {
        val newScale = (scale * factor).coerceIn(minScale, minScale * MAX_ZOOM)
        val change = newScale / scale
        left = focusX - (focusX - left) * change
        top = focusY - (focusY - top) * change
        scale = newScale
        keepFrameCovered()
        invalidate()
    }

    private fun keepFrameCovered() {
        val source = photo ?: return
        left = left.coerceIn(frame.right - source.width * scale, frame.left)
        top = top.coerceIn(frame.bottom - source.height * scale, frame.top)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (photo == null) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The drag goes on with the finger that stays down.
                val stays = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stays)
                lastY = event.getY(stays)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                left += event.x - lastX
                top += event.y - lastY
                lastX = event.x
                lastY = event.y
                keepFrameCovered()
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = photo ?: return
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(left, top)
        canvas.drawBitmap(source, drawMatrix, photoPaint)
        // Shade what stays outside the frame.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shadePaint)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shadePaint)
        canvas.drawRect(frame, framePaint)
        canvas.drawOval(frame, framePaint)
    }

    private companion object {
        /** The frame's side as a share of the view's shorter side. */
        const val FRAME_SHARE = 0.8f
        const val MAX_ZOOM = 4f
    }
}

/*
 * Draws a row of DOT_COUNT dots with one lit and moves the lit dot one place every STEP_MILLIS
 * while the view is attached. A runnable that reposts itself advances the index and invalidates,
 * and onDraw spreads the dots evenly across the padded width. Attaching starts the cycle and
 * detaching removes the pending runnable.
 */
package com.zoho.webinar.view.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The "waiting for the webinar to start" indicator of the not-started sheet (WebinarNotStartedBinding's
 * autoJoinProgress): a row of dots, one lit at a time, the lit dot moving along the row while the view shows.
 */
class HorizontalDottedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density
    private var litDot = 0

    private val step = object : Runnable {
        override fun run() {
            // Wraps back to the first dot: with 5 dots, index 4 goes to 0.
            litDot = (litDot + 1) % DOT_COUNT
            invalidate()
            postDelayed(this, STEP_MILLIS)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for a cell four radii wide per dot; at density 2 the radius is 8, giving 160 plus
        // padding, and resolveSize clamps this to the parent's spec.
        val width = (DOT_COUNT * 4 * radius).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val gap = (width - paddingLeft - paddingRight) / DOT_COUNT.toFloat()
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until DOT_COUNT) {
            paint.color = if (i == litDot) LIT_COLOR else DIM_COLOR
            // Dot i is centred in its cell, hence the extra half cell.
            canvas.drawCircle(paddingLeft + gap * (i + 0.5f), y, radius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(step, STEP_MILLIS)
    }

    override fun onDetachedFromWindow() {
        // Without this the runnable would keep reposting itself after the view leaves the window.
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOT_COUNT = 5
        const val STEP_MILLIS = 300L
        const val LIT_COLOR = 0xFF1E88E5.toInt()
        const val DIM_COLOR = 0xFFBBDEFB.toInt()
    }
}

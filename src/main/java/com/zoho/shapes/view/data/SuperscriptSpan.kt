/*
 * Shrinks text by sizeRatio and raises its baseline by as much as the ascent shrank, the same way
 * for measuring and for drawing.
 */
package com.zoho.shapes.view.data

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import kotlin.math.roundToInt

class SuperscriptSpan(private val sizeRatio: Float = 0.7f) : MetricAffectingSpan() {

    private fun apply(paint: TextPaint) {
        val originalSize = paint.textSize
        val originalMetrics = paint.fontMetrics

        // apply scaled text size
        paint.textSize = originalSize * sizeRatio

        // Ascent is negative: -20 becoming -14 gives delta -6, so baselineShift drops by 6 and the
        // text moves up.
        val scaledMetrics = paint.fontMetrics

        // metrics delta (scaled ascent is smaller now)
        val delta = originalMetrics.ascent - scaledMetrics.ascent

        // shift baseline UP
        paint.baselineShift += delta.roundToInt()
    }

    override fun updateDrawState(tp: TextPaint) {
        apply(tp)
    }

    override fun updateMeasureState(tp: TextPaint) {
        apply(tp)
    }
}

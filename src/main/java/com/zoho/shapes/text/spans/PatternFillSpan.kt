/*
 * Span that makes text drawn over its range take the shader, colour and colour filter of the given
 * Paint, always filled, dithered and anti-aliased.
 */
package com.zoho.shapes.text.spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PatternFillSpan(val paint: Paint) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint) {
        // The shader is copied along with the color, so a pattern or gradient shader on the source
        // paint fills the glyphs rather than the flat color alone.
        textPaint.shader = paint.shader
        textPaint.color = paint.color
        textPaint.colorFilter = paint.colorFilter
        textPaint.style = Paint.Style.FILL
        textPaint.isDither = true
        textPaint.isAntiAlias = true
    }
}

/*
 * Applies a given Typeface object to text for both drawing and measuring, instead of looking up a
 * family name. It also imitates bold or italic that the paint's previous typeface had but the new
 * one lacks.
 */
package com.zoho.shapes.text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal class FontTypefaceSpan(family: String, val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint?, typeface: Typeface?) {
        val oldStyle: Int
        val old = paint?.typeface
        oldStyle = old?.style ?: 0
        // fake holds the style bits that the old face had and the new one lacks. For example, old
        // BOLD_ITALIC (3) with new BOLD (1) gives 3 and ~1 = 2, so only italic is imitated through
        // a skew of -0.25.
        val fake = oldStyle and typeface!!.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint?.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint?.textSkewX = -0.25f
        }
        paint?.typeface = typeface
    }
}

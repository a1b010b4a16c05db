/*
 * Does the same font setup as CustomButton but on a MaterialButton, reading the shared
 * customButton styleable, and skips it in edit mode. Any exception while reading the style or
 * setting the typeface is swallowed. The button then keeps its default font, and the TypedArray is
 * still recycled afterwards.
 */
package com.zoho.meeting.view.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.zoho.meeting.R
import ui.customtext.FontProvider

class CustomMaterialButton: MaterialButton {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        if (!isInEditMode) applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        if (!isInEditMode) applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.customButton)
        try {
            val fontStyle = attributes.getInt(R.styleable.customButton_fontStyle, 0)
            typeface = FontProvider.getTypeface(context, fontStyle)
            includeFontPadding = false
        } catch (error: Exception) {}
        attributes.recycle()
    }

}

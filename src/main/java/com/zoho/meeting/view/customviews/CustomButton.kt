/*
 * Applies a font style from the customButton XML attributes to an AppCompatButton. Both
 * constructors read the fontStyle integer, which defaults to 0 when absent. They ask FontProvider
 * for the matching typeface and turn off font padding, skipping all of this in layout editor
 * preview. The TypedArray is recycled after use, as the platform requires.
 */
package com.zoho.meeting.view.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zoho.meeting.R
import ui.customtext.FontProvider

class CustomButton: AppCompatButton {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.customButton)
        val fontStyle = attributes.getInt(R.styleable.customButton_fontStyle, 0)
        typeface = FontProvider.getTypeface(context, fontStyle)
        includeFontPadding = false
        attributes.recycle()
    }

}

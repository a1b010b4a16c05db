/*
 * Gives a text view the typeface that its fontStyle attribute names, looked up through
 * FontProvider, and turns off the font's extra padding; the code-only constructor keeps the
 * default typeface.
 */
package com.zoho.meeting.view.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.meeting.R
import ui.customtext.FontProvider

/** The app's text view: its fontStyle attribute picks the typeface, as CustomButton's does. */
class CustomTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout editor's preview skips the attributes and keeps the default typeface.
        if (!isInEditMode) applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.customTextView)
        // A missing fontStyle reads as 0, so FontProvider is asked for style 0.
        typeface = FontProvider.getTypeface(context, attributes.getInt(R.styleable.customTextView_fontStyle, 0))
        includeFontPadding = false
        attributes.recycle()
    }
}

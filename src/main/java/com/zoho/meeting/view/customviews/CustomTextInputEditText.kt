/*
 * Sets the typeface of a TextInputEditText from the fontStyle value of the customEditText
 * styleable, defaulting to 0. The two XML constructors apply it. The context-only constructor
 * passes null attributes and skips it, so that instance keeps the default font. Unlike the button
 * classes, this also runs in edit mode.
 */
package com.zoho.meeting.view.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.zoho.meeting.R
import ui.customtext.FontProvider

class CustomTextInputEditText: TextInputEditText {

    constructor(context: Context, attributs: AttributeSet, defStyle: Int): super(context, attributs, defStyle) {
        applyAttributes(context, attributs)
    }

    constructor(context: Context, attributs: AttributeSet): super(context, attributs) {
        applyAttributes(context, attributs)
    }

    constructor(context: Context): super(context, null)

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.customEditText)

        val fontStyle = attributes.getInt(R.styleable.customEditText_fontStyle, 0)
        typeface = FontProvider.getTypeface(context, fontStyle)

        attributes.recycle()
    }
}

/*
 * Material button that refuses clicks while checked, so it can be turned on by a click but not
 * turned off by one.
 */
package com.zoho.whiteboardeditor.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class ToggleButton : MaterialButton {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Passes null attributes to the two-argument constructor.
     */
    constructor(context: Context) : super(context, null)

    override fun performClick(): Boolean {

        // Clicks are ignored while the button is checked
        if (isChecked) {
            // Returning false skips super.performClick, so click listeners do not run.
            return false
        }

        return super.performClick()

    }



}

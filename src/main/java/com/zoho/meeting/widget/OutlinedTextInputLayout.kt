/*
 * Relative layout that acts as its own focus listener to restyle an outlined field. On focus it
 * switches to the focused outline drawable and label color, and on focus loss it switches back to
 * the defaults. The label is looked up again as the first child on each change.
 */
package com.zoho.meeting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zoho.meeting.AppResources

class OutlinedTextInputLayout : RelativeLayout, View.OnFocusChangeListener
{
    constructor(context: Context) : super(context)
    constructor(context: Context , attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initAttributes(context: Context?, attrs: AttributeSet?) {

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only a first child that is an AppCompatTextView is treated as the label; with any other
        // child, or none, only the background changes.
        val textView: TextView? = if (getChildAt(0) is AppCompatTextView) getChildAt(0) as TextView else null
        if (hasFocus) {
            textView?.setTextColor(ContextCompat.getColor(context, AppResources.ColorIds.labelFocused))
            setBackgroundResource(AppResources.DrawableIds.outlineFocused)
        } else {
            textView?.setTextColor(ContextCompat.getColor(context, AppResources.ColorIds.labelDefault))
            setBackgroundResource(AppResources.DrawableIds.outlineDefault)
        }
    }
}

/*
 * Material text input layout subclass that keeps its floating hint collapsed above the field. Each
 * constructor turns off hint animation and fetches the parent's private collapseHint method by
 * reflection. Each later invalidate() redraws first and then calls that method with false. If the
 * lookup fails, the field stays null and invalidate() acts like the parent's.
 */
package com.zoho.meeting.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method

class HintTopTextInputLayout : TextInputLayout
{
    constructor(context: Context) : super(context, null)
    {
        initCollapseHintMethod()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        initCollapseHintMethod()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        initCollapseHintMethod()
    }

    // Null while the parent's constructor runs, so an invalidate() made then skips the invoke
    // through the safe call; it also stays null when the lookup fails.
    var collapseHintMethod: Method? = null

    // Looks up TextInputLayout's internal hint-collapsing method (private collapseHint) by name
    fun initCollapseHintMethod()
    {
        isHintAnimationEnabled = false

        try {
            // Called on TextInputLayout itself, not on this subclass, because getDeclaredMethod
            // only finds methods declared on that exact class; a missing method throws and lands
            // in the catch.
            collapseHintMethod = TextInputLayout::class.java.getDeclaredMethod("collapseHint", Boolean::class.java)
            collapseHintMethod?.isAccessible = true
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()

        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),   // enabled
                intArrayOf(-android.R.attr.state_enabled),  // disabled
                intArrayOf(-android.R.attr.state_checked),  // unchecked
                intArrayOf(android.R.attr.state_pressed),   // pressed
            ), intArrayOf(
                116,
                116,
                116,
                116
            )
        )
    }
    
    // Keeps the hint collapsed on every redraw
    override fun invalidate() {
        super.invalidate()
        try {
            collapseHintMethod?.invoke(this, false)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}

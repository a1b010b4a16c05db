/*
 * Plain FrameLayout with the four standard view constructors; EditableArea adds it as its last
 * layer and fills it with highlight views.
 */
package com.zoho.shapes.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HighLightContainer : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

}

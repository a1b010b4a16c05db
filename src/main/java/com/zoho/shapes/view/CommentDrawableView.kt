/*
 * Draws the comment icon so it fills a square view sized at construction from 48dp passed through
 * divideByZoomScale.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.divideByZoomScale
import androidx.core.content.ContextCompat
import resources.R

/**
 * View responsible for drawing the comment drawable indicator.
 */
class CommentDrawableView(context: Context, iTalkToZoomView: ITalkToZoomView) : View(context) {
    /**
     * Loaded once; onDraw uses !!, so this resource must resolve to a drawable.
     */
    private val commentDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_comment)

    init {
        // For example, 48dp at a density of 3 gives 144px before the zoom adjustment.
        val widthOrHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            context.resources.displayMetrics
        ).divideByZoomScale(iTalkToZoomView)
        layoutParams = ViewGroup.LayoutParams(widthOrHeight.toInt(), widthOrHeight.toInt())
    }

    public override fun onDraw(canvas: Canvas) {
        // Bounds are reset on each draw so the icon follows the view's current size.
        commentDrawable!!.setBounds(0, 0, width, height)
        commentDrawable.draw(canvas)
    }

}

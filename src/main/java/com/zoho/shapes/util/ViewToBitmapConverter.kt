/*
 * Snapshots a view, with its scale, rotation and any text animation extent, into a bitmap shown by
 * a positioned ImageView. createImageViewFromView first measures bounds. calculateViewBounds walks
 * the view tree and maps each non-GONE view's rect through scale and rotation about its pivot; it
 * unions the results into one RectF and widens it for ShapeEditText paragraph animations.
 * createBitmapFromView then sizes a bitmap to those bounds and draws the view offset so the
 * bounds' top-left is the bitmap origin. The ImageView is placed at that top-left, and no state is
 * kept between calls.
 */
package com.zoho.shapes.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import com.zoho.shapes.dataclasses.EditTextAnimations
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ShapeEditText
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ViewToBitmapConverter {

    /**
     * Starting from an empty RectF lets the first mapped rect set the bounds instead of being
     * unioned with the origin.
     */
    private fun calculateTransformedBounds(view: View): RectF {
        val rectF = RectF()
        calculateViewBounds(view, rectF)
        return rectF
    }

    /**
     * parentX and parentY add up the x and y of enclosing groups, so every rect lands in the root
     * view's parent coordinates.
     */
    private fun calculateViewBounds(view: View, bounds: RectF,  parentX: Float = 0f,  parentY: Float = 0f) {
        val viewBounds = RectF(
            view.x + parentX,
            view.y + parentY,
            view.x + view.width + parentX,
            view.y + view.height + parentY
        )
// Create transformation matrix
        val matrix = Matrix()
// Apply transformations around the view's pivot point
        matrix.postScale(view.scaleX, view.scaleY, view.x + view.pivotX+parentX, view.y + view.pivotY+parentY)
        // Scale is applied before rotation, both about the offset pivot. mapRect then returns the
        // axis-aligned box of the turned rect, so a 100x50 view rotated 90 about its centre
        // becomes a 50x100 box.
        matrix.postRotate(view.rotation, view.x + view.pivotX+parentX, view.y + view.pivotY+parentY)
// Transform the view bounds
        matrix.mapRect(viewBounds)
// Add to overall bounds
        if (bounds.isEmpty) {
            bounds.set(viewBounds)
        } else {
            bounds.union(viewBounds)
        }
        // The animation extent widens the whole accumulated bounds, not only this view's own rect.
        if(view is ShapeEditText) {
            // Slots 0 to 3 hold the char, bullet, word and paragraph data; null slots are skipped
            // by the helpers.
            val parScaleXlist =  Array<ArrayList<FloatArray>?>(4) { null }
            val parScaleYlist =  Array<ArrayList<FloatArray>?>(4) { null }
            val parTransList =  Array<ArrayList<FloatArray>?>(4) { null }
            val animationData: EditTextAnimations = view.getAnimationData()
            parScaleXlist[0] = animationData.charAnimationData.paraScaleX
            parScaleXlist[1] =animationData.bulletAnimationData.paraScaleX
            parScaleXlist[2] =  animationData.wordAnimationData.paraScaleX
            parScaleXlist[3] =  animationData.paraAnimationData.paraScaleX
            // The maximum starts at 1, so scale values below 1 never shrink the bounds.
            val maxParaScaleX = getMaxScale(parScaleXlist)
            parScaleYlist[0] = animationData.charAnimationData.paraScaleY
            parScaleYlist[1] = animationData.bulletAnimationData.paraScaleY
            parScaleYlist[2] = animationData.wordAnimationData.paraScaleY
            parScaleYlist[3] = animationData.paraAnimationData.paraScaleY
            val maxParaScaleY = getMaxScale(parScaleYlist)
            //Para translation animation in x direction smallest and largest values
            parTransList[0] = animationData.charAnimationData.paraTransX
            parTransList[1] = animationData.bulletAnimationData.paraTransX
            parTransList[2] = animationData.wordAnimationData.paraTransX
            parTransList[3] = animationData.paraAnimationData.paraTransX
            var xTranslationSmallestAndLargest = getSmallestAndLargestTranslation(parTransList)
            //Para translation animation in y direction smallest and largest values
            parTransList[0] = animationData.charAnimationData.paraTransY
            parTransList[1] = animationData.bulletAnimationData.paraTransY
            parTransList[2] = animationData.wordAnimationData.paraTransY
            parTransList[3] = animationData.paraAnimationData.paraTransY
            var yTranslationSmallestAndLargest = getSmallestAndLargestTranslation(parTransList)
            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val transformedRect = RectF(bounds)
            // The smallest translation shifts left and top, and the largest shifts right and
            // bottom. For example, X values -20 and 30 turn 0..100 into -20..130.
            transformedRect.left = transformedRect.left + xTranslationSmallestAndLargest.first
            transformedRect.right = transformedRect.right + xTranslationSmallestAndLargest.second
            transformedRect.top = transformedRect.top + yTranslationSmallestAndLargest.first
            transformedRect.bottom = transformedRect.bottom + yTranslationSmallestAndLargest.second
            val transformationMatrix = Matrix()
            // The scale is taken about the centre of the bounds as they were before translation. A
            // scale of 1.5 turns 0..100 into -25..125 about centre 50.
            transformationMatrix.postScale(maxParaScaleX, maxParaScaleY, centerX, centerY)
            transformationMatrix.mapRect(transformedRect)
            bounds.union(transformedRect)
        }
        if(view is ViewGroup) {
            val viewGroup = view as ViewGroup
            for(i in 0 until viewGroup.childCount) {
                val child = view.getChildAt(i)
                // GONE children are left out, while INVISIBLE ones still widen the bounds.
                if(child.visibility  != View.GONE) {
                    calculateViewBounds(child, bounds,  viewGroup.x + parentX, viewGroup.y + parentY)
                }
            }
        }
    }

    private fun createBitmapFromView(view: View, bounds: RectF): Bitmap {
        // Rounding up keeps fractional edges inside the bitmap, and the floor of 1 keeps the size
        // positive: a width of 10.2 becomes 11, and a width of 0 becomes 1.
        val width = max(1, ceil(bounds.width()).toInt())
        val height = max(1, ceil(bounds.height()).toInt())
// Create bitmap with calculated bounds
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
// Position canvas to account for transformed bounds
// Draw the view content at original size/position
        canvas.translate(view.x - bounds.left, view.y - bounds.top)

// Apply scale and rotation around the view's pivot
        canvas.rotate(view.rotation, view.pivotX, view.pivotY)
        canvas.scale(view.scaleX, view.scaleY, view.pivotX, view.pivotY)

        // With layerPaintAlpha set, the view is drawn into an offscreen layer that is composited
        // with that alpha as one image.
        if(view is BaseShapeView && view.layerPaintAlpha != null) {
            val paint = Paint()
            paint.alpha = view.layerPaintAlpha!!
            canvas.saveLayer(null, paint)
            view.draw(canvas)
            canvas.restore()
        }else {
            view.draw(canvas)
        }

        return bitmap
    }

    /**
     * Values across every non-null slot and array are compared; the result is never below 1.
     */
    private fun getMaxScale(values: Array<ArrayList<FloatArray>?>): Float {
        var maxScale = 1f
        for (i in values.indices) {
            values[i]?.forEach { arr ->
                arr.forEach {
                    if(it > maxScale) {
                        maxScale = it
                    }
                }
            }
        }
        return maxScale
    }

    /**
     * The first value seeds both results, and the largest is a plain max. For example, [10, -5, 3]
     * gives smallest 10, then -5 because the new value is negative, then stays -5; the result is
     * (-5, 10). An empty input gives (0, 0).
     */
    private fun getSmallestAndLargestTranslation(values: Array<ArrayList<FloatArray>?>): Pair<Float, Float> {
        var smallestValue: Float? = null
        var largestValue: Float? = null
        for (i in values.indices) {
            values[i]?.forEach { arr ->
                arr.forEach {
                    if (smallestValue == null) {
                        smallestValue = it
                    } else if(smallestValue!! < 0 && it < 0) {
                        if(abs(it) > abs(smallestValue!!)) {
                            smallestValue = it
                        }
                    } else if(smallestValue!! > 0 && it > 0 || smallestValue!! < 0 || it < 0){
                        smallestValue =   min(smallestValue!!, it)
                    }
                    if(largestValue == null) {
                        largestValue = it
                    } else {
                        largestValue = max(it, largestValue!!)
                    }
                }
            }
        }
        return Pair(smallestValue ?: 0f, largestValue ?: 0f)
    }


    fun createImageViewFromView(sourceView: View): ImageView {
// Calculate transformed bounds
        val transformedBounds = calculateTransformedBounds(sourceView)
// Create bitmap
        val bitmap = createBitmapFromView(sourceView, transformedBounds)
// Create ImageView
        val imageView = ImageView(sourceView.context)
        imageView.setImageBitmap(bitmap)
        // The MATRIX scale type draws the bitmap at its own pixel size from the top-left, without
        // fitting or centring it.
        imageView.scaleType = ImageView.ScaleType.MATRIX
// Position the ImageView
        imageView.x = transformedBounds.left
        imageView.y = transformedBounds.top
// Calculate layout dimensions for the ImageView
// Don't apply scale here since it's already included in the bitmap
        imageView.layoutParams = ViewGroup.LayoutParams(
            bitmap.width,
            bitmap.height
        )
        return imageView
    }
}

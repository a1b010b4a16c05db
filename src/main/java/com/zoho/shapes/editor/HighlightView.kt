/*
 * Draws one highlight. With an empty path it strokes a rectangle of the width and height fields;
 * otherwise it draws the path itself. In DEFAULT style a non-empty path is drawn dashed, with a
 * grey copy offset by one stroke width and circles at its start and end; in SLIDESHOW style it is
 * a plain stroke. The constructor picks the paint for the style and, for a DEFAULT path, measures
 * its end points once.
 */
package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.TypedValue
import android.view.View
import com.zoho.shapes.editor.HighlightType.DEFAULT
import com.zoho.shapes.editor.HighlightType.SLIDESHOW

@SuppressLint("ViewConstructor")
class HighlightView(
    context: Context,
    val path: Path,
    val pointF: PointF,
    val type:HighlightType = DEFAULT
) : View(context) {

    /**
     * Plain fields written by EditableArea, not by layout; onDraw uses them for the rectangle
     * case.
     */
    var height = 0f
    var width = 0f

    val paint = Paint()
    val pathMeasure= PathMeasure()
    val start= FloatArray(2)
    val end= FloatArray(2)
    val anchorPaint = Paint()

    init {


        when (type ) {
            DEFAULT -> {

                paint.color = Color.parseColor("#FFD368")
                paint.style = Paint.Style.STROKE
                paint.alpha = 150
                paint.strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5F,
                    context.resources.displayMetrics
                )

            }
            SLIDESHOW -> {

                paint.style = Paint.Style.STROKE
                paint.color = Color.parseColor("#141DEA")
                paint.strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2F,
                    context.resources.displayMetrics
                )
            }
        }

        // Start and end are taken at distance 0 and at the full length of the first contour, since
        // PathMeasure measures one contour at a time.
        if(!path.isEmpty&&type==DEFAULT) {
            pathMeasure.setPath(path, false)
            pathMeasure.getPosTan(0f, start, FloatArray(2))
            pathMeasure.getPosTan(pathMeasure.length, end, FloatArray(2))
            paint.color = Color.BLACK

            paint.style = Paint.Style.STROKE
            // Dashes of 15 on and 5 off, starting 2 into the pattern.
            paint.pathEffect = DashPathEffect(floatArrayOf(15f, 5f), 2f)
            paint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                context.resources.displayMetrics
            )
            anchorPaint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                context.resources.displayMetrics
            )
        }
    }


    private fun defaultDrawWithPath(canvas: Canvas){

        // Path coordinates are relative to pointF, the shape centre EditableArea passes; save and
        // restore confine the extra one-stroke shift to the grey copy.
        canvas.translate(pointF.x,pointF.y)
        paint.color=Color.BLACK
        canvas.drawPath(path, paint)
        canvas.save()
        canvas.translate(paint.strokeWidth, paint.strokeWidth)
        paint.color=Color.GRAY
        canvas.drawPath(path, paint)
        canvas.restore()

        anchorPaint.color = Color.GREEN
        anchorPaint.style = Paint.Style.FILL
        // Start gets a green-filled circle and end a red-filled one, each ringed in grey, radius 5
        // px.
        canvas.drawCircle(start[0], start[1], 5f, anchorPaint)
        anchorPaint.color = Color.GRAY
        anchorPaint.style = Paint.Style.STROKE
        canvas.drawCircle(start[0], start[1], 5f, anchorPaint)
        anchorPaint.color = Color.RED
        anchorPaint.style = Paint.Style.FILL
        canvas.drawCircle(end[0], end[1], 5f, anchorPaint)
        anchorPaint.color = Color.GRAY
        anchorPaint.style = Paint.Style.STROKE
        canvas.drawCircle(end[0], end[1], 5f, anchorPaint)

    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(!path.isEmpty){
            when(type){
                DEFAULT -> { defaultDrawWithPath(canvas)}
                SLIDESHOW -> { canvas.drawPath(path,paint)}
            }
        }else {
            // With no path, the rectangle uses the width and height fields and the style's stroke.
            canvas.drawRect(0f, 0f, width, height, paint)
        }
    }

}

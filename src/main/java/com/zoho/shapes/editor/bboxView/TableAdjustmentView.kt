/*
 * Draws a table-editing overlay around a table graphic frame and turns touches on it into table
 * edits. The overlay has a strip of column cells above the table, a strip of row cells to its
 * left, a corner handle, delete icons for the selected rows or columns, and a live preview line
 * while a border is dragged. On DOWN, obtainTouchPoint picks the nearest handle and sets
 * resizeType and touchPoint. MOVE updates the preview and desX/desY once the drag passes the touch
 * slop. UP divides the drag distance by zoomScale and reports a resize, move, state change or
 * delete to bBoxEventListener. The delete-icon spans are computed during onDraw and then read by
 * obtainTouchPoint, so hit-testing those icons depends on the last draw.
 */
package com.zoho.shapes.editor.bboxView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.zoho.shapes.GraphicFrameProtos
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.ViewEventType
import com.zoho.shapes.editor.perceiver.BBoxEventListener
import com.zoho.shapes.util.Constants.TableEditActions
import com.zoho.shapes.util.Constants.TableEditActions.*
import androidx.core.content.res.ResourcesCompat
import resources.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

class TableAdjustmentView(
    context: Context,
    shapeID: String,
    isTextPerceiver: Boolean,
    iTalkToZoomView: ITalkToZoomView,
    private val graphicFrame: GraphicFrameProtos.GraphicFrame,
    private val maxRowHeight: IntArray,
    private val rowIndex: Int,
    private val columnIndex: Int,
    private val eRowIndex: Int,
    private val eColumnIndex: Int,
    private val currentSlideId: String
) : BBoxView(context, shapeID, isTextPerceiver, iTalkToZoomView, true) {
    /**
     * Start point of the preview line. On DOWN, startY is set to bBoxPadding for a column drag and
     * startX is set to bBoxPadding for a row drag. drawColumnLine and drawRowLine move the other
     * coordinate.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Assigned in init from ViewConfiguration. Movement beyond it on either axis turns the gesture
     * into a drag.
     */
    private var mTouchSlop: Int
    private var stopX = 0f
    private var stopY = 0f
    /**
     * Index of the grabbed column or row, as returned by obtainTouchPoint. It is -1 for the delete
     * icons, for the corner handle and when nothing is hit.
     */
    private var touchPoint = -1
    /**
     * Raw position of the last MOVE that passed the minimum-size check. UP measures the resize
     * from initX/initY to this point, so a drag past the limit is reported as the last allowed
     * position.
     */
    private var desX = 0f
    private var desY = 0f
    /**
     * Raw position of the DOWN event, fixed for the whole gesture.
     */
    private var initX = 0f
    private var initY = 0f
    /**
     * Overwritten at the end of every onTouchEvent call, so during MOVE it holds the previous
     * event's position. onTableMove therefore receives the step since the last event, not the
     * total since DOWN.
     */
    private var initX1 = 0f
    private var initY1 = 0f
    private var drag = false
    private var xOffset = 0f
    private var yOffset = 0f
    private var rotationValue = 0f
    /**
     * -1 marks "not found yet". drawRowRect resets these on every draw, then sets the top and
     * total height of the selected rows.
     */
    private var deleteTop: Float = -1.0f
    private var deleteHeight: Float = 0.0f
    /**
     * Horizontal counterpart of deleteTop/deleteHeight, rebuilt by drawColumnRect on every draw.
     */
    private var deleteLeft: Float = -1.0f
    private var deleteWidth: Float = 0.0f

    override fun setTranslationX(offsetX: Float) {
        xOffset = offsetX
        super.setTranslationX(offsetX)
    }

    override fun setTranslationY(offsetY: Float) {
        yOffset = offsetY
        super.setTranslationY(offsetY)
    }

    override fun setRotation(rotation: Float) {
        rotationValue = rotation
        super.setRotation(rotation)
    }

    var scale = 1f


    /**
     * The listener is called with ?. throughout, so while none is set, gestures only update the
     * drawing.
     */
    fun setbBoxEventListener(bBoxEventListener: BBoxEventListener) {
        this.bBoxEventListener = bBoxEventListener
    }

    private val outerStrokePaint: Paint = Paint().apply {
        color = Color.parseColor("#5F8CCF")
        style = Paint.Style.STROKE
        // The stroke is half the base stroke width, rounded up, and then rounded again.
        strokeWidth = Math.round(ceil((this@TableAdjustmentView.strokeWidth / 2).toDouble()).toFloat()).toFloat()
        // A 500-on, 0-off dash pattern has no gaps, so the line draws solid. outerBoxPaint is the
        // only paint here with a real dash.
        pathEffect = DashPathEffect(floatArrayOf(500F, 0F), 0F)
    }
    private val fillColorPaint = Paint().apply {
        color = Color.parseColor("#91B8F2")
        style = Paint.Style.FILL
        pathEffect = DashPathEffect(floatArrayOf(500F, 0F), 0F)
    }
    private val whiteColorPaint = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.FILL
        pathEffect = DashPathEffect(floatArrayOf(500F, 0F), 0F)
    }
    private val greyStrokePaint: Paint = Paint().apply {
        color = Color.parseColor("#E4E4E4")
        style = Paint.Style.STROKE
        // A third of the base stroke, rounded up: a base of 4 gives 4/3 = 1.33, ceil 2.
        strokeWidth = Math.round(ceil((this@TableAdjustmentView.strokeWidth / 3).toDouble()).toFloat()).toFloat()
        pathEffect = DashPathEffect(floatArrayOf(500F, 0F), 0F)
    }
    private val outerBoxPaint: Paint = Paint().apply {
        color = Color.parseColor("#6F6F6F")
        style = Paint.Style.STROKE
        strokeWidth = Math.round(this@TableAdjustmentView.strokeWidth).toFloat()
        // Dashed 16 on, 8 off. onDraw uses it only for the outline drawn when both eRowIndex and
        // eColumnIndex are above -1.
        pathEffect = DashPathEffect(floatArrayOf(16F, 8F), 0F)
    }
    /**
     * Size used to place the delete icons past the bottom and right of the table. setLayoutParams
     * sets it.
     */
    private var totalWidth = 0f
    /**
     * -1 means unset. Only when both float sizes are set do they replace the integer layout size.
     */
    private var totalWidthFloat = -1f
    private var totalHeightFloat = -1f
    private var totalHeight = 0f

    /**
     * obtainTouchPoint sets this on every DOWN, starting from NONE. It selects which branch MOVE
     * and UP take.
     */
    private var resizeType = TableEditActions.NONE

    /**
     * Length of the preview line. It is the sum of maxRowHeight for a column drag, or the sum of
     * column widths for a row drag. Both are zeroed on DOWN before summing and again on UP.
     */
    private var tableTotalHeight = 0
    private var tableTotalWidth = 0
    internal var shapeLock = false
    internal var maintainAspectRatio = false
    /**
     * True from a DOWN that hits a handle until UP. While true, onDraw draws the preview line.
     */
    private var onResizing = false
    internal var isAnchorVisible = true

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Takes effect only at the next setLayoutParams call, because only that method copies these
     * sizes into totalWidth/totalHeight.
     */
    fun setWidthAndHeight(totalWidthFloat: Float, totalHeightFloat: Float) {
        this.totalWidthFloat = totalWidthFloat
        this.totalHeightFloat = totalHeightFloat
    }

    /**
     * The layout size is integral, so a precise float size set earlier wins. For example, params
     * 300×200 with floats 300.5×199.8 gives totalWidth 300.5 and totalHeight 199.8.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        totalWidth = params.width.toFloat()
        totalHeight = params.height.toFloat()

        if (totalHeightFloat != -1f && totalWidthFloat != -1f) {
            totalWidth = totalWidthFloat
            totalHeight = totalHeightFloat
        }
        super.setLayoutParams(params)
    }

    /**
     * Only a DOWN that hits a handle returns true; MOVE and UP always return false. The corner
     * handle counts as a hit because its resizeType is not NONE.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var isConsumed = false
        event.also {
            when (it.actionMasked) {
                // All anchors start at the same raw point, so the first MOVE measures from the
                // DOWN position.
                MotionEvent.ACTION_DOWN -> {
                    initX = event.rawX
                    initX1 = event.rawX
                    initY = event.rawY
                    initY1 = event.rawY
                    desX = event.rawX
                    desY = event.rawY
                    drag = false
                    // Also sets resizeType as a side effect, which the check below reads.
                    touchPoint = obtainTouchPoint(it)
                    if (resizeType != NONE) {
                        isConsumed = true
                        onResizing = true
                        // tableTotalHeight and tableTotalWidth are reset here before summing, so
                        // each gesture starts from zero.
                        tableTotalHeight = 0
                        tableTotalWidth = 0
                        // A column border preview is a vertical line from the top padding down
                        // through the sum of every row's height.
                        if (resizeType == COLUMN) {
                            startY = bBoxPadding
                            for (rowHeight in maxRowHeight) {
                                tableTotalHeight += rowHeight
                            }
                        }
                        if (resizeType == ROW) {
                            startX = bBoxPadding
                            for (col in 0 until graphicFrame.obj.table.grid.colCount) {
                                // Each width is truncated to Int before adding: widths 100.6 and
                                // 50.7 sum to 150, not 151.3.
                                tableTotalWidth += (graphicFrame.obj.table.grid.getCol(col).width).toInt()
                            }
                        }
                    }
                    // Asks ancestors not to intercept the rest of this gesture. This happens on
                    // every DOWN, even when no handle was hit.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    isConsumed = false
                    // Once set, drag stays true until UP clears it, even if the finger comes back
                    // within the slop.
                    if (abs(event.rawX - initX) > mTouchSlop || abs(event.rawY - initY) > mTouchSlop) {
                        drag = true
                    }

                    if (touchPoint != -1 && drag) {
                        if (resizeType == COLUMN && touchPoint < graphicFrame.obj.table.grid.colCount) {
                            // The last column has no right neighbour, so only its own width must
                            // stay above 40 table units. Example: at zoomScale 2, a 60 px move
                            // left shrinks it by 30, so a 60-wide column would drop to 30 and the
                            // preview would not move.
                            if (touchPoint == graphicFrame.obj.table.grid.colCount - 1) {
                                // Adding widths up to and including touchPoint gives the grabbed
                                // column's right edge, where the preview line is anchored.
                                var lastColumnStartPosition = bBoxPadding
                                if (touchPoint >= 0) {
                                    for (col in 0..touchPoint) {
                                        lastColumnStartPosition += graphicFrame.obj.table.grid.getCol(col).width
                                    }
                                }
                                // Moving left (rawX below initX) shrinks the column. Dividing by
                                // zoomScale converts screen pixels into table units.
                                if (graphicFrame.obj.table.grid.getCol(touchPoint).width - (initX - event.rawX) / iTalkToZoomView.zoomScale.toFloat() > 40) {
                                    drawColumnLine(event, lastColumnStartPosition)
                                    desY = event.rawY
                                    desX = event.rawX
                                }
                            } else {
                                var columnStartPosition = bBoxPadding
                                if (touchPoint >= 0) {
                                    for (col in 0..touchPoint) {
                                        columnStartPosition += graphicFrame.obj.table.grid.getCol(col).width
                                    }
                                }
                                // An inner border trades width between two columns, so both the
                                // grabbed column and the next must stay above 40. Moving left
                                // shrinks the first and grows the second.
                                if (graphicFrame.obj.table.grid.getCol(touchPoint).width - (initX - event.rawX) / iTalkToZoomView.zoomScale.toFloat() > 40 && graphicFrame.obj.table.grid.getCol(
                                        touchPoint + 1
                                    ).width + (initX - event.rawX) / iTalkToZoomView.zoomScale.toFloat() > 40
                                ) {
                                    desX = event.rawX
                                    desY = event.rawY
                                    drawColumnLine(event, columnStartPosition)
                                }
                            }
                        }


                        // Heights are added through touchPoint, so rowStartPosition is the grabbed
                        // row's bottom edge.
                        if (resizeType == ROW && touchPoint < graphicFrame.obj.table.rowCount) {
                            var rowStartPosition = bBoxPadding
                            if (touchPoint >= 0) {
                                for (rowHeight in maxRowHeight.withIndex()) {
                                    val colModel = rowHeight.value
                                    rowStartPosition += colModel
                                    if (rowHeight.index == touchPoint) {
                                        break
                                    }
                                }
                            }
                            // Rows use a 30-unit minimum, and only the grabbed row is checked; the
                            // row below is not. Example: height 50, zoomScale 1, a 25 px drag up
                            // leaves 25, which is not above 30, so desY keeps its earlier value.
                            if ((maxRowHeight[touchPoint]) - (initY - event.rawY) / iTalkToZoomView.zoomScale.toFloat() > 30) {
                                desX = event.rawX
                                desY = event.rawY
                                drawRowLine(event, rowStartPosition)
                            }

                        }

                    }
                    // The corner handle moves the whole table only when no cell range is selected
                    // (eRowIndex and eColumnIndex both negative). Each MOVE passes the step since
                    // the previous event.
                    if (resizeType == STATE_CHANGER && touchPoint == -1 && eRowIndex < 0 && eColumnIndex < 0 && drag) {
                        isConsumed = false
                        bBoxEventListener?.onTableMove(
                            ViewEventType.Shape.Move(
                                event.rawX - initX1,
                                event.rawY - initY1,
                                shapeID, null, currentSlideId
                            )
                        )
                    }


                }
                // Clears the resize state and redraws, which removes the preview line before any
                // callback runs.
                MotionEvent.ACTION_UP -> {
                    isConsumed = false
                    tableTotalHeight = 0
                    tableTotalWidth = 0
                    onResizing = false
                    invalidate()
                    if (resizeType == STATE_CHANGER && touchPoint == -1 && eRowIndex < 0 && eColumnIndex < 0 && drag) {
                        bBoxEventListener?.onTableMove(ViewEventType.Shape.Up(shapeID, null, currentSlideId))
                    }
                    // A positive change means the border moved down. Example: initY 500, desY 560,
                    // zoomScale 1.5 gives 40 table units.
                    if (resizeType == ROW && touchPoint != -1 && drag) {
                        val newChange = (desY - initY) / iTalkToZoomView.zoomScale.toFloat()
                        bBoxEventListener?.onTableRowColumnResize(
                            newChange.toFloat(),
                            touchPoint,
                            ROW, maxRowHeight
                        )

                    } else if (resizeType == COLUMN && touchPoint != -1 && drag) {
                        val newChange = (desX - initX) / iTalkToZoomView.zoomScale.toFloat()
                        bBoxEventListener?.onTableRowColumnResize(
                            newChange.toFloat(),
                            touchPoint,
                            COLUMN, maxRowHeight
                        )

                    } else if (resizeType == STATE_CHANGER && touchPoint == -1 && !drag) {
                        bBoxEventListener?.onTableStateChange(shapeID!!)
                    } else if (resizeType == ROW_DELETE && touchPoint == -1 && graphicFrame.obj.table.rowCount != 1 && !drag) {
                        bBoxEventListener?.onTableEditActions(rowIndex, resizeType)
                    } else if (resizeType == COLUMN_DELETE && touchPoint == -1 && graphicFrame.obj.table.grid.colCount != 1 && !drag) {
                        bBoxEventListener?.onTableEditActions(columnIndex, resizeType)
                    }
                    drag = false
                }
            }
        }
        // Runs after every action, which is how initX1/initY1 come to hold the previous event's
        // position during MOVE.
        initX1 = event.rawX
        initY1 = event.rawY
        return isConsumed
    }

    /**
     * Both y ends get the same value, so the line is horizontal, running from startX across
     * tableTotalWidth. The y value is the row's bottom edge shifted by the drag in table units.
     */
    private fun drawRowLine(event: MotionEvent, rowStartPosition: Float) {
        stopY =
            rowStartPosition - (initY - event.rawY) / iTalkToZoomView.zoomScale.toFloat()
        startY =
            rowStartPosition - (initY - event.rawY) / iTalkToZoomView.zoomScale.toFloat()
        stopX = startX + tableTotalWidth
        invalidate()
    }

    /**
     * Mirror of drawRowLine: both x ends are equal, giving a vertical line from startY down
     * tableTotalHeight at the shifted column edge.
     */
    private fun drawColumnLine(event: MotionEvent, lastColumnEndPosition: Float) {
        stopX =
            lastColumnEndPosition - (initX - event.rawX) / iTalkToZoomView.zoomScale.toFloat()
        startX =
            lastColumnEndPosition - (initX - event.rawX) / iTalkToZoomView.zoomScale.toFloat()
        stopY = startY + tableTotalHeight
        invalidate()
    }

    /**
     * Draw order matters. The corner handle comes first, then the column and row strips, and the
     * preview line last so it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (eColumnIndex > -1 && eRowIndex > -1) {
            canvas.drawRect(
                bBoxPadding, bBoxPadding,
                totalWidth - bBoxPadding,
                totalHeight - bBoxPadding, outerBoxPaint
            )
        }
        // The corner square spans bBoxPadding-80 to bBoxPadding-45 on both axes. It is filled blue
        // while a cell range is selected and white otherwise.
        if (eRowIndex > -1 && eColumnIndex > -1)
            canvas.drawRoundRect(
                bBoxPadding - 80, bBoxPadding - 80,
                bBoxPadding - 45, bBoxPadding - 45, 1F, 1F, fillColorPaint
            )
        else
            canvas.drawRoundRect(
                bBoxPadding - 80, bBoxPadding - 80,
                bBoxPadding - 45, bBoxPadding - 45, 1F, 1F, whiteColorPaint
            )


        // With the next line, this forms a cross through the square's centre. With bBoxPadding
        // 100, the centre is at 37.5 and the lines run from 20 to 55.
        canvas.drawLine(
            (bBoxPadding - 80 + (bBoxPadding - 45)) / 2,
            bBoxPadding - 80,
            (bBoxPadding - 45 + (bBoxPadding - 80)) / 2,
            bBoxPadding - 45,
            outerStrokePaint
        )
        canvas.drawLine(
            bBoxPadding - 80,
            (bBoxPadding - 45 + (bBoxPadding - 80)) / 2,
            bBoxPadding - 45,
            (bBoxPadding - 45 + (bBoxPadding - 80)) / 2,
            outerStrokePaint
        )
        canvas.drawRoundRect(
            bBoxPadding - 80,
            bBoxPadding - 80,
            bBoxPadding - 45,
            bBoxPadding - 45, 1F, 1F, outerStrokePaint
        )


        drawColumnRect(canvas)
        drawRowRect(canvas)

        // The preview line is drawn only after a resize has started on DOWN. onResizing is
        // cleared on UP.
        if (onResizing) {
            canvas.drawLine(startX, startY, stopX, stopY, outerStrokePaint)
        }
    }

    private fun drawColumnRect(canvas: Canvas) {
        var drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_delete, null)
        var columnStartPosition = 0f
        var x = bBoxPadding
        deleteLeft = -1f
        deleteWidth = 0f
        for (col in 0 until graphicFrame.obj.table.grid.colCount) {
            val width = graphicFrame.obj.table.grid.getCol(col).width
            columnStartPosition = x + width
            canvas.drawRect(
                x, bBoxPadding - 80,
                columnStartPosition, bBoxPadding - 45, whiteColorPaint
            )
            // If either end index is -1 or lower, every column counts as selected. None is filled
            // blue, and the delete span covers the whole table. If eColumnIndex is below
            // columnIndex, the range is empty.
            if (col in (columnIndex..eColumnIndex)||(eColumnIndex <= -1) || (eRowIndex <= -1))  {
              if(deleteLeft == -1f)
                  deleteLeft = x
                deleteWidth += width
            } else {
                canvas.drawRect(
                    x, bBoxPadding - 80,
                    columnStartPosition, bBoxPadding - 45, fillColorPaint
                )
            }
            canvas.drawLine(
                columnStartPosition - 10,
                bBoxPadding - 75,
                columnStartPosition - 10,
                bBoxPadding - 50,
                outerStrokePaint
            )
            canvas.drawLine(
                columnStartPosition - 15,
                bBoxPadding - 75,
                columnStartPosition - 15,
                bBoxPadding - 50,
                outerStrokePaint
            )
            canvas.drawLine(
                columnStartPosition - 20,
                bBoxPadding - 75,
                columnStartPosition - 20,
                bBoxPadding - 50,
                outerStrokePaint
            )
            canvas.drawRect(
                x, bBoxPadding - 80,
                columnStartPosition, bBoxPadding - 45, outerStrokePaint
            )
            x = columnStartPosition
        }
        // The icon is centred under the selected span. Example: widths 100, 80, 120, selection
        // 1..2 and bBoxPadding 100 give deleteLeft 200, deleteWidth 200, centre x 300. The circle
        // sits 34 px below the bottom edge.
        if (eColumnIndex > -1 && graphicFrame.obj.table.grid.colCount != 1) {
            canvas.drawCircle(
                deleteLeft + deleteWidth / 2,
                totalHeight - bBoxPadding + 34f,
                20f,
                whiteColorPaint
            )
            // A 48×44 box whose vertical centre (+12 to +56) is the circle's +34. obtainTouchPoint
            // rebuilds this same box to hit-test the icon.
            drawable?.setBounds(
                (deleteLeft + deleteWidth / 2).toInt() - 24, ((totalHeight) - bBoxPadding).toInt()+12,
                (deleteLeft + deleteWidth / 2).toInt() + 24,((totalHeight) - bBoxPadding).toInt()+56
            )
            drawable?.draw(canvas)
            canvas.drawCircle(
                deleteLeft + deleteWidth / 2,
                totalHeight - bBoxPadding + 34f,
                20f,
                greyStrokePaint
            )
        }
    }

    /**
     * Row counterpart of drawColumnRect. Cells sit in the band left of the table, grip lines run
     * 10, 15 and 20 px above each row's bottom edge, and unselected rows are filled blue. The
     * selected rows set deleteTop/deleteHeight.
     */
    private fun drawRowRect(canvas: Canvas) {
        var drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_delete, null)
        var rowStartPosition = 0f
        var y = bBoxPadding
        deleteTop = -1f
        deleteHeight = 0f
        for (row in maxRowHeight.withIndex()) {
            val height= row.value
            rowStartPosition = y + height
            canvas.drawRect(
                bBoxPadding - 80, y,
                bBoxPadding - 45, rowStartPosition, whiteColorPaint
            )
            // A missing end index makes every row count as selected, as for columns.
            if (row.index in (rowIndex..eRowIndex) || (eRowIndex <= -1) || (eColumnIndex <= -1)) {
                if(deleteTop == -1f)
                    deleteTop = y
                deleteHeight += height
            } else {
                canvas.drawRect(
                    bBoxPadding - 80, y,
                    bBoxPadding - 45, rowStartPosition, fillColorPaint
                )
            }

            canvas.drawLine(
                bBoxPadding - 75,
                rowStartPosition - 10,
                bBoxPadding - 50,
                rowStartPosition - 10,
                outerStrokePaint
            )
            canvas.drawLine(
                bBoxPadding - 75,
                rowStartPosition - 15,
                bBoxPadding - 50,
                rowStartPosition - 15,
                outerStrokePaint
            )
            canvas.drawLine(
                bBoxPadding - 75,
                rowStartPosition - 20,
                bBoxPadding - 50,
                rowStartPosition - 20,
                outerStrokePaint
            )
            canvas.drawRect(
                bBoxPadding - 80, y,
                bBoxPadding - 45, rowStartPosition, outerStrokePaint
            )
            y = rowStartPosition
        }
        // The row delete icon sits 34 px right of the table's right edge, centred on the selected
        // rows. It is shown only with a selection and more than one row.
        if (eRowIndex > -1 && graphicFrame.obj.table.rowCount != 1) {
            canvas.drawCircle(
                totalWidth - bBoxPadding + 34f,
                deleteTop + deleteHeight / 2,
                20f,
                whiteColorPaint
            )
            drawable?.setBounds(
                ((totalWidth) - bBoxPadding).toInt() + 12, (deleteTop + deleteHeight / 2).toInt() - 24,
                ((totalWidth) - bBoxPadding).toInt() + 56,(deleteTop + deleteHeight / 2).toInt() + 24
            )
            drawable?.draw(canvas)
            canvas.drawCircle(
                totalWidth - bBoxPadding + 34f,
                deleteTop + deleteHeight / 2,
                20f,
                greyStrokePaint
            )
        }
    }

    /**
     * Finds the closest handle within twice radiusTouch. Candidates are checked in order: column
     * borders, column delete, row borders, row delete, corner. A candidate wins only if strictly
     * closer than the best so far, so an exact tie keeps the earlier one. Returns the column or
     * row index, or -1 for the other handles.
     */
    private fun obtainTouchPoint(event: MotionEvent): Int {
        val radiusTouch = radiusTouch * 2
        var distanceBetweenCircleAndTouch: Float
        var obtainedValue = -1
        var smallestvalueFoundSoFar = Float.MAX_VALUE
        var columnWidth = 0f
        resizeType = NONE
        ////Column Resizing
        var x = bBoxPadding
        // x stays at bBoxPadding while columnWidth grows, so x + columnWidth is each column's
        // right edge. The handle's y is the band centre, bBoxPadding-65.
        for (col in 0 until graphicFrame.obj.table.grid.colCount) {
            columnWidth += graphicFrame.obj.table.grid.getCol(col).width
            val normalizedX = BBoxMath.normalizeValue(x + columnWidth, 50f, x + columnWidth, 2f)
            val normalizedY = (bBoxPadding - 80 + (bBoxPadding - 50)) / 2
            distanceBetweenCircleAndTouch = sqrt(
                Math.pow(
                    (event.x - normalizedX).toDouble(), 2.0
                ).toFloat() +
                        Math.pow((event.y - normalizedY).toDouble(), 2.0).toFloat()
            ).toFloat()
            if (radiusTouch > distanceBetweenCircleAndTouch && distanceBetweenCircleAndTouch < smallestvalueFoundSoFar) {
                smallestvalueFoundSoFar = distanceBetweenCircleAndTouch
                obtainedValue = col
                resizeType = COLUMN
            }
        }

        // Adds the left and right edges of the drawn icon box; halving below gives its centre.
        // Both sums are Int, so /2 truncates. Edges 276 and 324 give 600, then 300.
        val normalizedX = (deleteLeft+ deleteWidth / 2).toInt() - 24 + ((deleteLeft + deleteWidth / 2).toInt() + 24)
        // Top +12 plus bottom +56 sums to 68 past the doubled bottom edge, so halving puts the
        // target at the circle's +34.
        val normalizedY = ((totalHeight) - bBoxPadding).toInt()+12 + ((totalHeight) - bBoxPadding).toInt()+56
        distanceBetweenCircleAndTouch = sqrt(
            Math.pow(
                (event.x - normalizedX/2).toDouble(), 2.0
            ).toFloat() +
                    Math.pow((event.y - normalizedY/2).toDouble(), 2.0).toFloat()
        ).toFloat()
        // Enabled only with a column selection, matching when the icon is drawn. It reads
        // deleteLeft/deleteWidth from the last onDraw.
        if (eColumnIndex > -1 && radiusTouch > distanceBetweenCircleAndTouch && distanceBetweenCircleAndTouch < smallestvalueFoundSoFar) {
            smallestvalueFoundSoFar = distanceBetweenCircleAndTouch
            obtainedValue = -1
            resizeType = COLUMN_DELETE
        }

        ///Row Resizing
        var y = bBoxPadding
        // y accumulates each row's height, so every handle is tested at that row's bottom edge.
        for (row in maxRowHeight.withIndex()) {
            y += row.value
            val normalizedX1 = (bBoxPadding - 80 + (bBoxPadding - 50)) / 2
            val normalizedY1 =
                BBoxMath.normalizeValue(y, 50f, y, 2f)
            distanceBetweenCircleAndTouch = sqrt(
                Math.pow(
                    (event.x - normalizedX1).toDouble(), 2.0
                ).toFloat() +
                        Math.pow((event.y - normalizedY1).toDouble(), 2.0).toFloat()
            ).toFloat()

            if (radiusTouch > distanceBetweenCircleAndTouch && distanceBetweenCircleAndTouch < smallestvalueFoundSoFar) {
                smallestvalueFoundSoFar = distanceBetweenCircleAndTouch
                obtainedValue = row.index
                resizeType = ROW
            }
        }

        // Rebuilds the centre of the drawn row delete icon. The x edges +12 and +56 halve to +34,
        // and the y edges halve to the span's middle.
        val normalizedX2 = ((totalWidth) - bBoxPadding).toInt() +12 +((totalWidth) - bBoxPadding).toInt() +56
        val normalizedY2 = ((deleteTop + deleteHeight / 2).toInt() - 24 + ((deleteTop + deleteHeight / 2).toInt() + 24))
        distanceBetweenCircleAndTouch = sqrt(
            Math.pow(
                (event.x - normalizedX2/2).toDouble(), 2.0
            ).toFloat() +
                    Math.pow((event.y - normalizedY2/2).toDouble(), 2.0).toFloat()
        ).toFloat()
        if (eRowIndex > -1 && radiusTouch > distanceBetweenCircleAndTouch && distanceBetweenCircleAndTouch < smallestvalueFoundSoFar) {
            smallestvalueFoundSoFar = distanceBetweenCircleAndTouch
            obtainedValue = -1
            resizeType = ROW_DELETE
        }
        // State changer handle in the top-left corner
        val startPointX = (bBoxPadding - 80 + (bBoxPadding - 45)) / 2
        val startPointY = (bBoxPadding - 80 + (bBoxPadding - 45)) / 2
        distanceBetweenCircleAndTouch = sqrt(
            Math.pow(
                (event.x - (startPointX)).toDouble(), 2.0
            ).toFloat() +
                    Math.pow((event.y - startPointY).toDouble(), 2.0).toFloat()
        ).toFloat()
        // The corner handle is tested last, so it wins only when strictly closer than every
        // earlier candidate. It leaves touchPoint at -1.
        if (radiusTouch > distanceBetweenCircleAndTouch && distanceBetweenCircleAndTouch < smallestvalueFoundSoFar) {
            smallestvalueFoundSoFar = distanceBetweenCircleAndTouch
            obtainedValue = -1
            resizeType = STATE_CHANGER
        }
        return obtainedValue
    }

}

/*
 * Draws editor overlays in this container's own onDraw: a pair of draggable guide lines, a
 * background grid, snapped alignment segments, connector point markers and a rotation-angle label.
 * Callers push state through the set and hide methods, and onDraw paints whatever the lists and
 * flags hold. The set and hide methods for lines and points redraw at once, while the offset,
 * enable and visibility setters wait for the next redraw. Touches near a guide drag it and report
 * the final offsets to the BBoxEventListener on release. Shape, connector and table-cell boxes are
 * tagged "BBox_" plus their shapeID when added, and getBboxByID finds them by that tag.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxTableCellView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.TableAdjustmentView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.BBoxEventListener

class BboxContainer(
    context: Context,
    private val iTalkToZoomView: ITalkToZoomView,
    private val bBoxEventListener: BBoxEventListener
) : FrameLayout(context) {

    /**
     * Scratch path reused for every line drawn; it is reset before each one.
     */
    private val path = Path()
    /**
     * Paint for snapped segments, connector squares and the rotation label. onDraw restyles it
     * each frame because drawRotationValue resets it.
     */
    private val paint = Paint()
    /**
     * Shared by guide lines (red) and grid lines (gray); its color is set just before each use.
     */
    private val paintForGuideAndGrid = Paint()
    /**
     * Snapped segments stored as start/end point pairs. setHGrid and setVGrid fill these lists and
     * the hide methods empty them.
     */
    private val hLines = ArrayList<Pair<PointF, PointF>>()
    private val vLines = ArrayList<Pair<PointF, PointF>>()
    /**
     * When true, onDraw draws the rotation label even if isGridVisible is false.
     */
    var isRotating: Boolean = false
    private val connectorPointList = ArrayList<PointF>()
    /**
     * 0.4dp in pixels, divided by zoomScale when it is applied as a stroke width.
     */
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0.4f,
        context.resources.displayMetrics
    )
    private val dashWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    )

    /**
     * Dash and gap are each 2dp divided by zoomScale. They are computed once at construction, so
     * later zoom changes do not resize grid or guide dashes.
     */
    private val pathEffectOfGridLines = DashPathEffect(
        FloatArray(2) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.resources.displayMetrics
            ) / iTalkToZoomView.zoomScale.toFloat()
        }, 0f
    )

    private var isGridVisible = true
    private var rotationValue = 0
    private var point1 = PointF()
    private val rotateBg = Rect()
    private var isGuideEnabled = false
    private var isGridEnabled = false
    /**
     * Touch tolerance on each side of a guide. With leftOffSet 100, a down at any x from 80 to 120
     * selects the vertical guide.
     */
    private var allowance = 20f
    /**
     * Y of the horizontal guide and X of the vertical guide. onTouchEvent keeps both inside the
     * view while dragging.
     */
    private var topOffSet = 0f
    private var leftOffSet = 0f
    /**
     * Last touch position, used to turn each move into a delta.
     */
    var previousEventX = 0f
    var previousEventY = 0f
    /**
     * Which guide is being dragged. NONE makes onTouchEvent return false.
     */
    var selectedGuideType = SelectedGuideType.NONE
    /**
     * Spacing between grid lines, in pixels.
     */
    private var gridOffset = 96f

    init {
        // Without this, the FrameLayout would skip onDraw. Turning off clipChildren lets boxes
        // extend past the container.
        setWillNotDraw(false)
        clipChildren = false
    }

    /**
     * Replaces the connector markers with a copy of the given points and redraws.
     */
    fun setShapeConnectorPoints(pointList: List<PointF>) {
        connectorPointList.clear()
        connectorPointList.addAll(pointList)
        invalidate()
    }

    fun hideShapeConnectorPoints() {
        connectorPointList.clear()
        invalidate()
    }

    fun setHGrid(snappedHGrids: List<Pair<PointF, PointF>>) {
        hLines.clear()
        hLines.addAll(snappedHGrids)
        // Dash and gap both equal dashWidth/zoomScale, so at zoomScale 2 each is half of
        // dashWidth.
        val intervals = FloatArray(2) {
            dashWidth / iTalkToZoomView.zoomScale.toFloat()
        }
        // setVGrid writes the same effect, so whichever of the two runs last sets the dashes for
        // both sets of segments.
        paint.pathEffect = DashPathEffect(intervals, 0f)
        invalidate()
    }

    fun setVGrid(snappedVGrids: List<Pair<PointF, PointF>>) {
        vLines.clear()
        vLines.addAll(snappedVGrids)
        val intervals = FloatArray(2) {
            dashWidth / iTalkToZoomView.zoomScale.toFloat()
        }
        paint.pathEffect = DashPathEffect(intervals, 0f)
        invalidate()
    }

    fun hideHGrid() {
        hLines.clear()
        invalidate()
    }

    fun hideVGrid() {
        vLines.clear()
        invalidate()
    }

    /**
     * Draws from the middle outward in both directions, so one line always crosses the center.
     * With height 400 and interval 96, the first loop draws y 200, 296 and 392, and the second
     * draws 104 and 8. The interval must be positive or the loops never end.
     */
    private fun drawHorizontalGridlines(intervalInPixel: Float, canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        var middleYLine = 0f + (height / 2)
        while (middleYLine < height) {
            path.reset()
            path.moveTo(0f, middleYLine)
            path.lineTo(width, middleYLine)
            canvas.drawPath(path, paintForGuideAndGrid)
            middleYLine += intervalInPixel
        }
        middleYLine = height / 2 - intervalInPixel
        while (0f < middleYLine) {
            path.reset()
            path.moveTo(0f, middleYLine)
            path.lineTo(width, middleYLine)
            canvas.drawPath(path, paintForGuideAndGrid)
            middleYLine -= intervalInPixel
        }
    }

    /**
     * Uses the same center-outward scheme as drawHorizontalGridlines, across the width.
     */
    private fun drawVerticalGridlines(intervalInPixel: Float, canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        var middleXLine = 0f + (width / 2)
        while (middleXLine < width) {
            path.reset()
            path.moveTo(middleXLine, 0f)
            path.lineTo(middleXLine, height)
            canvas.drawPath(path, paintForGuideAndGrid)
            middleXLine += intervalInPixel
        }
        middleXLine = width / 2 - intervalInPixel
        while (0f < middleXLine) {
            path.reset()
            path.moveTo(middleXLine, 0f)
            path.lineTo(middleXLine, height)
            canvas.drawPath(path, paintForGuideAndGrid)
            middleXLine -= intervalInPixel
        }
    }

    /**
     * Draws one horizontal line at topOffSet and one vertical line at leftOffSet. Each spans the
     * fixed range -2147.4836 to 2147.4836 rather than the view size.
     */
    private fun drawGuideLines(canvas: Canvas) {
        path.reset()
        path.moveTo(-2147.4836f, topOffSet)
        path.lineTo(2147.4836f, topOffSet)
        canvas.drawPath(path, paintForGuideAndGrid)
        path.reset()
        path.moveTo(leftOffSet, -2147.4836f)
        path.lineTo(leftOffSet, 2147.4836f)
        canvas.drawPath(path, paintForGuideAndGrid)
    }

    /**
     * Draws a square with sides of length width, centered on the given point.
     */
    private fun drawSquare(canvas: Canvas, centerX: Float, centerY: Float, width: Float, paint: Paint) {
        canvas.drawRect(
            centerX - (width / 2), centerY - (width / 2),
            centerX + (width / 2), centerY + (width / 2),
            paint
        )
    }

    /**
     * Both paints are restyled every frame because drawRotationValue resets paint and leaves it
     * white and filled.
     */
    override fun onDraw(canvas: Canvas) {
        if (isGridVisible) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth / iTalkToZoomView.zoomScale.toFloat()
            paint.color = Color.parseColor("#001489")
            paint.alpha = 200
            paint.isAntiAlias = true
            paint.isDither = false

            paintForGuideAndGrid.style = Paint.Style.STROKE
            paintForGuideAndGrid.strokeWidth = strokeWidth / iTalkToZoomView.zoomScale.toFloat()
            paintForGuideAndGrid.alpha = 200
            paintForGuideAndGrid.isAntiAlias = true
            paintForGuideAndGrid.isDither = false
            paintForGuideAndGrid.pathEffect = pathEffectOfGridLines

            // Guides are drawn first, then grid, segments and markers, so later layers paint over
            // earlier ones.
            if (isGuideEnabled) {
                paintForGuideAndGrid.color = Color.RED
                drawGuideLines(canvas)
            }
            if (isGridEnabled) {
                paintForGuideAndGrid.color = Color.GRAY
                drawVerticalGridlines(gridOffset, canvas)
                drawHorizontalGridlines(gridOffset, canvas)
            }

            // Snapped segments use the dash effect last set by setHGrid or setVGrid.
            hLines.forEach { hLine ->
                path.reset()
                path.moveTo(hLine.first.x, hLine.first.y)
                path.lineTo(hLine.second.x, hLine.second.y)
                canvas.drawPath(path, paint)
            }

            vLines.forEach { vLine ->
                path.reset()
                path.moveTo(vLine.first.x, vLine.first.y)
                path.lineTo(vLine.second.x, vLine.second.y)
                canvas.drawPath(path, paint)
            }

            // Switches paint to filled red for the markers; each square's side is
            // dashWidth/zoomScale.
            if (connectorPointList.isNotEmpty()) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = Color.RED
                connectorPointList.forEach { point ->
                    drawSquare(
                        canvas,
                        point.x,
                        point.y,
                        dashWidth / iTalkToZoomView.zoomScale.toFloat(),
                        paint
                    )
                }
            }
        }
        // This sits outside the isGridVisible check, so the label still shows when the grid is
        // hidden.
        if (isRotating) {
            drawRotationValue(canvas)
        }
        super.onDraw(canvas)
    }

    /**
     * Stores the positions only; they take effect on the next redraw.
     */
    fun setGuidesAndGridOffset(topOffSet: Float, leftOffSet: Float, gridOffset: Float) {
        this.topOffSet = topOffSet
        this.leftOffSet = leftOffSet
        this.gridOffset = gridOffset

    }

    fun setGuideAndGridEnable(isGuideEnabled: Boolean, isGridEnabled: Boolean) {
        this.isGuideEnabled = isGuideEnabled
        this.isGridEnabled = isGridEnabled
    }

    fun setIsGridVisible(isGridVisible: Boolean) {
        this.isGridVisible = isGridVisible
    }

    /**
     * If a down lands near both guides, HORIZONTAL wins because it is checked second. Returning
     * false on a down that selects no guide means the rest of that gesture is not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                previousEventX = event.x
                previousEventY = event.y
                if (isGuideEnabled && leftOffSet - allowance <= event.x && event.x <= leftOffSet + allowance) {
                    selectedGuideType = SelectedGuideType.VERTICAL
                }
                if (isGuideEnabled && topOffSet - allowance <= event.y && event.y <= topOffSet + allowance) {
                    selectedGuideType = SelectedGuideType.HORIZONTAL
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (selectedGuideType) {
                    SelectedGuideType.NONE -> {
                    }
                    SelectedGuideType.VERTICAL -> {
                        // Stops the grandparent and its ancestors from intercepting the drag.
                        parent.parent.requestDisallowInterceptTouchEvent(true)
                        // Adds the move delta and clamps the result to [0, width]. For example,
                        // leftOffSet 10 moved by -30 becomes 0.
                        leftOffSet += (event.x - previousEventX)
                        if (leftOffSet < 0) {
                            leftOffSet = 0f
                        }
                        if (leftOffSet > width) {
                            leftOffSet = width.toFloat()
                        }
                    }
                    SelectedGuideType.HORIZONTAL -> {
                        parent.parent.requestDisallowInterceptTouchEvent(true)
                        topOffSet += (event.y - previousEventY)
                        if (topOffSet < 0) {
                            topOffSet = 0f
                        }
                        if (topOffSet > height) {
                            topOffSet = height.toFloat()
                        }
                    }
                }
                // Updated on every move, even with no guide selected, so the next delta starts
                // from this point.
                previousEventX = event.x
                previousEventY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Reports the offsets on every up, even when no guide was dragged and the type is
                // NONE.
                bBoxEventListener.onGuideMove(leftOffSet, topOffSet, selectedGuideType)
                selectedGuideType = SelectedGuideType.NONE
            }
            MotionEvent.ACTION_CANCEL -> {
                selectedGuideType = SelectedGuideType.NONE
            }
        }
        // Redraws on every event so the guide follows the finger.
        invalidate()
        return selectedGuideType != SelectedGuideType.NONE
    }

    /**
     * TableAdjustmentView gets the listener but no tag, so getBboxByID never returns it.
     */
    override fun addView(child: View, index: Int) {
        if (child is BBoxShapeView) {
            child.tag = "BBox_" + child.shapeID
            child.setbBoxEventListener(bBoxEventListener)
        } else if (child is BBoxConnectorView) {
            child.tag = "BBox_" + child.shapeID
            child.settingBBoxEventListener(bBoxEventListener)
        } else if (child is BBoxTableCellView) {
            child.tag = "BBox_" + child.shapeID
            child.setbBoxEventListener(bBoxEventListener)
        } else if (child is TableAdjustmentView) {
            child.setbBoxEventListener(bBoxEventListener)
        }
        super.addView(child, index)
    }

    /**
     * Matches the "BBox_" tag set in addView and casts the child to BBoxView. Returns null if no
     * child matches.
     */
    internal fun getBboxByID(shapeID: String): BBoxView? {
        val childCount = childCount
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if (childView.tag == "BBox_$shapeID") {
                return childView as BBoxView
            }
        }
        return null
    }


    /**
     * Resets the shared paint, so onDraw must set up its other paint fields again next frame. The
     * dash effect is kept.
     */
    private fun drawRotationValue(canvas: Canvas?) {
        // Saved before the reset and restored at the end, so snapped segments keep their dashes.
        val snapLineEffect = paint.pathEffect
        paint.reset()
        paint.color = Color.BLACK
        // Text size is twice dashWidth, divided by zoomScale.
        paint.textSize = (2 * dashWidth) / iTalkToZoomView.zoomScale.toFloat()
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        //TEXT DEGREES
        drawRoationValueBg(canvas)
        //TEXT DEGREES
        paint.color = Color.WHITE
        // Draws the value in white, centered at point1, over the black box drawn just before.
        canvas!!.drawText(
            "$rotationValue°",
            point1.x, point1.y, paint
        )
        paint.pathEffect = snapLineEffect
    }

    /**
     * Places the label 12×dashWidth/zoomScale above the touch point and redraws.
     */
    fun setRotationTouchPoints(point: PointF, rotationValue: Int) {
        this.point1.set(point)
        this.point1.y -= (12 * dashWidth) / iTalkToZoomView.zoomScale.toFloat()
        this.rotationValue = rotationValue
        invalidate()
    }

    /**
     * Sizes the box from the bounds of the fixed text "360D", so it does not change with the value
     * shown. It spans twice the text width around point1.x, and from two text heights above
     * point1.y to one below. It is filled in paint's current black.
     */
    private fun drawRoationValueBg(canvas: Canvas?) {
        paint.getTextBounds("360D", 0, 4, rotateBg)
        canvas!!.drawRoundRect(
            point1.x - rotateBg.width(),
            point1.y - rotateBg.height() * 2,
            point1.x + rotateBg.width(),
            point1.y + rotateBg.height(),
            dashWidth / iTalkToZoomView.zoomScale.toFloat() / 2,
            dashWidth / iTalkToZoomView.zoomScale.toFloat() / 2, paint
        )
    }

}

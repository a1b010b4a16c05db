/*
 * Draws and drags a rectangular selection over a range of table cells, with a round handle at its
 * top-left and bottom-right corners. The constructor sums row heights and grid column widths to
 * size the rectangle, and onDraw paints it from the origin childX/childY. ACTION_DOWN picks a
 * handle with obtainDragPoint and rebuilds the merged-cell map with getMergedCellData. Each
 * ACTION_MOVE past the touch slop calls getCell, which finds the touched cell, orders the
 * selection bounds and grows them over merged blocks through updateMergedCellIndex. ACTION_UP
 * collects the selected cell ids with getSelectedCellList and passes them to the event listener.
 */
package com.zoho.shapes.editor.bboxView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.zoho.shapes.GraphicFrameProtos
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.perceiver.BBoxEventListener
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.TableView
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The selection starts as the cells from (rowIndex, columnIndex) to (eRowIndex, eColumnIndex);
 * maxRowHeight is indexed by row, while column widths come from the table grid in graphicFrame.
 */
class BBoxTableCellView(
    context: Context,
    shapeID: String,
    isEditable: Boolean,
    iTalkToZoomView: ITalkToZoomView,
    private var rowIndex: Int,
    private var columnIndex: Int,
    private var eRowIndex: Int,
    private var eColumnIndex: Int,
    private var graphicFrame: GraphicFrameProtos.GraphicFrame,
    private var maxRowHeight: IntArray,
    var parentBaseShapeView: TableView
) : BBoxView(context, shapeID, isEditable, iTalkToZoomView, false) {

    /**
     * Names which corner handle the current gesture holds; NONE means the touch did not start on a
     * handle.
     */
    internal enum class DragPoints {
        LEFT_TOP,
        RIGHT_BOTTOM,
        NONE
    }

    /**
     * Object for storing the drag points
     */
    private var dragPoint: DragPoints = DragPoints.NONE

    /**
     * Drawing origin of the rectangle, set by getCell from the start cell's position plus padding,
     * or by setTanslationX/setTanslationY.
     */
    private var childX = 0f
    private var childY = 0f
    private var parentY = 0f
    private var parentX = 0f
    /**
     * Raw screen coordinates of ACTION_DOWN, so the slop test ignores where this view sits.
     */
    private var initX = 0f
    private var initY = 0f
    private var xOffset = 0f
    private var yOffset = 0f
    /**
     * Turns true once a move passes mTouchSlop and stays true until the next ACTION_DOWN.
     */
    private var drag = false
    var scale = 1f
    internal var maintainAspectRatio = false
    internal var shapeLock = false
    internal var isAnchorVisible = true
        private set
    private val paint = Paint()
    /**
     * -1 marks "not set by setWidthAndHeight"; setLayoutParams only prefers these when both differ
     * from -1.
     */
    private var totalHeightFloat = -1f
    private var totalWidthFloat = -1f
    private var totalWidth = 0f
    private var totalHeight = 0f

    /**
     * Inclusive row and column bounds of one merged block.
     */
    data class MergedData(val startRowIndex: Int,val endRowIndex: Int, val startColumnIndex: Int,val endColumnIndex: Int)
    /**
     * Maps each cell id inside a merged block to that block's bounds; getMergedCellData refills it
     * on every handle press.
     */
    var mergedCellList:HashMap<String, MergedData> = HashMap()
    /**
     * Current selection bounds, kept ordered so start is never past end once getCell has run; they
     * begin as the constructor's range.
     */
    private var startRowIndex = rowIndex
    private var startColumnIndex = columnIndex
    private var endRowIndex = 0
    private var endColumnIndex = 0
    private var mTouchSlop = 0
    /**
     * Pixel size of the rectangle; getCell replaces these after each drag step.
     */
    private var cellHeight = 0f
    private var cellWidth = 0f
    /**
     * Ids reported on ACTION_UP; cleared before each refill, so no id carries over between
     * gestures.
     */
    private var cellListId = mutableListOf<String>()

    init {
        mergedCellList.clear()
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Sums heights of the rows in the range, both ends included; with maxRowHeight [40, 30,
        // 50] and rows 0 to 1 this gives 70. A reversed range leaves the height at 0.
        if(rowIndex  <= eRowIndex) {
            var row = rowIndex
            while (row <= eRowIndex) {
                cellHeight += maxRowHeight[row]
                if (row == eRowIndex) break
                row++
            }
        }

        // Same sum across grid column widths for columns columnIndex through eColumnIndex.
        if(columnIndex <= eColumnIndex) {
            var col = columnIndex
            while (col <= eColumnIndex) {
                cellWidth += graphicFrame.obj.table.grid.getCol(col).width

                if (col == eColumnIndex) break
                col++
            }
        }
        cellListId.clear()
        endRowIndex = eRowIndex
        endColumnIndex = eColumnIndex
    }

    /**
     * Offset between this view's touch coordinates and the table children's positions; getCell
     * subtracts it for hit tests and adds it back to the drawing origin.
     */
    val padding = 25

    /**
     * Moves the dragged corner to the cell under the touch, keeping the opposite corner of the
     * constructor's range fixed. Only the first child that contains the point is handled; if none
     * does, nothing changes and no redraw happens.
     */
    private fun getCell(event: MotionEvent, points: DragPoints){

        val graphicFrame = graphicFrame.obj.table
        val childCount = parentBaseShapeView.childCount
        // Index 0 of the table view is skipped; the cell children start at index 1.
        for (i in 1 until childCount) {
            val childView = parentBaseShapeView.getChildAt(i)
            if(event.x - padding >= childView.x && event.x - padding <= childView.x + childView.width && event.y - padding >= childView.y && event.y - padding <= childView.y + childView.height){

                // Child index i maps to cell i - 1 in row-major order; with 4 columns, child 7 is
                // cell 6, giving row 1 and column 2.
                val selectedCellIndex = parentBaseShapeView.indexOfChild(childView) - 1

                val row = selectedCellIndex / graphicFrame.grid.colCount
                val col = selectedCellIndex % graphicFrame.grid.colCount

                    // Set first so the touched cell is recorded even when no handle case applies
                    // below.
                    endRowIndex = row
                    endColumnIndex = col

                    var startRow = 0
                    var startColumn = 0


                    // Dragging the bottom-right handle anchors the constructor's start cell;
                    // dragging the top-left anchors its end cell. These anchors come from the
                    // constructor and do not change between gestures.
                    if (points == DragPoints.RIGHT_BOTTOM) {
                        startRow = rowIndex
                        startColumn = columnIndex
                    }

                    if(points == DragPoints.LEFT_TOP){
                        startRow = eRowIndex
                        startColumn = eColumnIndex
                    }

                    //Drawing from initial position to final
                    //Different rows in same column
                    if (points == DragPoints.RIGHT_BOTTOM || points  == DragPoints.LEFT_TOP){
                        // The nine cases below put the anchor and the touched cell in order so
                        // start is at most end on both axes.
                        if(startColumn == col && startRow == row){
                            startRowIndex = startRow
                            startColumnIndex = startColumn
                            endRowIndex = row
                            endColumnIndex = col
                        }
                        if(startColumn == col && startRow > row){
                            startRowIndex = row
                            endRowIndex = startRow
                            startColumnIndex = startColumn
                            endColumnIndex = startColumn
                        }
                        if(startColumn == col && startRow < row){
                            startRowIndex = startRow
                            endRowIndex = row
                            startColumnIndex = startColumn
                            endColumnIndex = startColumn
                        }
                        //Different columns in same row
                        if(startRow == row && startColumn > col){
                            startColumnIndex = col
                            endColumnIndex = startColumn
                            startRowIndex = startRow
                            endRowIndex = startRow
                        }
                        if(startRow == row && startColumn < col) {
                            startRowIndex = startRow
                            endRowIndex = startRow
                            startColumnIndex = startColumn
                            endColumnIndex = col
                        }
                        //Different rows in Different column
                        if(row < startRow && col < startColumn) {
                            // For example, dragging LEFT_TOP with anchor (3, 2) to touched cell
                            // (1, 4) falls in the row < startRow, col > startColumn case below and
                            // gives rows 1 to 3 and columns 2 to 4.
                            startRowIndex = row
                            endRowIndex = startRow
                            startColumnIndex = col
                            endColumnIndex = startColumn
                        }
                        if(row > startRow && col < startColumn){
                            startRowIndex = startRow
                            endRowIndex = row
                            endColumnIndex = startColumn
                            startColumnIndex = col
                        }
                        if(row < startRow && col > startColumn){
                            endRowIndex = startRow
                            startRowIndex = row
                            startColumnIndex = startColumn
                            endColumnIndex = col
                        }
                        if(row > startRow && col > startColumn){
                            startRowIndex = startRow
                            endRowIndex = row
                            startColumnIndex = startColumn
                            endColumnIndex = col
                        }

                        //MergeCell validation
                        updateMergedCellIndex()

                        // Local sums shadow the fields, so the rectangle is resized only after the
                        // bounds have grown to cover merged blocks.
                        var cellWidth = 0f
                        var cellHeight = 0f

                        if(startRowIndex <= endRowIndex) {
                            var row = startRowIndex
                            while (row <= endRowIndex) {
                                cellHeight += maxRowHeight[row]
                                if (row == endRowIndex) break
                                row++
                            }
                        }

                        if(startColumnIndex <= endColumnIndex) {
                            var col = startColumnIndex
                            while (col <= endColumnIndex) {
                                cellWidth += graphicFrame.grid.getCol(col).width
                                if (col == endColumnIndex) break
                                col++
                            }
                        }

                        this.cellHeight = cellHeight
                        this.cellWidth = cellWidth

                        //Get Child Index position
                        val cellId = graphicFrame.getRow(startRowIndex).getCell(startColumnIndex).id
                        // Finds the child whose shapeId is the start cell's id and takes its
                        // position as the new origin; every child from index 1 must be a
                        // BaseShapeView or the cast throws. If none matches, the old origin stays.
                        for (n in 1 until childCount) {
                            val child = parentBaseShapeView.getChildAt(n)
                            val baseShape = child as BaseShapeView
                            if(baseShape.shapeId == cellId){
                                this.childX = (parentBaseShapeView.getChildAt(n).x + padding).toFloat()
                                this.childY = (parentBaseShapeView.getChildAt(n).y + padding).toFloat()
                                break
                            }
                        }


                    }
                // Redraws once per hit and returns, so later children are never tested.
                invalidate()
                return
            }
        }

    }

    /**
     * Fills mergedCellList from the table model. A cell whose row or column info has a span and no
     * merge marker counts as the top-left of a block, and every cell id in that block gets the
     * same MergedData.
     */
    private fun getMergedCellData(){
        val graphicFrame = graphicFrame.obj.table

        var rowIndex = 0
        for (row in graphicFrame.rowList){
            var colIndex = 0

            for (cell in row.cellList){

                if(cell.hasRow() && cell.row.hasSpan() && !cell.row.hasMerge() && cell.hasCol() && cell.col.hasSpan() && !cell.col.hasMerge()){
                    // A cell at (1, 2) with row span 2 and column span 3 gives MergedData(1, 2, 2,
                    // 4), stored under all six ids in the block.
                    val mergedData = MergedData(rowIndex,rowIndex+ cell.row.span - 1, colIndex, colIndex + cell.col.span - 1)
                    for (rIndex in rowIndex..(rowIndex + cell.row.span - 1)) {
                        for (cIndex in colIndex..(colIndex + cell.col.span - 1)) {
                            mergedCellList.put(graphicFrame.getRow(rIndex).getCell(cIndex).id, mergedData)
                        }
                    }

                }else if(cell.hasRow() && cell.row.hasSpan() && !cell.row.hasMerge() && !cell.hasCol()){
                    // Span down one column only; the loop adds the cells below, then the origin
                    // itself is added.
                    val mergedData = MergedData(rowIndex,rowIndex+ cell.row.span - 1, colIndex, colIndex)

                    for (rIndex in (rowIndex+1)..(rowIndex + cell.row.span - 1)) {
                        mergedCellList.put(graphicFrame.getRow(rIndex).getCell(colIndex).id, mergedData)
                    }
                    mergedCellList.put(cell.id, mergedData)

                }else if(cell.hasCol() && cell.col.hasSpan() && !cell.col.hasMerge() && !cell.hasRow()) {
                        // Span across one row only; cells to the right are added, then the origin.
                        val mergedData = MergedData(rowIndex,rowIndex, colIndex, colIndex + cell.col.span - 1)
                        for (cIndex in (colIndex+1)..(colIndex + cell.col.span - 1)) {
                            mergedCellList.put(graphicFrame.getRow(rowIndex).getCell(cIndex).id, mergedData)

                        }
                        mergedCellList.put(cell.id, mergedData)
                }

                // Indexes follow list position, so rowList and cellList order must match the grid
                // for lookups by index to hit the right cells.
                colIndex++
            }

            rowIndex++
        }

    }

    /**
     * Adds to cellListId one id per block origin or plain cell in the current bounds. Cells whose
     * row or column info carries a merge marker match none of the cases and are left out. Reversed
     * bounds add nothing.
     */
    private fun getSelectedCellList(){


        val graphicFrame = graphicFrame.obj.table
        if(startRowIndex <= endRowIndex){
            for (rowIndex in startRowIndex..(endRowIndex)){

                if(startColumnIndex <= endColumnIndex) {
                    for (columnIndex in startColumnIndex..(endColumnIndex)) {

                        val cell = graphicFrame.getRow(rowIndex).getCell(columnIndex)

                        if (cell.hasRow() && cell.row.hasSpan() && !cell.row.hasMerge() && cell.hasCol() && cell.col.hasSpan() && !cell.col.hasMerge()) {
                            val cellId = cell.id
                            cellListId.add(cellId)
                        } else if (cell.hasRow() && cell.row.hasSpan() && !cell.row.hasMerge() && !cell.hasCol()) {
                            val cellId = cell.id
                            cellListId.add(cellId)
                        } else if (cell.hasCol() && cell.col.hasSpan() && !cell.col.hasMerge() && !cell.hasRow()) {
                            val cellId = cell.id
                            cellListId.add(cellId)
                        } else if (!cell.hasRow() && !cell.hasCol()) {
                            val cellId = cell.id
                            cellListId.add(cellId)
                        }

                    }
                }
            }
        }
    }

    /**
     * Picks the handle nearest the touch, and only within twice radiusTouch; otherwise returns
     * NONE.
     */
    private fun obtainDragPoint(event: MotionEvent): DragPoints {
        var dragPoint: DragPoints = DragPoints.NONE
        var distance: Float = Float.MAX_VALUE

        val touchRadius = radiusTouch * 2

        // Euclidean distance from the touch to the top-left handle at (childX, childY).
        val leftTopDistance = sqrt(
            event.x.minus(childX).pow(2) + (event.y.minus(childY)).pow(2)
        )
        if (touchRadius > leftTopDistance && leftTopDistance < distance) {
            dragPoint = DragPoints.LEFT_TOP
            distance = leftTopDistance
        }
        val bottomDistance = sqrt(
            (event.x.minus(childX.plus(cellWidth))).pow(2)
                    + (event.y.minus(cellHeight.plus(childY))).pow(2)
        )


        // Strict less-than means a tie goes to LEFT_TOP. With touchRadius 40, a touch 30 from
        // top-left and 10 from bottom-right picks RIGHT_BOTTOM.
        if (touchRadius > bottomDistance && bottomDistance < distance) {
            dragPoint = DragPoints.RIGHT_BOTTOM
            distance = bottomDistance
        }

        return dragPoint
    }

    /**
     * Grows the selection bounds until they fully contain every merged block they touch.
     */
    private fun updateMergedCellIndex(){

        // Snapshot of the bounds, so this pass scans the original area even while the fields grow.
        var startRow = startRowIndex
        var endRow = endRowIndex
        var startColumn = startColumnIndex
        var endColumn = endColumnIndex
        var mergedFlag = 0
        val tableData = graphicFrame.obj.table

        if (mergedCellList.isNotEmpty()) {
            if (startRow <= endRow) {
                for (row in startRow..(endRow)) {

                    if(startColumn <= endColumn) {
                        for (column in startColumn..(endColumn)) {
                            // A cell id not in the map is not part of a merged block and leaves
                            // the bounds as they are.
                            if (mergedCellList.containsKey(tableData.getRow(row).getCell(column).id)) {
                                val mergedData  = mergedCellList[tableData.getRow(row).getCell(column).id]


                                // Each bound only widens; with rows 0 to 0, columns 0 to 1, and
                                // cell (0, 1) in a block covering rows 0 to 2, endRowIndex becomes
                                // 2 and mergedFlag triggers another pass.
                                if (startRowIndex > mergedData!!.startRowIndex) {
                                    startRowIndex = mergedData.startRowIndex

                                    mergedFlag = 1
                                }
                                if (endRowIndex < mergedData.endRowIndex) {
                                    endRowIndex = mergedData.endRowIndex

                                    mergedFlag = 1
                                }

                                if (startColumnIndex > mergedData.startColumnIndex) {
                                    startColumnIndex = mergedData.startColumnIndex

                                    mergedFlag = 1
                                }

                                if (endColumnIndex < mergedData.endColumnIndex) {
                                    endColumnIndex = mergedData.endColumnIndex

                                    mergedFlag = 1
                                }
                            }
                        }
                    }

                }
            }
        }

        // Repeat until the selection no longer grows to cover merged cells
        if (mergedFlag != 0){

            // The bounds only widen and stay inside blocks from the table, so a pass with no
            // growth ends the recursion.
            updateMergedCellIndex()
        }
    }


    /**
     * Forwards to the base class under this name.
     */
    fun setbBoxEventListener(bBoxEventListener: BBoxEventListener) {
        super.setBBoxEventListener(bBoxEventListener)
    }

    /**
     * Returning false reports the fling as not consumed; dragging is handled in onTouchEvent
     * instead.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }


    /**
     * Paints the border, then each handle as a filled circle with a white outline drawn on top.
     * The stroke width and handle radius come from the base class.
     */
    public override fun onDraw(canvas: Canvas) {
        val dispHandlerRadius = radiusDisp
        paint.color = Color.parseColor("#0A88FB")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        paint.pathEffect = null

        // Draw Rectangle Border

        canvas.drawRect(childX, childY, childX + cellWidth, childY + cellHeight, paint )

        // Handles sit exactly on the top-left and bottom-right corners of the border.
        paint.style = Paint.Style.FILL
        canvas.drawCircle(childX, childY, dispHandlerRadius, paint)
        canvas.drawCircle(childX + cellWidth,  childY + cellHeight, dispHandlerRadius, paint)

        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        canvas.drawCircle(childX, childY, dispHandlerRadius, paint)
        canvas.drawCircle(childX + cellWidth,  childY + cellHeight, dispHandlerRadius, paint)
    }

    /**
     * Consumes ACTION_DOWN only when it lands on a handle; ACTION_UP is always consumed, and
     * ACTION_MOVE never is.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var flag = false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.initX = event.rawX
                this.initY = event.rawY
                this.drag = false

                // The handle is chosen once per gesture and used by every later move.
                dragPoint = obtainDragPoint(event)

                // Stops the parent from taking the gesture, so moves keep reaching this view.
                if (dragPoint != DragPoints.NONE) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Reloaded on each press so merged blocks reflect the current table before any
                    // drag step.
                    mergedCellList.clear()
                    getMergedCellData()
                    flag = true

                }


            }
            MotionEvent.ACTION_MOVE -> {
                // Compares raw coordinates against the system touch slop before treating the
                // gesture as a drag.
                if (Math.abs(event.rawX - this.initX) > mTouchSlop ||
                    Math.abs(event.rawY - this.initY) > mTouchSlop
                ) {
                    this.drag = true

                }
                if (drag) {
                    getCell(event, dragPoint)
                }

            }
            MotionEvent.ACTION_UP -> {
                // Without any drag, the bounds are still the constructor's range, so tapping a
                // handle and lifting reports that range.
                cellListId.clear()
                getSelectedCellList()
                if(cellListId.isNotEmpty()) {
                    // The listener must already be set, or the non-null assertion throws when the
                    // list is not empty.
                    bBoxEventListener!!.onCellList(shapeID, cellListId)
                }
                flag = true
            }
        }

        return flag
    }
    /**
     * Takes the size from the params unless setWidthAndHeight supplied both values, then applies
     * the params.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        totalWidth = params.width.toFloat()
        totalHeight = params.height.toFloat()

        if(totalHeightFloat != -1f && totalWidthFloat != -1f){
            totalWidth = totalWidthFloat
            totalHeight = totalHeightFloat
        }

        super.setLayoutParams(params)
    }

    /**
     * Keeps the offset before applying it.
     */
    override fun setTranslationX(xOffset: Float){
        this.xOffset = xOffset
        super.setTranslationX(xOffset)
    }
    override fun setTranslationY(yOffset: Float){
        this.yOffset = yOffset
        super.setTranslationY(yOffset)
    }
    /**
     * Sets the drawing origin directly; the next drag step in getCell overwrites it.
     */
    fun setTanslationY(parentY: Float, childY: Float){
        this.childY = childY
        this.parentY = parentY

    }
    fun setTanslationX(parentX: Float, childX: Float){
        this.childX = childX
        this.parentX = parentX

    }

    /**
     * Only this method may change isAnchorVisible, since its setter is private.
     */
    internal fun setAnchorVisible(isAnchorVisible: Boolean) {
        this.isAnchorVisible = isAnchorVisible
    }
    /**
     * Values stored here take effect at the next setLayoutParams call.
     */
    fun setWidthAndHeight(totalWidthFloat: Float, totalHeightFloat: Float){

       this.totalWidthFloat = totalWidthFloat
        this.totalHeightFloat = totalHeightFloat
    }


}

package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF

import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ZoomCoordinateHelper
import com.zoho.shapes.util.MathUtil

import kotlin.math.max
import kotlin.math.min

internal class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView,
    private val gridLines: GridLines
){
    private var bBoxPadding = 0f
    private var hCropMoveAllowance: Float = 0f
    private var rotation = 0f
    private var totalHeightSR = 0f
    private var totalWidthSR = 0f
    private var vCropMoveAllowance: Float = 0f
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var snapVolume = 0f

        /**
         * The shape's rectangle, grown by the snap margin, is rotated by the shape's own angle
         * about its centre. It is then mapped to screen space and turned back by the selection
         * rotation. The corners must stay in top-left, top-right, bottom-right, bottom-left order
         * so that each pair forms a real edge for the side tests.
         */
        private fun isPointInsideShape(shape: ConnectorPointsMap.ShapeConnectorData, point: PointF):Boolean {
            val rotationI = shape.getShapeRotation().toInt()
            // Halving the width and height gives the shape's own centre, which is the pivot for
            // its rotation.
            val pHalf = 2.0f
            // The snap volume is in screen pixels, so dividing by zoom keeps the hit margin the
            // same on screen at every zoom. The box grows by this amount on every side before
            // rotation.
            val inflation = snapVolume / iTalkToZoomView.getZoomScale()
            var topLeft = MathUtil.getRotatedValue(rotationI, (shape.getShapeLeft() - inflation), (shape.getShapeTop() - inflation),
                    (shape.getShapeLeft() + shape.getShapeWidth() / pHalf), (shape.getShapeTop() + shape.getShapeHeight() / pHalf))
            var topRight = MathUtil.getRotatedValue(rotationI, (shape.getShapeLeft() + shape.getShapeWidth() + inflation), (shape.getShapeTop() - inflation),
                    (shape.getShapeLeft() + shape.getShapeWidth() / pHalf), (shape.getShapeTop() + shape.getShapeHeight() / pHalf))
            var bottomRight = MathUtil.getRotatedValue(rotationI, (shape.getShapeLeft() + shape.getShapeWidth() + inflation), (shape.getShapeTop() + shape.getShapeHeight() + inflation),
                    (shape.getShapeLeft() + shape.getShapeWidth() / pHalf), (shape.getShapeTop() + shape.getShapeHeight() / pHalf))
            var bottomLeft = MathUtil.getRotatedValue(rotationI, (shape.getShapeLeft() - inflation), (shape.getShapeTop() + shape.getShapeHeight() + inflation),
                    (shape.getShapeLeft() + shape.getShapeWidth() / pHalf), (shape.getShapeTop() + shape.getShapeHeight() / pHalf))
            var originalCentre =
                    PointF((shape.getShapeLeft() + shape.getShapeWidth() / pHalf), (shape.getShapeTop() + shape.getShapeHeight() / pHalf))

            // Corners and centre go through the same zoom and container offset as the selection
            // box centre, so the later rotation and edge tests all work in one coordinate space.
            val containerLocation = iTalkToZoomView.getEditorContainerLocation()
            topLeft.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topLeft.x, containerLocation[0].toFloat())
            topLeft.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topLeft.y, containerLocation[1].toFloat())
            topRight.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topRight.x, containerLocation[0].toFloat())
            topRight.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", topRight.y, containerLocation[1].toFloat())
            bottomRight.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomRight.x, containerLocation[0].toFloat())
            bottomRight.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomRight.y, containerLocation[1].toFloat())
            bottomLeft.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomLeft.x, containerLocation[0].toFloat())
            bottomLeft.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", bottomLeft.y, containerLocation[1].toFloat())
            originalCentre.x = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", originalCentre.x, containerLocation[0].toFloat())
            originalCentre.y = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", originalCentre.y, containerLocation[1].toFloat())


            // The box centre leaves out the padding on both sides, so it is the middle of the
            // content area rather than of the padded view.
            val rotatedCentreX =
                    ZoomCoordinateHelper.zoomToCoordinate(
                            iTalkToZoomView,
                            "getZoomScale(...)",
                            (xOffsetSR + bBoxPadding + (totalWidthSR - 2 * bBoxPadding)/2),
                            containerLocation[0].toFloat()
                    )

            val rotatedCentreY =
                    ZoomCoordinateHelper.zoomToCoordinate(
                            iTalkToZoomView,
                            "getZoomScale(...)",
                            (yOffsetSR + bBoxPadding + (totalHeightSR - 2 * bBoxPadding)/2),
                            containerLocation[1].toFloat())

            // The corners are turned back by the current selection rotation about the box centre.
            // This puts them in the same frame as the point being tested.
            val oldShapeTopLeftAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    topLeft.x,
                    topLeft.y,
                    rotatedCentreX,
                    rotatedCentreY)

            val oldShapeTopRightAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    topRight.x,
                    topRight.y,
                    rotatedCentreX,
                    rotatedCentreY)

            val oldShapeBottomRightAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    bottomRight.x,
                    bottomRight.y,
                    rotatedCentreX,
                    rotatedCentreY)
            val oldShapeBottomLeftAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    bottomLeft.x,
                    bottomLeft.y,
                    rotatedCentreX,
                    rotatedCentreY)

            val oldShapeOriginalCentreAfterRotation = MathUtil.getRotatedValue(
                    -1 * rotation.toInt(),
                    originalCentre.x,
                    originalCentre.y,
                    rotatedCentreX,
                    rotatedCentreY)

            // The point is inside when it lies on the same side of every edge as the shape's centre
            val functionValueAB = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeTopLeftAfterRotation, oldShapeTopRightAfterRotation)
            val functionValueAC = MathUtil.getLineFunction(point, oldShapeTopLeftAfterRotation, oldShapeTopRightAfterRotation)
            // A product of zero or more means the point is on the centre's side of the edge or on
            // the edge itself, so boundary points count as inside. The checks stop at the first
            // edge that fails.
            if (functionValueAB * functionValueAC >= 0) {
                val functionValueBC = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeTopRightAfterRotation, oldShapeBottomRightAfterRotation)
                val functionValueBA = MathUtil.getLineFunction(point, oldShapeTopRightAfterRotation, oldShapeBottomRightAfterRotation)
                if (functionValueBC * functionValueBA >= 0) {
                    val functionValueCD = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeBottomRightAfterRotation, oldShapeBottomLeftAfterRotation)
                    val functionValueCA = MathUtil.getLineFunction(point, oldShapeBottomRightAfterRotation, oldShapeBottomLeftAfterRotation)
                    if (functionValueCD * functionValueCA >= 0) {
                        val functionValueDA = MathUtil.getLineFunction(oldShapeOriginalCentreAfterRotation, oldShapeBottomLeftAfterRotation, oldShapeTopLeftAfterRotation)
                        val functionValueDB = MathUtil.getLineFunction(point, oldShapeBottomLeftAfterRotation, oldShapeTopLeftAfterRotation)
                        if (functionValueDA * functionValueDB >= 0) {
                            return true
                        }
                    }
                }
            }
            return false
        }


        /**
         * This returns the value minus the product of the two line arguments.
         */
        private fun lineFunction(value: Float, lineStart: Float, lineEnd: Float): Float {
        return value - (lineStart * lineEnd)
    }

    /**
     * The result spans both inputs. For example, (2,5) with (4,9) gives (2,9); disjoint inputs
     * also cover the gap between them.
     */
    private fun modifiedRange(
        oldRange: Pair<Float, Float>,
        newRangeOfSnap: Pair<Float, Float>
    ): Pair<Float, Float> {
        return Pair(
            min(oldRange.first, newRangeOfSnap.first),
            max(oldRange.second, newRangeOfSnap.second)
        )
    }

    private fun modifiedRangeForCropPicture(
        oldRange: Pair<Float, Float>,
        newRangeOfSnap: Pair<Float, Float>
    ): Pair<Float, Float> {
        when {
            // The cases compare endpoints only, so the extension keeps the length of the snapped
            // range while anchoring it on the old range's near edge. For example, old (50,80) with
            // snapped (10,30) gives (30,80).
            oldRange.first > newRangeOfSnap.second -> {
                val interval = newRangeOfSnap.second - newRangeOfSnap.first
                return modifiedRange(
                    oldRange,
                    Pair(oldRange.first - interval, oldRange.first)
                )  // Old range lies after the snapped one: extend it backwards by the snapped length
            }
            oldRange.second < newRangeOfSnap.first -> {
                val interval = newRangeOfSnap.second - newRangeOfSnap.first
                return modifiedRange(
                    oldRange,
                    Pair(oldRange.second, oldRange.second + interval)
                )  // Old range lies before the snapped one: extend it forwards by the snapped length
            }
            else -> {
                return modifiedRange(oldRange, newRangeOfSnap)   // Ranges overlap
            }
        }
    }
    private fun nearestMaxLimitGrid(
        maxValueGrid: Float,
        minValueGrid: Float,
        oldRangeOfSnap: Pair<Float, Float>,
        isCropPicture: Boolean
    ): Pair<Float, Pair<Float, Float>>? { // Used during Crop picture
        // Crop-picture snapping checks the vertical corner lines; otherwise the horizontal ones.
        // lastEntry/firstEntry return null on an empty map, and the key access then throws, so at
        // least one corner line must exist.
        val maxGrid =
            if (isCropPicture) gridLines.getCornerVLines().lastEntry()
            else gridLines.getCornerHLines().lastEntry()
        val minGrid =
            if (isCropPicture) gridLines.getCornerVLines().firstEntry()
            else gridLines.getCornerHLines().firstEntry()
        // The value must overshoot the outermost line by the snap volume, converted from screen
        // pixels to shape units by the zoom scale. For example, volume 10 at zoom 2 gives a 5-unit
        // margin, so with the last line at 300 a value of 305 snaps and 304 does not.
        if (maxValueGrid >= maxGrid.key + (snapVolume / iTalkToZoomView.zoomScale)) {
            // The allowance keeps the signed overshoot past the line: positive beyond the max
            // line, negative below the min line, and reset to zero when nothing snaps.
            if (isCropPicture) hCropMoveAllowance =
                maxValueGrid - maxGrid.key else vCropMoveAllowance =
                maxValueGrid - maxGrid.key
            return Pair(
                maxGrid.key,
                modifiedRangeForCropPicture(
                    maxGrid.value,
                    oldRangeOfSnap
                )
            )
        } else if (minValueGrid <= minGrid.key - (snapVolume / iTalkToZoomView.zoomScale)) {
            if (isCropPicture) hCropMoveAllowance =
                minValueGrid - minGrid.key else vCropMoveAllowance =
                minValueGrid - minGrid.key
            return Pair(
                minGrid.key,
                modifiedRangeForCropPicture(
                    minGrid.value,
                    oldRangeOfSnap
                )
            )
        } else {
            if (isCropPicture) hCropMoveAllowance = 0f else vCropMoveAllowance = 0f
        }
        // Null means no outer line was crossed; the matching allowance has already been cleared.
        return null
    }

}

package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.ZoomScaleHelper
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ZoomCoordinateHelper
import geometry.AngleOffsetHelper
import geometry.PolarCoordinates
import kotlin.Pair

class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView,
    private val connectorPointsMap: ConnectorPointsMap,
    private val gridLines: GridLines
) {


    // ViewProperties
    private var bBoxPadding: Float = 0f
    private var angularAllowance: Float = 0f
    private var hMoveAllowance: Float = 0f
    private var vMoveAllowance: Float = 0f
    private var hCropMoveAllowance: Float = 0f
    private var vCropMoveAllowance: Float = 0f

    /* ------------------------------------------ Shared Properties for resize & rotate ------------------------------------------ */
    private var initialWidth: Float = 0f
    private var initialHeight: Float = 0f
    private var rotation: Float = 0f

    private var snapVolume: Float = 0f

    private var hResizeAllowanceConnector: Float = 0f
    private var vResizeAllowanceConnector: Float = 0f
    private var xOffset: Float = 0f
    private var yOffset: Float = 0f


    private var totalWidthSR: Float = 0f
    private var totalHeightSR: Float = 0f


    /* ---------------------------------------- Resizing Properties ----------------------------------------*/
    private fun handleSnapResize(
        bBoxTouchMode: BBoxTouchMode?,
        xOffset: Float,
        yOffset: Float,
    ) {
        // A corner drag keeps the opposite corner fixed, so the origin only moves on the edges
        // being dragged. TOP_LEFT with xOffset = 10 shifts xOffsetSR by +10 and shrinks
        // totalWidthSR by 10; BOTTOM_RIGHT leaves the origin alone and only grows the size.
        if (bBoxTouchMode == BBoxTouchMode.TOP_LEFT) {

            this.xOffsetSR += xOffset
            this.yOffsetSR += yOffset
            this.totalWidthSR -= xOffset
            this.totalHeightSR -= yOffset

        } else if (bBoxTouchMode == BBoxTouchMode.TOP_RIGHT) {

            this.yOffsetSR += yOffset
            this.totalWidthSR += xOffset
            this.totalHeightSR -= yOffset

        } else if (bBoxTouchMode == BBoxTouchMode.BOTTOM_LEFT) {

            this.xOffsetSR += xOffset
            this.totalWidthSR -= xOffset
            this.totalHeightSR += yOffset

        } else if (bBoxTouchMode == BBoxTouchMode.BOTTOM_RIGHT) {

            this.totalWidthSR += xOffset
            this.totalHeightSR += yOffset

        }
    }


    /* ---------------------------------------- Resize Method ---------------------------------------- */

    fun snapResizeAngular(resizeWidth: Float, resizeHeight: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        return snapResize(resizeWidth, resizeHeight, rotation)
    }

    /* -----------------------------------------  Connector Resize Method ---------------------------------------- */


    private var bBoxTouchModeSR: BBoxTouchMode? = null

    @Throws(Exception::class)
    fun snapResizeConnector(
        resizeWidth: Float,
        resizeHeight: Float,
        connectedConnectorInfo: ConnectedConnectorInfo
    ): Pair<Pair<Float, Float>, List<PointF>> {
        // The running box must be updated before the touch point is derived from it. The resize
        // factors are scaled by the initial size and divided by the zoom scale, so the deltas are
        // in unzoomed units.
        handleSnapResize(
            bBoxTouchModeSR,
            ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialWidth * resizeWidth),
            ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialHeight * resizeHeight)
        )
        val editorContainerLocation = iTalkToZoomView.getEditorContainerLocation()

        // Screen position of the dragged corner
        val touchPoint = PointF()
        // Padding is added and then 2 * bBoxPadding is subtracted for the far edges, so the right
        // edge lands at xOffsetSR + totalWidthSR - bBoxPadding. Any mode other than the four
        // corners, including null, throws.
        when (bBoxTouchModeSR) {
            BBoxTouchMode.TOP_LEFT -> {
                touchPoint.x = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            BBoxTouchMode.TOP_RIGHT -> {
                touchPoint.x = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding + totalWidthSR - 2 * bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            BBoxTouchMode.BOTTOM_LEFT -> {
                touchPoint.x = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding + totalHeightSR - 2 * bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            BBoxTouchMode.BOTTOM_RIGHT -> {
                touchPoint.x = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    xOffsetSR + bBoxPadding + totalWidthSR - 2 * bBoxPadding, editorContainerLocation[0].toFloat()
                )
                touchPoint.y = ZoomCoordinateHelper.toScreenCoordinate(
                    iTalkToZoomView, "getZoomScale(...)",
                    yOffsetSR + bBoxPadding + totalHeightSR - 2 * bBoxPadding, editorContainerLocation[1].toFloat()
                )
            }

            else -> throw Exception("connector bboxTouchMode is $bBoxTouchModeSR which is incorrect")
        }

        // Only shapes that contain the dragged corner take part in snapping, and their points are
        // copied into new PointF objects.
        val visibleConnectorPoints = HashMap<String, ArrayList<PointF>>()
        for ((key, shapeConnectorData) in connectorPointsMap) {
            if (isPointInsideShape(shapeConnectorData, touchPoint)) {
                val points = ArrayList<PointF>()
                for (point in shapeConnectorData.visibleShapeConnectorPoints) {
                    points.add(PointF(point[0], point[1]))
                }
                visibleConnectorPoints[key] = points
            }
        }

        val nearestConnectorPoints = ArrayList<PointF>()
        // The distance starts at Float.MAX_VALUE so the first shape always wins the first
        // comparison. Index -1 and an empty key remain if no shape is in range.
        var nearestPointPair = Pair(Float.MAX_VALUE, Pair(PointF(), -1))
        var nearestShapeKey = ""
        for ((key, points) in visibleConnectorPoints) {
            val connectorPointPair = getNearestConnectorPointPair(points, touchPoint)
            // The comparison is strict, so on equal distances the shape seen first in map
            // iteration keeps the snap.
            if (connectorPointPair.first < nearestPointPair.first) {
                nearestConnectorPoints.clear()
                nearestConnectorPoints.addAll(points)
                nearestShapeKey = key
                nearestPointPair = connectorPointPair
            }
        }

        // These ratios are taken with the previous call's allowance, before it is replaced below.
        // The return value subtracts the new allowance, so the snap offset swaps instead of adding
        // up across drags. For example, an old allowance of 5 with initialWidth 100 adds 0.05, and
        // a new allowance of 3 subtracts 0.03.
        val widthRatio = hResizeAllowanceConnector / initialWidth + resizeWidth
        val heightRatio = vResizeAllowanceConnector / initialHeight + resizeHeight

        // Snapping happens only when the nearest point lies strictly inside snapVolume. Otherwise
        // the allowance and the connection info are cleared.
        if (nearestPointPair.first < snapVolume) {
            val nearestPoint = nearestPointPair.second.first
            hResizeAllowanceConnector = touchPoint.x - nearestPoint.x
            vResizeAllowanceConnector = touchPoint.y - nearestPoint.y
            // nearestShapeKey comes from a key of connectorPointsMap, so the lookup is non-null
            // whenever a point passed the threshold.
            connectedConnectorInfo.shapeId = connectorPointsMap[nearestShapeKey]!!.shapeId
            connectedConnectorInfo.connectorIndex = nearestPointPair.second.second
        } else {
            hResizeAllowanceConnector = 0f
            vResizeAllowanceConnector = 0f
            connectedConnectorInfo.shapeId = ""
            connectedConnectorInfo.connectorIndex = -1
        }

        return Pair(
            Pair(
                widthRatio - hResizeAllowanceConnector / initialWidth,
                heightRatio - vResizeAllowanceConnector / initialHeight
            ),
            nearestConnectorPoints
        )
    }

    /* ---------------------------------------- Rotation Methods ---------------------------------------- */

    fun snapRotate(touchAngle: Float): Pair<Float, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val touchRotation = touchAngle + angularAllowance
        // This wraps only once, so the result is in [0, 360] only when the sum is within one turn
        // of that range. For example, 350 + 20 gives 10.
        var totalRotation = rotation + touchAngle + angularAllowance
        totalRotation =
            if (totalRotation > 360) totalRotation - 360 else if (totalRotation < 0) 360 + totalRotation else totalRotation

        val verticalAndHorizontalIntersectionPointsPair = getOffsetRotationValue(totalRotation)

        // Adding and then removing angularAllowance makes the returned rotation equal to
        // touchAngle. The allowance only affects which snap lines are found.
        val currentRotation = touchRotation - angularAllowance

        val horizontal = verticalAndHorizontalIntersectionPointsPair.first
        val vertical = verticalAndHorizontalIntersectionPointsPair.second

        return Pair(currentRotation, Pair(getHSnappedPoints(horizontal), getVSnappedPoints(vertical)))


    }



    /* ---------------------------------------- Translation Method ---------------------------------------- */
    fun snapTranslate(translationX: Float, translationY: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // This computes the axis-aligned bounds of the rotated shape. For w = 100, h = 40 at 90°,
        // totalWidth is 40 and totalHeight is 100.
        val radian = Math.toRadians(rotation.toDouble())
        val width = initialWidth.toDouble()
        val height = initialHeight.toDouble()


        val totalWidth =
            ((Math.abs(Math.sin(radian)) * height + Math.abs(Math.cos(radian)) * width)).toFloat()

        val totalHeight =
            ((Math.abs(Math.sin(radian)) * width + Math.abs(Math.cos(radian)) * height)).toFloat()


        // (initialWidth - totalWidth) / 2 moves from the unrotated left to the rotated bounds'
        // left around the same centre. In the 90° example that shift is 30.
        val left = translationX / iTalkToZoomView.getZoomScale() + ((initialWidth - totalWidth) / 2 + (xOffset + bBoxPadding)) + hMoveAllowance

        val top = translationY / iTalkToZoomView.getZoomScale() + ((initialHeight - totalHeight) / 2 + (yOffset + bBoxPadding)) + vMoveAllowance


        val left2 = left + totalWidth
        val top2 = top + totalHeight


        val cornerH1 = nearestGrid(left, gridLines.cornerVLines)

        val cornerH2 = nearestGrid(left2, gridLines.cornerVLines)

        val centerH = nearestGrid(left + totalWidth / 2, gridLines.centerVLines)

        val cornerV1 = nearestGrid(top, gridLines.cornerHLines)

        val cornerV2 = nearestGrid(top2, gridLines.cornerHLines)

        val centerV = nearestGrid(top + totalHeight / 2, gridLines.centerHLines)


        val transX = ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationX) + hMoveAllowance

        val transY = ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationY) + vMoveAllowance

        // The h results are built from the vertical grid lines (x positions), so the output pairs
        // them crosswise: vSnappedPoints go to getHSnappedPoints.
        val hSnappedPoints =
            nearestGrid(centerH, cornerH2, cornerH1, left + totalWidth / 2, left2, left, Pair(top, top2), true, false)


        val vSnappedPoints =
            nearestGrid(centerV, cornerV2, cornerV1, top + totalHeight / 2, top2, top, Pair(left, left2), false, false)

        // The allowances added above are removed again and the result is multiplied back by the
        // zoom scale, so the caller gets screen-space translation.
        return Pair(
            Pair(
                (transX - hMoveAllowance) * iTalkToZoomView.getZoomScale(),
                (transY - vMoveAllowance) * iTalkToZoomView.getZoomScale()
            ),
            Pair(getHSnappedPoints(vSnappedPoints), getVSnappedPoints(hSnappedPoints))
        )

    }


    /* ---------------------------------------- Translation Method to snap with rotation ---------------------------------------- */
    fun snapTranslateAngular(translationX: Float, translationY: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val radianRotation = Math.toRadians(rotation.toDouble())

        // The screen delta is rotated into the shape's own frame so the unrotated edges and centre
        // are compared against the grid.
        val touchTranslationX =
            (AngleOffsetHelper.rotatedX(
                radianRotation,
                ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationY),
                Math.cos(radianRotation) * ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationX)
            )).toFloat()

        val touchTranslationY =
            (PolarCoordinates.rotatedY(
                radianRotation,
                ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationX),
                Math.cos(radianRotation) * ZoomScaleHelper.divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", translationY)
            )).toFloat()


        // The crop allowances apply only in this angular path and are added to the edges being
        // tested, in the same way as the move allowances.
        val left =
            xOffset + bBoxPadding + touchTranslationX + hMoveAllowance + hCropMoveAllowance

        val top =
            yOffset + bBoxPadding + touchTranslationY + vMoveAllowance + vCropMoveAllowance


        val left2 = left + initialWidth
        val top2 = top + initialHeight


        val cornerH1 = nearestGrid(left, gridLines.cornerVLines)

        val cornerH2 = nearestGrid(left2, gridLines.cornerVLines)

        val centerH = nearestGrid(left + initialWidth / 2, gridLines.centerVLines)

        val cornerV1 = nearestGrid(top, gridLines.cornerHLines)

        val cornerV2 = nearestGrid(top2, gridLines.cornerHLines)

        val centerV = nearestGrid(top + initialHeight / 2, gridLines.centerHLines)

        val transX = touchTranslationX + hMoveAllowance + hCropMoveAllowance

        val transY = touchTranslationY + vMoveAllowance + vCropMoveAllowance

        // The lambda merges the shape's extent with the grid line's extent, so a drawn guide spans
        // both. For example, (10, 50) and (30, 80) give (10, 80).
        val hSnappedPoints =
            nearestGrid(centerH, cornerH2, cornerH1, left + initialWidth / 2, left + initialWidth, left, Pair(top, top2), true, false) { shapeRange, gridRange ->
                Pair(minOf(shapeRange.first, gridRange.first), maxOf(shapeRange.second, gridRange.second))
            }

        val vSnappedPoints = nearestGrid(centerV, cornerV2, cornerV1, top + initialHeight / 2, top + initialHeight, top, Pair(left, left + initialWidth), false, false) { shapeRange, gridRange ->
            Pair(minOf(shapeRange.first, gridRange.first), maxOf(shapeRange.second, gridRange.second))
        }

        // The max-limit line is optional and appended only when one is found, after the regular
        // snap lines.
        nearestMaxLimitGrid(left, left + initialWidth, Pair(top, top + initialHeight), true)?.let {
            hSnappedPoints.add(it)
        }

        nearestMaxLimitGrid(top, top + initialHeight, Pair(left, left + initialWidth), false)?.let {
            vSnappedPoints.add(it)
        }

        // With the allowances removed, the delta is rotated back by -rotation from the shape frame
        // to screen axes, undoing the rotation at the top.
        val value1 = (transX - hMoveAllowance - hCropMoveAllowance).toDouble()

        val transXFinal =
            AngleOffsetHelper.rotatedX(-radianRotation, transY - vMoveAllowance - vCropMoveAllowance, Math.cos(-radianRotation) * value1).toFloat()

        val value2 = (transY - vMoveAllowance - vCropMoveAllowance).toDouble()

        val transYFinal =
            PolarCoordinates.rotatedY(
                -radianRotation,
                transX - hMoveAllowance - hCropMoveAllowance, Math.cos(-radianRotation) * value2
            ).toFloat()

        return Pair(
            Pair(
                transXFinal * iTalkToZoomView.getZoomScale(),
                transYFinal * iTalkToZoomView.getZoomScale()
            ),
            Pair(
                getHSnappedPoints(vSnappedPoints),
                getVSnappedPoints(hSnappedPoints)
            )
        )
    }

    /* ---------------------------------------- Snap Resize Properties ---------------------------------------- */


    private var totalWidthSnapResize: Float = 0f
    private var totalHeightSnapResize: Float = 0f
    private var bBoxTouchModeSnapResize: BBoxTouchMode? = null
    private var isHorizontallySnapped: Boolean = false
    private var isVerticallySnapped: Boolean = false
    private var horizontalDistance: Float = 0f
    private var verticalDistance: Float = 0f
    private var isSnappedCornerH: Boolean = false
    private var isSnappedCornerV: Boolean = false
    /**
     * These hold the running resize box, which handleSnapResize changes on every move and
     * snapResizeConnector reads.
     */
    private var xOffsetSR: Float = 0f
    private var yOffsetSR: Float = 0f

    /**
     * The rotation is read by every snap method, so it has to be set before a gesture starts.
     */
    fun updateRotation(rotation: Float) {
        this.rotation = rotation
    }

}

package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ZoomCoordinateHelper
import com.zoho.shapes.editor.divideByZoomScale
import com.zoho.shapes.util.MathUtil
import kotlin.Pair
import geometry.AngleOffsetHelper
import geometry.PolarCoordinates
import kotlin.math.cos

class SnapHandler {
    private val connectorPointsMap : ConnectorPointsMap

    internal val gridLines: GridLines

    private val iTalkToZoomView: ITalkToZoomView

    private var bBoxPadding = 0f
    private var hMoveAllowance = 0f
    private var hResizeAllowance = 0f
    private var hResizeAllowanceAsp = 0f
    private var hResizeAllowanceConnector = 0f
    private var hResizeAllowanceEmbed = 0f
    private var vMoveAllowance = 0f
    private var vResizeAllowance = 0f
    private var vResizeAllowanceAsp = 0f
    private var vResizeAllowanceConnector = 0f
    private var vResizeAllowanceEmbed = 0f
    private var snapVolume = 0f
    private var flipHSR = false
    private var flipVSR = false
    private var initialWidth = 0f
    private var initialHeight = 0f
    private var maintainAspectRatio = false
    private var minEmbededHeight = 0f
    private var minEmbededWidth = 0f

    private var rotation = 0f
    private var totalHeightDuplicateSR = 0f
    private var totalHeightSR = 0f
    private var totalWidthDuplicateSR = 0f
    private var totalWidthSR = 0f
    private var xOffset = 0f
    private var yOffset = 0f

    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null

    /**
     * Checks if the bounding box dimensions satisfy minimum embedded dimensions.
     * If not the scale factors are adjusted in such a way that it satisfies the minEmbedded dimensions.
     *
     * @param bBoxTouchMode The touch mode associated with the bounding box.
     * @param skipSnapResize A boolean indicating whether to skip the snap resize operation.
     * @param scaleX The scale factor for width.
     * @param scaleY The scale factor for height.
     * @return A pair of adjusted scale factors for width and height.
     */
    fun adjustMinimumSize(
        bBoxTouchMode: BBoxView.BBoxTouchMode?,
        skipSnapResize: Boolean,
        scaleX: Float,
        scaleY: Float
    ): Pair<Float, Float> {
        // With both minimums at zero there is nothing to enforce, and the scale factors pass
        // through unchanged.
        if (minEmbededWidth == 0f && minEmbededHeight == 0f) {
            return Pair(scaleX, scaleY)
        }
        var localBBoxTouchMode = bBoxTouchMode
        // A touch mode recorded through setBBoxTouchMode, unless it is NONE, takes priority over
        // the mode that was passed in.
        if(bBoxTouchModeSR != null && bBoxTouchModeSR != BBoxView.BBoxTouchMode.NONE) {
            localBBoxTouchMode = bBoxTouchModeSR
        }

        if(!skipSnapResize) {
            // Snap resize runs first, because the allowances it sets are read by the rotation step
            // below.
            handleSnapResize(localBBoxTouchMode, divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialWidth * scaleX), divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", initialHeight * scaleY))
        }

        // Resize allowances adjusted for the shape's rotation
        val radianAngle = Math.toRadians(rotation.toDouble())
        val xHorizontal = hResizeAllowance * cos(radianAngle)
        val aos = PolarCoordinates.rotatedComponent(radianAngle, vResizeAllowance, xHorizontal).toFloat()
        val yHorizontal = vResizeAllowance * cos(radianAngle)
        val aos2 = AngleOffsetHelper.rotatedComponent(radianAngle, hResizeAllowance, yHorizontal).toFloat()
        // Undoing the rotation maps the handle back to its side on the unrotated shape, which
        // decides the direction flags below.
        var local_sbMinTouchMode = getRotatedBboxTouchMode(360 - rotation, localBBoxTouchMode)
        var widthRTL = false;
        var heightBTT = false

        if (local_sbMinTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT || local_sbMinTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT || local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT) {
            widthRTL = true
        }
        if (local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT || local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE || local_sbMinTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT) {
            heightBTT = true
        }

        val deltaXWidth = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", aos, initialWidth * scaleX)
        val deltaXWidthEmbed = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", hResizeAllowanceEmbed, deltaXWidth)

        val deltaYHeight = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", aos2, initialHeight * scaleY)
        val deltaYHeightEmbed = ZoomCoordinateHelper.zoomToCoordinate(iTalkToZoomView, "getZoomScale(...)", vResizeAllowanceEmbed, deltaYHeight)

        // The totals include the padding on both sides, so it is taken away before they are
        // compared with the minimum content size.
        val widthDiff = totalWidthSR - 2 * bBoxPadding
        val heightDiff = totalHeightSR - 2 * bBoxPadding

        if (maintainAspectRatio) {
            if (widthDiff < minEmbededWidth) {
                // Shortfall of the inner width (total minus padding on both sides) below the
                // minimum; for example a minimum of 100, a total of 90 and a padding of 5 gives
                // 100 - 90 + 10 = 20.
                hResizeAllowanceEmbed = (minEmbededWidth - totalWidthSR) + (2 * bBoxPadding)
                // When the handle being dragged is on the right side, the correction goes the
                // other way, so its sign is flipped.
                if (widthRTL) hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                // The snap allowance is subtracted here so that the returned scale does not remove
                // it a second time.
                hResizeAllowanceEmbed -= hResizeAllowance
            } else {
                // Once the inner width satisfies the minimum again, the stale embed correction is
                // cleared so it cannot keep pulling the width.
                hResizeAllowanceEmbed = 0f
            }
            if (heightDiff < minEmbededHeight) {
                vResizeAllowanceEmbed = (minEmbededHeight - totalHeightSR) + (2 * bBoxPadding)
                if (heightBTT) vResizeAllowanceEmbed = -vResizeAllowanceEmbed
                vResizeAllowanceEmbed -= vResizeAllowance
            } else {
                vResizeAllowanceEmbed = 0f
            }

            // With the aspect ratio locked, either side reaching its minimum is not enough; each
            // side is also projected through the initial ratio so the other side cannot fall below
            // its minimum.
            if (widthDiff * initialHeight / initialWidth < minEmbededHeight || heightDiff * initialWidth / initialHeight < minEmbededWidth) {
                // The larger of the two shortfalls wins, so both minimums hold at once while the
                // ratio is kept.
                val maxWidth = maxOf((minEmbededWidth - totalWidthSR) + (2 * bBoxPadding), ((minEmbededHeight * initialWidth / initialHeight) - totalWidthSR) + (2 * bBoxPadding))
                val maxHeight = maxOf((minEmbededHeight - totalHeightSR) + (2 * bBoxPadding), ((minEmbededWidth * initialHeight / initialWidth) - totalHeightSR) + (2 * bBoxPadding))
                hResizeAllowanceEmbed = if (widthRTL) -maxWidth else maxWidth
                vResizeAllowanceEmbed = if (heightBTT) -maxHeight else maxHeight
                hResizeAllowanceEmbed -= hResizeAllowance
                vResizeAllowanceEmbed -= vResizeAllowance
            }
        } else {
            if (widthDiff < minEmbededWidth) {
                hResizeAllowanceEmbed = (minEmbededWidth - totalWidthSR) + (2 * bBoxPadding)
                if (widthRTL) hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                hResizeAllowanceEmbed -= hResizeAllowance
            } else {
                hResizeAllowanceEmbed = 0f
            }
            if (heightDiff < minEmbededHeight) {
                vResizeAllowanceEmbed = (minEmbededHeight - totalHeightSR) + (2 * bBoxPadding)
                if (heightBTT) vResizeAllowanceEmbed = -vResizeAllowanceEmbed
                vResizeAllowanceEmbed -= vResizeAllowance
            } else {
                vResizeAllowanceEmbed = 0f
            }
        }

        // Remove the rotated and the new embed allowances, then convert back to scale factors
        return Pair(
            (deltaXWidthEmbed - iTalkToZoomView.zoomScale * aos - iTalkToZoomView.zoomScale * hResizeAllowanceEmbed) / initialWidth,
            (deltaYHeightEmbed - iTalkToZoomView.zoomScale * aos2 - iTalkToZoomView.zoomScale * vResizeAllowanceEmbed) / initialHeight
        )
    }

    /**
     * Retrieves the connector point of a shape that is nearest to the given point.
     *
     * @param from The point to measure the distance from.
     * @param shapeId The ID of the shape whose connector points are searched.
     * @return A Pair containing the nearest connector point's coordinates and its index in the list.
     */
    internal fun getNearestConnectorPointPair(from: PointF, shapeId: String): Pair<PointF, Int> {
        // The sentinels survive only when the shape has no connector points, so the caller then
        // receives (0,0) and Int.MAX_VALUE.
        var minDistance = Float.MAX_VALUE
        var index = Int.MAX_VALUE
        // Throws when no connector points are registered for shapeId.
        val distances = connectorPointsMap[shapeId]!!.getShapeConnectorPoints()
        val connectorPoint = PointF()

        for ((i, point) in distances.withIndex()) {
            val distance = MathUtil.distanceBetweenPoints(point[0], point[1], from.x, from.y)
            // The strict comparison keeps the earliest point when distances tie.
            if (distance < minDistance) {
                // The PointF set operator assigns x and y at the same time.
                connectorPoint[point[0]] = point[1]
                index = i
                minDistance = distance
            }
        }
        return Pair(connectorPoint, index)
    }

    // updating the threshold
    fun increaseSnapVolume() {
        snapVolume *= SNAP_UNSNAP_TIMES
    }

    /**
     * Clears every snap, aspect, embed and connector allowance; snapVolume and the stored geometry
     * are kept.
     */
    fun resetAllowances() {
        hResizeAllowance = 0f
        vResizeAllowance = 0f
        hResizeAllowanceAsp = 0f
        vResizeAllowanceAsp = 0f
        hResizeAllowanceEmbed = 0f
        vResizeAllowanceEmbed = 0f
        hMoveAllowance = 0f
        vMoveAllowance = 0f
        hResizeAllowanceConnector = 0f
        vResizeAllowanceConnector = 0f
    }

    fun setBBoxTouchMode(sbMinTouchMode: BBoxView.BBoxTouchMode?) {
        bBoxTouchModeSR = sbMinTouchMode
    }

    fun setFlip(flipHSR: Boolean, flipVSR: Boolean) {
        this.flipHSR = flipHSR
        this.flipVSR = flipVSR
    }

    fun setInitialWidthAndHeight(initialWidth: Float, initialHeight: Float) {
        this.initialWidth = initialWidth
        this.initialHeight = initialHeight
    }

    fun setMaintainAspectRatio(maintainAspectRatio: Boolean) {
        this.maintainAspectRatio = maintainAspectRatio
    }


    fun setMinEmbedDimensions(minEmbededWidth: Float, minEmbededHeight: Float) {
        this.minEmbededWidth = minEmbededWidth
        this.minEmbededHeight = minEmbededHeight
    }

    /**
     * The snap-resize copies begin equal to the given offsets.
     */
    fun setOffset(xOffset: Float, yOffset: Float) {
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.xOffsetSR = xOffset
        this.yOffsetSR = yOffset
    }

    /**
     * The duplicates keep the starting totals, even after the SR values later change.
     */
    fun setTotalWidthAndTotalHeight(totalWidthSR: Float, totalHeightSR: Float) {
        this.totalWidthSR = totalWidthSR
        this.totalHeightSR = totalHeightSR

        this.totalWidthDuplicateSR = this.totalWidthSR
        this.totalHeightDuplicateSR = this.totalHeightSR
    }

    fun setbBoxPadding(bBoxPadding: Float) {
        this.bBoxPadding = bBoxPadding
    }

    companion object {
        const val SNAP_UNSNAP_TIMES = 5f
    }

}

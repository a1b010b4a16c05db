/*
 * Recomputes an elbow or curved connector's preset type, bend modifiers, box position, size, flips
 * and rotation from the bounding boxes and connection angles of the shapes its ends are glued to,
 * read from a ConnectorPointsMap. getReRoutedConnector is the entry point and wraps
 * calculateRoutedConnector in a try. That method classifies one end point against the other
 * shape's box with getPositionWithRespectToShape, then chooses a branch by end angle, start angle
 * and that position. Each branch measures offsets from box edges, divides them by the visible
 * connector size, and passes them to one of the two- to five-way builders, whose result is then
 * copied with new geometry. The object keeps no state besides one constant, so calls need no
 * order.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.util.MathUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting.PositionWithRespectToShape.*

/**
 * Rebuilds an elbow connector's geometry from the shapes it is glued to. It only reads from the
 * ConnectorPointsMap and returns a new ConnectorEditingData rather than changing the one passed
 * in. It also works out where a point lies relative to a shape's bounding box, and which side or
 * corner of the shape it falls beyond.
 */
internal object ConnectorReRouting {

    // Result of classifying a point against a box: one of four sides, one of four corners when the
    // point is beyond two neighbouring edges, or inside. Every routing when below lists all nine
    // values, so a new value here has to be handled in each of them before the code compiles.
    enum class PositionWithRespectToShape {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        INSIDE_OF_SHAPE
    }

    /**
     * Re-routes a connector from the connection angles of its start and end shapes and from where
     * the free end lies relative to the other shape. Bends are kept 40 units clear of the shapes.
     * Offsets passed to the connector builders are normalised by the visible connector size.
     */
    @Throws(Exception::class)
    private fun calculateRoutedConnector(
        data: ConnectorEditingData,
        map: ConnectorPointsMap,
        startInfo: ConnectedConnectorInfo,
        endInfo: ConnectedConnectorInfo
    ): ConnectorEditingData {
        // Three cases follow: both ends glued, only the start glued, and a last else for only the
        // end glued or neither. An empty shapeId marks an unglued end, and the last branch returns
        // the default connector when endInfo is empty as well.
        if (startInfo.shapeId.isNotEmpty() && endInfo.shapeId.isNotEmpty()) {
            // The points are compared directly with the shape box edges below, so every difference
            // such as startRight - startPoint.x is a distance in one shared coordinate space
            // before it is normalised.
            val startPoint = data.startPoint
            val endPoint = data.endPoint
            val startShape = map.getShapeConnectorData(startInfo.shapeId)
            val startLeft = startShape.rotatedShapeLeft
            val startTop = startShape.rotatedShapeTop
            val startWidth = startShape.rotatedShapeWidth
            val startHeight = startShape.rotatedShapeHeight
            // Right and bottom edges are derived once here and reused in every branch. All
            // margins, gaps and midpoints below are measured from these box edges, not from the
            // outline of the shape.
            val startRight = startWidth + startLeft
            val startBottom = startHeight + startTop
            val endShape = map.getShapeConnectorData(endInfo.shapeId)
            val endLeft = endShape.rotatedShapeLeft
            val endTop = endShape.rotatedShapeTop
            val endWidth = endShape.rotatedShapeWidth
            val endHeight = endShape.rotatedShapeHeight
            val endRight = endLeft + endWidth
            val endBottom = endTop + endHeight
            // The third entry of the glued connection point is read as its angle. The blocks below
            // compare it for exact equality with 0, 90, 180 and 270, so any other value, even one
            // off by rounding, matches no block and the method ends with the default connector.
            val startAngle = startShape.visibleShapeConnectorPoints[startInfo.connectorIndex][2]
            val endAngle = endShape.visibleShapeConnectorPoints[endInfo.connectorIndex][2]
            // Only the start point is classified, against the end shape's box. Where the end point
            // lies relative to the start shape is asked only in the inside case below.
            val position = getPositionWithRespectToShape(
                startPoint,
                endShape.rotatedShapeLeft,
                endShape.rotatedShapeTop,
                endShape.rotatedShapeWidth,
                endShape.rotatedShapeHeight,
                endShape.shapeRotation
            )
            // Inside means the start point lies within the end shape's plain box, because the
            // classifier retries with no margin before it gives this answer.
            if (position == INSIDE_OF_SHAPE) {
                // When the end point is clear of the start shape, the connector is routed again
                // with the two infos exchanged and both flips toggled, and that result is
                // inverted. Only the infos are swapped; data keeps its own start and end points.
                // This goes through getReRoutedConnector, so an exception in the swapped pass is
                // caught there, and the flip-toggled copy it returns is what gets inverted.
                if (getPositionWithRespectToShape(
                        endPoint,
                        startShape.rotatedShapeLeft,
                        startShape.rotatedShapeTop,
                        startShape.rotatedShapeWidth,
                        startShape.rotatedShapeHeight,
                        startShape.shapeRotation
                    ) != INSIDE_OF_SHAPE
                ) {
                    // Route from the end shape instead and invert the result
                    return getInverseConnectorEditingData(
                        getReRoutedConnector(
                            data.copy(flipH = !data.flipH, flipV = !data.flipV),
                            map,
                            endInfo,
                            startInfo
                        )
                    )
                }
                // Each end lies inside the other shape's box, so no side can be chosen and the
                // three-way default with its bend at 0.5 is returned.
                return defaultConnector(data)
            }
            // Branching goes by end angle first, then start angle, then position. Each matched
            // start-angle block returns from its when. A start angle that matches none of the four
            // falls out of the chain to the default at the end of the method.
            if (endAngle == 0f) {
                if (startAngle == 0f) {
                    // The when has to cover every enum value, so INSIDE_OF_SHAPE appears in each
                    // one although the check above has already returned for that value.
                    return when (position) {
                        // Both angles are 0 and the start point is right of the end shape, so the
                        // path must leave rightwards and double back. isFlipped is true when the
                        // start point is below the end point. Rotation stays 0 and the horizontal
                        // flip passed to copy is true, so newLeft puts the start point on the
                        // box's right edge.
                        BOTTOM_RIGHT, TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            // The start point is turned by 0 about the centre of the connector's
                            // current box (left + width / 2, top + height / 2). The 90-degree
                            // branches pass -90 instead. -0f.toInt() is just 0.
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            // The visible size divides every offset below, so a zero width or
                            // height gives infinite or NaN modifiers, because float division does
                            // not throw.
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            // When the box is flipped vertically it sits above the start point, so
                            // its top moves up by the whole visible height; otherwise the start
                            // point lies on the top edge.
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // The five-way detour applies when the end shape lies wholly left of
                            // the start shape and the end point's y is within 40 units of the
                            // start shape's vertical span. Example: for a start shape spanning y
                            // 100 to 200, an end point at y 230 qualifies and one at y 250 does
                            // not.
                            if (endRight < startLeft && endPoint.y <= startBottom + 40f && endPoint.y >= startTop - 40f) {
                                // Each sum adds both points' distances to one edge of the start
                                // shape, and the smaller sum picks the side to go round. Example:
                                // top 100, bottom 200, start y 120, end y 150 gives 20 + 50 = 70
                                // for the top and 80 + 50 = 130 for the bottom, so the path goes
                                // over. A tie goes under.
                                val topDistance = abs(startPoint.y - startTop) + abs(endPoint.y - startTop)
                                val bottomDistance = abs(startBottom - startPoint.y) + abs(startBottom - endPoint.y)
                                // First bend: 40 units outside the start shape's right edge,
                                // measured from the start point, negated and divided by the
                                // visible width. Example: start point on the right edge with width
                                // 200 gives -40 / 200 = -0.2.
                                val firstOffset = -(startRight - startPoint.x + 40f) / visibleWidth
                                // Second bend: 40 units past the chosen top or bottom edge of the
                                // start shape, over the visible height. For the top side the value
                                // is positive when flipped and negative otherwise; for the bottom
                                // side it is the other way round.
                                val secondOffset = if (topDistance < bottomDistance) {
                                    if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight
                                } else if (!isFlipped) {
                                    (startBottom - startPoint.y + 40f) / visibleHeight
                                } else {
                                    -(startBottom - startPoint.y + 40f) / visibleHeight
                                }
                                // Third bend: the middle of the gap between startLeft and
                                // endRight, measured from the end point and taken from 1. Example:
                                // startLeft 300, endRight 200, end x 200, width 250 gives 1 - (50
                                // + 0) / 250 = 0.8. The copy then sets the new left and top, the
                                // visible size, a horizontal flip, isFlipped for the vertical
                                // flip, and rotation 0.
                                return fiveWayConnector(data, firstOffset, secondOffset, 1 - ((startLeft - endRight) / 2 + (endRight - endPoint.x)) / visibleWidth)
                                    .copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                            }
                            // Without that overlap, a three-way path whose one vertical segment
                            // lies 40 units right of the start shape is used.
                            threeWayConnector(data, -(startRight - startPoint.x + 40f) / visibleWidth)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is above, or above and left of, the end shape. The
                        // single vertical segment sits 40 units right of whichever shape reaches
                        // further right, so it passes both. Example: startRight 200, endRight 260,
                        // start x 200, width 400 gives (60 + 40) / 400 = 0.25, negated when
                        // flipped.
                        TOP_LEFT, TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            // With a horizontal flip the start point becomes the right edge, so
                            // left moves back by the visible width; top stays at the start point
                            // and the vertical flip is false.
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            threeWayConnector(
                                data,
                                if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                            ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        // The same rule for a start point below, or below and left of, the end
                        // shape. The box now sits above the start point: top moves up by the
                        // visible height and the vertical flip passed is true.
                        BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            threeWayConnector(
                                data,
                                if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is left of the end shape while both ends face angle 0.
                        // The path goes right from the start, round the end shape's top or bottom,
                        // and back into its right side: a five-way path.
                        LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // Here the side is chosen round the end shape, comparing both points'
                            // distances to its top with their distances to its bottom. A tie goes
                            // under.
                            val topDistance = abs(startPoint.y - endTop) + abs(endPoint.y - endTop)
                            val bottomDistance = abs(endBottom - startPoint.y) + abs(endBottom - endPoint.y)
                            // First bend: the middle of the gap between startRight and endLeft,
                            // measured from the start point. Example: startRight 200, endLeft 400,
                            // start x 200, width 300 gives (100 + 0) / 300 ≈ 0.33.
                            val firstOffset = ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth
                            val secondOffset = if (topDistance < bottomDistance) {
                                if (isFlipped) (startPoint.y - endTop + 40f) / visibleHeight
                                else -(startPoint.y - endTop + 40f) / visibleHeight
                            } else if (!isFlipped) {
                                (endBottom - startPoint.y + 40f) / visibleHeight
                            } else {
                                -(endBottom - startPoint.y + 40f) / visibleHeight
                            }
                            // Last bend: 40 units right of the end shape, measured from the end
                            // point, with 1 added so it lies beyond the box's range. Example:
                            // endRight 500, end x 500, width 300 gives 40 / 300 + 1 ≈ 1.13. The
                            // horizontal flip passed is false here.
                            fiveWayConnector(data, firstOffset, secondOffset, (endRight - endPoint.x + 40f) / visibleWidth + 1)
                                .copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 90 with end angle 0. These branches rotate the start point by -90
                // and pass the size to copy as (visibleHeight, visibleWidth) with rotation 90. The
                // first builder modifier is divided by visibleHeight and the second by
                // visibleWidth.
                if (startAngle == 90f) {
                    return when (position) {
                        BOTTOM_RIGHT, TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            // -90f.toInt() is -90, the angle handed to MathUtil.getRotatedValue
                            // together with the same box centre as in the rotation-0 branches.
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            // When flipped, left moves back by visibleHeight, the value passed
                            // first as the size in the copy below.
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            // True when the start shape's left edge is at or left of the end
                            // shape's right edge, so their horizontal ranges may overlap; false
                            // means a clear gap lies between them.
                            val overlapsHorizontally = startLeft <= endRight
                            // Four-way when the end point is no more than 40 units below the start
                            // shape's bottom and either the box is flipped or the shapes are
                            // horizontally apart. Otherwise a two-way elbow is used.
                            if (endPoint.y <= startBottom + 40f && (isFlipped || !overlapsHorizontally)) {
                                // First modifier: 40 units below the start shape, measured from
                                // the start point, negated when flipped. Second: with a gap, the
                                // middle of the gap between startLeft and endRight counted back
                                // from 1; with overlap, 40 units right of the start shape,
                                // negated. Example with a gap: startLeft 300, endRight 200, end x
                                // 200, width 250 gives 0.8.
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                                    else (startBottom - startPoint.y + 40f) / visibleHeight,
                                    if (!overlapsHorizontally) 1 - ((startLeft - endRight) / 2 + (endRight - endPoint.x)) / visibleWidth
                                    else -(startRight - startPoint.x + 40f) / visibleWidth
                                ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                            }
                            // The two-way builder leaves the modifier list empty, so only the box,
                            // flips and rotation from this copy shape the result.
                            twoWayConnector(data).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is above the end shape. In this rotated frame the flip
                        // test compares x values (true when the start is left of the end) and the
                        // top moves by visibleWidth.
                        TOP_LEFT, TOP -> {
                            val isFlipped = startPoint.x < endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // First modifier: the middle of the gap between startBottom and
                            // endTop, measured from the start point. Second: 40 units right of the
                            // end shape, measured from the end point, as one plus that fraction
                            // when flipped or one minus it when not.
                            fourWayConnector(
                                data,
                                ((endTop - startBottom) / 2 + (startBottom - startPoint.y)) / visibleHeight,
                                if (isFlipped) (endRight - endPoint.x + 40f) / visibleWidth + 1
                                else 1 - (endRight - endPoint.x + 40f) / visibleWidth
                            ).copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        // The start point is below the end shape. Left moves back by visibleHeight
                        // without condition and the horizontal flip passed is true.
                        BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = startPoint.x < endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // First modifier: 40 units under the start shape, negated. Second: 40
                            // units right of whichever shape reaches further right, positive when
                            // flipped and negative when not.
                            fourWayConnector(
                                data,
                                -(startBottom - startPoint.y + 40f) / visibleHeight,
                                if (isFlipped) (max(endRight, startRight) - startPoint.x + 40f) / visibleWidth
                                else -(max(endRight, startRight) - startPoint.x + 40f) / visibleWidth
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is left of the end shape. The first bend sits 40 units
                        // below the lower of the two bottoms, negated when flipped. The second
                        // sits 40 units right of the further-right shape when flipped, or of the
                        // end shape when not, measured from the end point and pushed above 1.
                        LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            fourWayConnector(
                                data,
                                if (isFlipped) -(max(endBottom, startBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(endBottom, startBottom) - startPoint.y + 40f) / visibleHeight,
                                if (isFlipped) (max(endRight, startRight) - endPoint.x + 40f) / visibleWidth + 1
                                else (endRight - endPoint.x + 40f) / visibleWidth + 1
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 180 with end angle 0: the start leaves leftwards while the end is
                // entered from the right. All branches here keep rotation 0, dividing horizontal
                // offsets by visibleWidth and vertical ones by visibleHeight.
                if (startAngle == 180f) {
                    return when (position) {
                        // The start point is right of the end shape and faces it, so a three-way
                        // path is enough.
                        BOTTOM_RIGHT, TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // The one vertical segment lies in the middle of the gap between
                            // endRight and startLeft, measured from the start point. Example:
                            // startLeft 300, endRight 200, start x 300, width 200 gives (50 + 0) /
                            // 200 = 0.25.
                            threeWayConnector(data, ((startLeft - endRight) / 2 + (startPoint.x - startLeft)) / visibleWidth)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is above the end shape while the start faces left and
                        // the end faces right: a five-way path. Left moves back by the visible
                        // width when the start is right of the end point.
                        TOP_LEFT, TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // When the start shape lies wholly above the end shape, the path goes
                            // 40 units left of the start shape, down to the middle of the vertical
                            // gap, then across to 40 units right of the end shape.
                            if (startBottom < endTop) {
                                // 40 units left of the start shape, measured from the start point;
                                // positive when flipped and negative when not.
                                firstOffset = if (isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                else -(startPoint.x - startLeft + 40f) / visibleWidth
                                // Example: startBottom 200, endTop 300, start y 180, height 200
                                // gives (50 + 20) / 200 = 0.35.
                                secondOffset = ((endTop - startBottom) / 2 + (startBottom - startPoint.y)) / visibleHeight
                                thirdOffset = if (isFlipped) 1 - (endRight - endPoint.x + 40f) / visibleWidth
                                else (endRight - endPoint.x + 40f) / visibleWidth + 1
                            } else {
                                // Without a vertical gap, the two detours are compared by rough
                                // length with the margins left out. aroundTop adds start to
                                // startLeft, the start's rise to startTop, the span from startLeft
                                // to the further right edge, the end's drop from startTop, and end
                                // to that right edge.
                                val aroundTop = startPoint.x - startLeft + (startPoint.y - startTop + (max(startRight, endRight) - startLeft + (endPoint.y - startTop + (max(startRight, endRight) - endPoint.x))))
                                // aroundBottom adds end to endRight, the end's drop to the lower
                                // bottom, the span from the further-left edge to endRight, the
                                // start's drop to the lower bottom, and start to that left edge.
                                val aroundBottom = endRight - endPoint.x +
                                        (max(endBottom, startBottom) - endPoint.y + (endRight - min(startLeft, endLeft))) +
                                        (max(endBottom, startBottom) - startPoint.y + (startPoint.x - min(startLeft, endLeft)))
                                // Over the top: 40 left of the start shape, 40 above it, then 40
                                // right of the further-right shape, signed by the flip. A tie
                                // between the sums goes under.
                                if (aroundTop < aroundBottom) {
                                    firstOffset = if (isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth
                                    secondOffset = -(startPoint.y - startTop + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                    else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                } else {
                                    // Underneath: 40 left of the further-left shape, then 40 below
                                    // the lower bottom measured from the end point and pushed
                                    // above 1, then 40 right of the end shape as in the gap case.
                                    firstOffset = if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    secondOffset = (max(endBottom, startBottom) - endPoint.y + 40f) / visibleHeight + 1
                                    thirdOffset = if (isFlipped) 1 - (endRight - endPoint.x + 40f) / visibleWidth
                                    else (endRight - endPoint.x + 40f) / visibleWidth + 1
                                }
                            }
                            // Each of the three offsets is set on every path through the code
                            // above, which lets them be vals declared without a starting value.
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        // The mirror of the branch above for a start point below the end shape.
                        // The gap test becomes endBottom < startTop, and the box sits above the
                        // start point with the vertical flip true.
                        BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // With the end shape wholly above the start shape, the path goes 40
                            // left, up to the middle of the gap, and across to 40 right of the end
                            // shape.
                            if (endBottom < startTop) {
                                firstOffset = if (isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                else -(startPoint.x - startLeft + 40f) / visibleWidth
                                secondOffset = ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight
                                thirdOffset = if (isFlipped) 1 - (endRight - endPoint.x + 40f) / visibleWidth
                                else (endRight - endPoint.x + 40f) / visibleWidth + 1
                            } else {
                                // aroundBottom adds the start's drop to startBottom, the span from
                                // startLeft to the further right edge, the end's drop to
                                // startBottom, end to that right edge, and start to startLeft.
                                val aroundBottom = startBottom - startPoint.y + (max(endRight, startRight) - startLeft + (startBottom - endPoint.y + (max(endRight, startRight) - endPoint.x))) + startPoint.x - startLeft
                                // aroundTop goes via the higher top and the further-left edge: the
                                // end's rise, the span from that left edge to endRight, the
                                // start's rise, start to that left edge, and end to endRight.
                                val aroundTop = endPoint.y - min(startTop, endTop) +
                                        (endRight - min(startLeft, endLeft) + (startPoint.y - min(startTop, endTop) + (startPoint.x - min(startLeft, endLeft)))) +
                                        endRight - endPoint.x
                                // Only a strictly shorter route underneath is taken; a tie goes
                                // over the top.
                                if (aroundBottom < aroundTop) {
                                    firstOffset = if (isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth
                                    secondOffset = -(startBottom - startPoint.y + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                    else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                } else {
                                    firstOffset = if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    secondOffset = (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) 1 - (endRight - endPoint.x + 40f) / visibleWidth
                                    else (endRight - endPoint.x + 40f) / visibleWidth + 1
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is left of the end shape, the start faces left and the
                        // end faces right. First bend 40 left of the start shape, second above the
                        // higher top or below the lower bottom, third 40 right of the
                        // further-right shape, above 1.
                        LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // aroundTop sums both points' distances up to the higher top;
                            // aroundBottom sums their distances down to the lower bottom. Example:
                            // tops 100 and 150, bottoms 200 and 300, start y 180, end y 220 give
                            // 80 + 120 = 200 and 120 + 80 = 200; the tie goes over the top.
                            val aroundTop = startPoint.y - min(startTop, endTop) + endPoint.y - min(startTop, endTop)
                            val aroundBottom = max(startBottom, endBottom) + (max(startBottom, endBottom) - startPoint.y) - endPoint.y
                            // The first bend is negated with no flip check, because the horizontal
                            // flip passed to copy in this branch is false.
                            val firstOffset = -(startPoint.x - startLeft + 40f) / visibleWidth
                            val secondOffset = if (aroundBottom < aroundTop) {
                                if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                            } else {
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, (max(endRight, startRight) - endPoint.x + 40f) / visibleWidth + 1)
                                .copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 270 with end angle 0: rotation 90 again with the sizes swapped in
                // copy. The checks mirror the start-angle-90 block, with the start shape's top in
                // place of its bottom.
                if (startAngle == 270f) {
                    return when (position) {
                        BOTTOM_RIGHT, TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            // The same overlap test as in the 90 block, written from the end
                            // shape's side.
                            val overlapsHorizontally = endRight >= startLeft
                            // Four-way when the end point is at most 40 units above the start
                            // shape's top and either the box is not flipped or the shapes are
                            // horizontally apart. Otherwise a two-way elbow is used.
                            if (startTop <= endPoint.y + 40f && (!isFlipped || !overlapsHorizontally)) {
                                // First modifier: 40 units above the start shape, positive when
                                // flipped and negative when not. The second matches the
                                // start-angle-90 case: the middle of the gap counted back from 1,
                                // or 40 units right of the start shape.
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight,
                                    if (!overlapsHorizontally) 1 - ((startLeft - endRight) / 2 + (endRight - endPoint.x)) / visibleWidth
                                    else -(startRight - startPoint.x + 40f) / visibleWidth
                                ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                            }
                            // Same two-way fallback and copy values as the matching start-angle-90
                            // branch.
                            twoWayConnector(data).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is above the end shape. First bend 40 units above the
                        // start shape, negated. Second 40 units right of the further-right shape,
                        // positive when flipped and negative when not.
                        TOP_LEFT, TOP -> {
                            val isFlipped = startPoint.x < endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startPoint.y - startTop + 40f) / visibleHeight,
                                if (isFlipped) (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                            ).copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        // The start point is below the end shape. First bend: the middle of the
                        // gap between endBottom and startTop, from the start point. Second: 40
                        // units right of the end shape from the end point, one plus that fraction
                        // when flipped or one minus it when not.
                        BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = startPoint.x < endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight,
                                if (isFlipped) (endRight - endPoint.x + 40f) / visibleWidth + 1
                                else 1 - (endRight - endPoint.x + 40f) / visibleWidth
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is left of the end shape. First bend 40 units above the
                        // higher top, positive when flipped. Second 40 units right of the end
                        // shape when flipped, or of the further-right shape when not, measured
                        // from the end point and above 1.
                        LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            fourWayConnector(
                                data,
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight,
                                if (isFlipped) (endRight - endPoint.x + 40f) / visibleWidth + 1
                                else (max(endRight, startRight) - endPoint.x + 40f) / visibleWidth + 1
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
            } else if (endAngle == 90f) {
                // End angle 90. The groups change here: every position below the end shape,
                // corners included, shares one branch, while right and left each share a branch
                // with their upper corner.
                if (startAngle == 0f) {
                    return when (position) {
                        // Start angle 0 with the start point below the end shape. newTop puts the
                        // box above the start point and the vertical flip passed is true.
                        BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            // True when the end shape's bottom reaches down to or past the start
                            // shape's top, so their vertical ranges may overlap.
                            val overlapsVertically = endBottom >= startTop
                            // Four-way when the end point is no more than 40 units right of the
                            // start shape and either flipped or vertically apart. First bend 40
                            // right of the start shape, negated when flipped. Second the middle of
                            // the vertical gap from the start point, or 40 below the start shape,
                            // negated.
                            if (endPoint.x <= startRight + 40f && (isFlipped || !overlapsVertically)) {
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                                    else (startRight - startPoint.x + 40f) / visibleWidth,
                                    if (!overlapsVertically) ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight
                                    else -(startBottom - startPoint.y + 40f) / visibleHeight
                                ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                            }
                            // Otherwise a two-way elbow in the same box.
                            twoWayConnector(data).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is right of, or above and right of, the end shape. First
                        // bend 40 right of the start shape, negated. Second 40 below the lower
                        // bottom, negated when flipped.
                        TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startRight - startPoint.x + 40f) / visibleWidth,
                                if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is left of, or above and left of, the end shape. First
                        // bend: the middle of the gap between startRight and endLeft. Second: 40
                        // below the end shape from the end point, one minus that when flipped and
                        // one plus it when not.
                        TOP_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth,
                                if (isFlipped) 1 - (endBottom - endPoint.y + 40f) / visibleHeight
                                else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                            ).copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        // The start point is above the end shape. First bend 40 right of the
                        // further-right shape, negated when flipped. Second 40 below the lower
                        // bottom when flipped, or below the end shape when not, measured from the
                        // end point and above 1.
                        TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            fourWayConnector(
                                data,
                                if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth,
                                if (isFlipped) (max(startBottom, endBottom) - endPoint.y + 40f) / visibleHeight + 1
                                else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                            ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Both connection angles are 90: rotation 90 with the sizes swapped. isFlipped
                // here is true when the end point is right of the start point.
                if (startAngle == 90f) {
                    return when (position) {
                        BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT -> {
                            // Left always moves back by visibleHeight in this branch, and the
                            // horizontal flip passed is true.
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // Five-way detour when the end shape lies wholly above the start shape
                            // and the end point's x is within 40 units of the start shape's
                            // horizontal span. Example: a start span of 100 to 200 qualifies with
                            // an end x of 230 but not with 250.
                            if (endBottom < startTop && endPoint.x <= startRight + 40f && endPoint.x >= startLeft - 40f) {
                                // Both points' distances to the start shape's left edge are set
                                // against their distances to its right edge; the smaller sum picks
                                // the side, and a tie takes the right.
                                val leftDistance = abs(startLeft - startPoint.x) + abs(startLeft - endPoint.x)
                                val rightDistance = abs(startRight - startPoint.x) + abs(startRight - endPoint.x)
                                // First bend 40 units below the start shape, divided by
                                // visibleHeight and negated.
                                val firstOffset = -(startBottom - startPoint.y + 40f) / visibleHeight
                                val secondOffset = if (leftDistance < rightDistance) {
                                    if (!isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth
                                } else if (isFlipped) {
                                    (startRight - startPoint.x + 40f) / visibleWidth
                                } else {
                                    -(startRight - startPoint.x + 40f) / visibleWidth
                                }
                                // Third bend: the middle of the vertical gap between endBottom and
                                // startTop, measured from the end point and taken from 1. Example:
                                // startTop 300, endBottom 200, end y 200, height 250 gives 1 - (50
                                // + 0) / 250 = 0.8.
                                return fiveWayConnector(data, firstOffset, secondOffset, 1 - ((startTop - endBottom) / 2 + (endBottom - endPoint.y)) / visibleHeight)
                                    .copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                            }
                            // Without that overlap, one turn 40 units under the start shape is
                            // enough.
                            threeWayConnector(data, -(startBottom - startPoint.y + 40f) / visibleHeight)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is right of the end shape. A single bend 40 below the
                        // lower bottom, negated when flipped; the box top stays at the start
                        // point.
                        TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            threeWayConnector(
                                data,
                                if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                            ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is left of the end shape. The bend matches the
                        // right-side branch, but the top moves up by visibleWidth and the vertical
                        // flip passed is true.
                        TOP_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            threeWayConnector(
                                data,
                                if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        // The start point is above the end shape. The path goes down to the middle
                        // of the vertical gap, round the nearer side of the end shape, and up into
                        // it from 40 below.
                        TOP -> {
                            val isFlipped = startPoint.x < endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // Both points' distances to the end shape's left edge against their
                            // distances to its right edge; a tie takes the right.
                            val leftDistance = abs(startPoint.x - endLeft) + abs(endPoint.x - endLeft)
                            val rightDistance = abs(startPoint.x - endRight) + abs(endPoint.x - endRight)
                            // Example: startBottom 200, endTop 300, start y 190, height 220 gives
                            // (50 + 10) / 220 ≈ 0.27.
                            val firstOffset = ((endTop - startBottom) / 2 + (startBottom - startPoint.y)) / visibleHeight
                            val secondOffset = if (leftDistance < rightDistance) {
                                if (!isFlipped) (startPoint.x - endLeft + 40f) / visibleWidth
                                else -(startPoint.x - endLeft + 40f) / visibleWidth
                            } else if (isFlipped) {
                                (endRight - startPoint.x + 40f) / visibleWidth
                            } else {
                                -(endRight - startPoint.x + 40f) / visibleWidth
                            }
                            // Last bend 40 units below the end shape, measured from the end point
                            // and above 1.
                            fiveWayConnector(data, firstOffset, secondOffset, (endBottom - endPoint.y + 40f) / visibleHeight + 1)
                                .copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 180 with end angle 90: rotation 0 again, with no size swap.
                if (startAngle == 180f) {
                    return when (position) {
                        // The start point is below the end shape, and the box sits above it with
                        // the vertical flip true.
                        BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            // True when the end shape's bottom reaches down to or past the start
                            // shape's top.
                            val overlapsVertically = endBottom >= startTop
                            // Four-way when the end point is no more than 40 units left of the
                            // start shape and either not flipped or vertically apart. First bend
                            // 40 left of the start shape, positive when flipped. Second the middle
                            // of the gap counted back from 1, or 40 below the start shape,
                            // negated.
                            if (endPoint.x >= startLeft - 40f && (!isFlipped || !overlapsVertically)) {
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth,
                                    if (!overlapsVertically) 1 - ((startTop - endBottom) / 2 + (endBottom - endPoint.y)) / visibleHeight
                                    else -(startBottom - startPoint.y + 40f) / visibleHeight
                                ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                            }
                            // Otherwise a two-way elbow.
                            twoWayConnector(data).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is right of the end shape. First bend: the middle of the
                        // gap between endRight and startLeft from the start point. Second: 40
                        // below the end shape from the end point, one minus that when flipped and
                        // one plus it when not.
                        TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((startLeft - endRight) / 2 + (startPoint.x - startLeft)) / visibleWidth,
                                if (isFlipped) 1 - (endBottom - endPoint.y + 40f) / visibleHeight
                                else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is left of the end shape. First bend 40 left of the
                        // start shape, negated. Second 40 below the lower bottom, negated when
                        // flipped.
                        TOP_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startPoint.x - startLeft + 40f) / visibleWidth,
                                if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                            ).copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        // The start point is above the end shape. First bend 40 left of the
                        // further-left shape, positive when flipped. Second 40 below the end shape
                        // when flipped, or below the lower bottom when not, above 1.
                        TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            fourWayConnector(
                                data,
                                if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth,
                                if (isFlipped) (endBottom - endPoint.y + 40f) / visibleHeight + 1
                                else (max(startBottom, endBottom) - endPoint.y + 40f) / visibleHeight + 1
                            ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 270 with end angle 90: rotation 90 with the sizes swapped.
                if (startAngle == 270f) {
                    return when (position) {
                        // The start point is below the end shape and leaves upwards towards it, so
                        // one bend at the middle of the vertical gap, from the start point, is
                        // enough.
                        BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            threeWayConnector(data, ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is right of the end shape: a five-way path, with the box
                        // top kept at the start point.
                        TOP_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // With a horizontal gap the path goes 40 above the start shape, left
                            // to the middle of the gap, then 40 below the end shape counted from
                            // the end point.
                            if (endRight < startLeft) {
                                firstOffset = if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                else -(startPoint.y - startTop + 40f) / visibleHeight
                                secondOffset = ((startLeft - endRight) / 2 + (startPoint.x - startLeft)) / visibleWidth
                                thirdOffset = if (isFlipped) 1 - (endBottom - endPoint.y + 40f) / visibleHeight
                                else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                            } else {
                                // With no gap, aroundRight adds the start's rise to startTop,
                                // start to startRight, the height from startTop to the lower
                                // bottom, end to startRight, and the end's drop to the lower
                                // bottom.
                                val aroundRight = startPoint.y - startTop + (startRight - startPoint.x + (max(startBottom, endBottom) - startTop + (startRight - endPoint.x + (max(startBottom, endBottom) - endPoint.y))))
                                // aroundLeft goes via the further-left edge and the higher top:
                                // the end's drop to endBottom, end to that left edge, the height
                                // from the higher top to endBottom, start to that left edge, and
                                // the start's rise to the higher top.
                                val aroundLeft = endBottom - endPoint.y +
                                        (endPoint.x - min(startLeft, endLeft) + (endBottom - min(endTop, startTop) + (startPoint.x - min(startLeft, endLeft) + (startPoint.y - min(startTop, endTop)))))
                                // Right route: 40 above the start shape, 40 right of it (negated),
                                // then 40 below the lower bottom, negated when flipped. A tie
                                // between the sums takes the left route.
                                if (aroundRight < aroundLeft) {
                                    firstOffset = if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight
                                    secondOffset = -(startRight - startPoint.x + 40f) / visibleWidth
                                    thirdOffset = if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                } else {
                                    firstOffset = if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    // Left route: the second bend is 40 left of the further-left
                                    // shape, measured from the end point and above 1.
                                    secondOffset = (endPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth + 1
                                    thirdOffset = if (isFlipped) 1 - (endBottom - endPoint.y + 40f) / visibleHeight
                                    else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is left of the end shape, so it mirrors the right-side
                        // branch. The top moves up by visibleWidth and the vertical flip is true.
                        TOP_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // With a gap between startRight and endLeft, the second bend is the
                            // middle of that gap from the start point.
                            if (startRight < endLeft) {
                                firstOffset = if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                else -(startPoint.y - startTop + 40f) / visibleHeight
                                secondOffset = ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth
                                thirdOffset = if (isFlipped) 1 - (endBottom - endPoint.y + 40f) / visibleHeight
                                else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                            } else {
                                // aroundLeft adds the start's rise, start to startLeft, the height
                                // from startTop to the lower bottom, end to startLeft, and the
                                // end's drop to the lower bottom.
                                val aroundLeft = startPoint.y - startTop + (startPoint.x - startLeft + (max(startBottom, endBottom) - startTop + (endPoint.x - startLeft + (max(startBottom, endBottom) - endPoint.y))))
                                // aroundRight adds the end's drop to endBottom, end to the
                                // further-right edge, the height from the higher top to endBottom,
                                // start to that right edge, and the start's rise to the higher
                                // top.
                                val aroundRight = endBottom - endPoint.y +
                                        (max(endRight, startRight) - endPoint.x + (endBottom - min(startTop, endTop) + (max(endRight, startRight) - startPoint.x + (startPoint.y - min(startTop, endTop)))))
                                // A tie goes to the right route.
                                if (aroundLeft < aroundRight) {
                                    firstOffset = if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight
                                    secondOffset = -(startPoint.x - startLeft + 40f) / visibleWidth
                                    thirdOffset = if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                } else {
                                    firstOffset = if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    // Right route: the second bend is 40 right of the
                                    // further-right shape, measured from the start point.
                                    secondOffset = (max(endRight, startRight) - startPoint.x + 40f) / visibleWidth
                                    thirdOffset = if (isFlipped) 1 - (endBottom - endPoint.y + 40f) / visibleHeight
                                    else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        // The start point is above the end shape and the start faces 270. First
                        // bend 40 above the start shape, second round the further-left or
                        // further-right edge, third 40 below the lower bottom, above 1.
                        TOP -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // aroundLeft sums both points' distances to the further-left edge;
                            // aroundRight sums their distances to the further-right edge. Example:
                            // lefts 100 and 150, rights 200 and 260, start x 140, end x 220 give
                            // 40 + 120 = 160 and 120 + 40 = 160, so the tie goes right.
                            val aroundLeft = startPoint.x - min(startLeft, endLeft) + endPoint.x - min(startLeft, endLeft)
                            val aroundRight = max(startRight, endRight) + (max(startRight, endRight) - startPoint.x) - endPoint.x
                            val firstOffset = -(startPoint.y - startTop + 40f) / visibleHeight
                            val secondOffset = if (aroundLeft < aroundRight) {
                                if (!isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                            } else {
                                if (isFlipped) (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, (max(startBottom, endBottom) - endPoint.y + 40f) / visibleHeight + 1)
                                .copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
            } else if (endAngle == 180f) {
                // End angle 180: the end shape is entered from its left. The left side and both
                // left corners share a branch in each start-angle block.
                if (startAngle == 0f) {
                    return when (position) {
                        // The start point is below, or below and right of, the end shape, with the
                        // start facing 0. A vertical gap (endBottom < startTop) gives a path 40
                        // right, up to the middle of the gap, then 40 left of the end shape.
                        BOTTOM_RIGHT, BOTTOM -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            // The same rule as the conditional form used elsewhere: left moves
                            // back by the visible width only when flipped.
                            var newLeft = rotatedPoint.x
                            if (isFlipped) {
                                newLeft -= visibleWidth
                            }
                            val newTop = rotatedPoint.y - visibleHeight
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // Third bend in the gap case: 40 left of the end shape from the end
                            // point, one plus that when flipped and one minus it when not.
                            if (endBottom < startTop) {
                                firstOffset = if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                                else (startRight - startPoint.x + 40f) / visibleWidth
                                secondOffset = ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight
                                thirdOffset = if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                                else 1 - (endPoint.x - endLeft + 40f) / visibleWidth
                            } else {
                                // aroundBottom adds start to startRight, the start's drop to
                                // startBottom, the span from the further-left edge to startRight,
                                // the end's drop to startBottom, and end to that left edge.
                                val aroundBottom = startRight - startPoint.x + (startBottom - startPoint.y + (startRight - min(startLeft, endLeft) + (startBottom - endPoint.y + (endPoint.x - min(startLeft, endLeft)))))
                                // aroundTop adds end to endLeft, the end's rise to the higher top,
                                // the span from endLeft to the further right edge, the start's
                                // rise to the higher top, and start to that right edge.
                                val aroundTop = endPoint.x - endLeft +
                                        (endPoint.y - min(startTop, endTop) + (max(startRight, endRight) - endLeft + (startPoint.y - min(startTop, endTop) + (max(startRight, endRight) - startPoint.x))))
                                // Route underneath: 40 right of the start shape, 40 below it
                                // (negated), then 40 left of the further-left shape, positive when
                                // flipped. A tie goes over the top.
                                if (aroundBottom < aroundTop) {
                                    firstOffset = if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                                    else (startRight - startPoint.x + 40f) / visibleWidth
                                    secondOffset = -(startBottom - startPoint.y + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                } else {
                                    firstOffset = if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                    else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                    secondOffset = (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                                    else 1 - (endPoint.x - endLeft + 40f) / visibleWidth
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is above, or above and right of, the end shape. It
                        // mirrors the branch above, with startBottom < endTop as the gap test and
                        // the box top at the start point.
                        TOP_RIGHT, TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // Gap case: 40 right of the start shape, down to the middle of the gap
                            // from the start point, then 40 left of the end shape.
                            if (startBottom < endTop) {
                                firstOffset = if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                                else (startRight - startPoint.x + 40f) / visibleWidth
                                secondOffset = ((endTop - startBottom) / 2 + (startBottom - startPoint.y)) / visibleHeight
                                thirdOffset = if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                                else 1 - (endPoint.x - endLeft + 40f) / visibleWidth
                            } else {
                                // aroundTop adds start to startRight, the start's rise to
                                // startTop, the span from the further-left edge to startRight, the
                                // end's distance down from startTop, and end to that left edge.
                                val aroundTop = startRight - startPoint.x + (startPoint.y - startTop + (startRight - min(startLeft, endLeft) + (endPoint.y - startTop + (endPoint.x - min(startLeft, endLeft)))))
                                // aroundBottom adds end to endLeft, the end's drop to the lower
                                // bottom, the span from endLeft to the further right edge, the
                                // start's drop to the lower bottom, and start to that right edge.
                                val aroundBottom = endPoint.x - endLeft +
                                        (max(endBottom, startBottom) - endPoint.y + (max(startRight, endRight) - endLeft + (max(startBottom, endBottom) - startPoint.y + (max(endRight, startRight) - startPoint.x))))
                                if (aroundTop < aroundBottom) {
                                    firstOffset = if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                                    else (startRight - startPoint.x + 40f) / visibleWidth
                                    secondOffset = -(startPoint.y - startTop + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                } else {
                                    firstOffset = if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                    else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                    secondOffset = (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    thirdOffset = if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                                    else 1 - (endPoint.x - endLeft + 40f) / visibleWidth
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        // The start point is right of the end shape. First bend 40 right of the
                        // start shape, second over the higher top or under the lower bottom, third
                        // 40 left of the further-left shape, above 1.
                        RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // The same distance sums as in the left-side five-way branch of the
                            // start-180 block above; here a tie goes under the bottom.
                            val aroundTop = startPoint.y - min(startTop, endTop) + endPoint.y - min(startTop, endTop)
                            val aroundBottom = max(startBottom, endBottom) + (max(startBottom, endBottom) - startPoint.y) - endPoint.y
                            // Negated with no flip check, because the horizontal flip passed to
                            // copy here is true.
                            val firstOffset = -(startRight - startPoint.x + 40f) / visibleWidth
                            val secondOffset = if (aroundTop < aroundBottom) {
                                if (isFlipped) (startPoint.y - min(endTop, startTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(endTop, startTop) + 40f) / visibleHeight
                            } else {
                                if (!isFlipped) (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                            }
                            // Example: end x 300, further-left edge 250, width 400 gives (50 + 40)
                            // / 400 + 1 = 1.225.
                            fiveWayConnector(data, firstOffset, secondOffset, (endPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth + 1)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is left of the end shape, the start faces right and the
                        // end is entered from its left. A three-way path whose segment lies in the
                        // middle of the gap between startRight and endLeft is enough.
                        TOP_LEFT, BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            threeWayConnector(data, ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth)
                                .copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 90 with end angle 180: rotation 90 with the sizes swapped.
                if (startAngle == 90f) {
                    return when (position) {
                        // The start point is below the end shape. First bend 40 below the start
                        // shape, negated. Second 40 left of the further-left shape, negated when
                        // flipped.
                        BOTTOM_RIGHT, BOTTOM -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startBottom - startPoint.y + 40f) / visibleHeight,
                                if (isFlipped) -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is above the end shape. First bend: the middle of the
                        // vertical gap from the start point. Second: 40 left of the end shape from
                        // the end point, one minus that when flipped and one plus it when not.
                        TOP_RIGHT, TOP -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((endTop - startBottom) / 2 + (startBottom - startPoint.y)) / visibleHeight,
                                if (isFlipped) 1 - (endPoint.x - endLeft + 40f) / visibleWidth
                                else (endPoint.x - endLeft + 40f) / visibleWidth + 1
                            ).copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        // The start point is right of the end shape. First bend 40 below the lower
                        // bottom, negated when flipped. Second 40 left of the further-left shape
                        // when flipped, or of the end shape when not, above 1.
                        RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            fourWayConnector(
                                data,
                                if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight,
                                if (isFlipped) (endPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth + 1
                                else (endPoint.x - endLeft + 40f) / visibleWidth + 1
                            ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is left of the end shape: four-way or two-way, with the
                        // box top moved up by visibleWidth.
                        TOP_LEFT, BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            // True when the start shape's right edge is at or right of the end
                            // shape's left edge.
                            val overlapsHorizontally = startRight >= endLeft
                            // Four-way when the end point is at most 40 units below the start
                            // shape's bottom and either flipped or horizontally apart. First bend
                            // 40 below the start shape, negated when flipped. Second the middle of
                            // the gap between startRight and endLeft, or 40 left of the start
                            // shape, negated.
                            if (startBottom >= endPoint.y - 40f && (isFlipped || !overlapsHorizontally)) {
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                                    else (startBottom - startPoint.y + 40f) / visibleHeight,
                                    if (!overlapsHorizontally) ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth
                                ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                            }
                            twoWayConnector(data).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Both angles are 180: rotation 0.
                if (startAngle == 180f) {
                    return when (position) {
                        // The start point is below the end shape. A three-way path whose segment
                        // lies 40 left of the further-left shape, positive when flipped and
                        // negative when not; the box sits above the start point.
                        BOTTOM_RIGHT, BOTTOM -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            threeWayConnector(
                                data,
                                if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is above the end shape. The same segment as the branch
                        // above, with the box top kept at the start point.
                        TOP_RIGHT, TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            threeWayConnector(
                                data,
                                if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                            ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        // The start point is right of the end shape. A five-way path: the middle
                        // of the gap from the start point, round the end shape's top or bottom,
                        // then 40 left of the end shape above 1.
                        RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // Both points' distances to the end shape's top against their
                            // distances to its bottom; a tie goes under.
                            val topDistance = abs(startPoint.y - endTop) + abs(endPoint.y - endTop)
                            val bottomDistance = abs(endBottom - startPoint.y) + abs(endBottom - endPoint.y)
                            // Example: startLeft 400, endRight 300, start x 400, width 250 gives
                            // (50 + 0) / 250 = 0.2.
                            val firstOffset = ((startLeft - endRight) / 2 + (startPoint.x - startLeft)) / visibleWidth
                            val secondOffset = if (topDistance < bottomDistance) {
                                if (isFlipped) (startPoint.y - endTop + 40f) / visibleHeight
                                else -(startPoint.y - endTop + 40f) / visibleHeight
                            } else if (!isFlipped) {
                                (endBottom - startPoint.y + 40f) / visibleHeight
                            } else {
                                -(endBottom - startPoint.y + 40f) / visibleHeight
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, (endPoint.x - endLeft + 40f) / visibleWidth + 1)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is left of the end shape, while both shapes face left.
                        TOP_LEFT, BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            // Five-way detour when the start shape lies wholly left of the end
                            // shape and the end point's y is within 40 units of the start shape's
                            // vertical span. The side round the start shape is chosen as in the
                            // first detour of this method.
                            if (startRight < endLeft && endPoint.y <= startBottom + 40f && endPoint.y >= startTop - 40f) {
                                val topDistance = abs(startPoint.y - startTop) + abs(endPoint.y - startTop)
                                val bottomDistance = abs(startBottom - startPoint.y) + abs(startBottom - endPoint.y)
                                val firstOffset = -(startPoint.x - startLeft + 40f) / visibleWidth
                                val secondOffset = if (topDistance < bottomDistance) {
                                    if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight
                                } else if (!isFlipped) {
                                    (startBottom - startPoint.y + 40f) / visibleHeight
                                } else {
                                    -(startBottom - startPoint.y + 40f) / visibleHeight
                                }
                                // Third bend: the middle of the gap between startRight and
                                // endLeft, measured from the end point and taken from 1. Example:
                                // startRight 200, endLeft 300, end x 300, width 250 gives 1 - (50
                                // + 0) / 250 = 0.8.
                                return fiveWayConnector(data, firstOffset, secondOffset, 1 - ((endLeft - startRight) / 2 + (endPoint.x - endLeft)) / visibleWidth)
                                    .copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                            }
                            // Otherwise a three-way path turning 40 units left of the start shape.
                            threeWayConnector(data, -(startPoint.x - startLeft + 40f) / visibleWidth)
                                .copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 270 with end angle 180: rotation 90 with the sizes swapped.
                if (startAngle == 270f) {
                    return when (position) {
                        // The start point is below the end shape. First bend: the middle of the
                        // vertical gap from the start point. Second: 40 left of the end shape from
                        // the end point, one minus that when flipped and one plus it when not.
                        BOTTOM_RIGHT, BOTTOM -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight,
                                if (isFlipped) 1 - (endPoint.x - endLeft + 40f) / visibleWidth
                                else (endPoint.x - endLeft + 40f) / visibleWidth + 1
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is above the end shape. First bend 40 above the start
                        // shape, negated. Second 40 left of the further-left shape, negated when
                        // flipped.
                        TOP_RIGHT, TOP -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startPoint.y - startTop + 40f) / visibleHeight,
                                if (isFlipped) -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                            ).copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        // The start point is right of the end shape. First bend 40 above the
                        // higher top, positive when flipped. Second 40 left of the end shape when
                        // flipped, or of the further-left shape when not, above 1.
                        RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            fourWayConnector(
                                data,
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight,
                                if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                                else (endPoint.x - min(endLeft, startLeft) + 40f) / visibleWidth + 1
                            ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is left of the end shape, with the same overlap test as
                        // in the start-90 block.
                        TOP_LEFT, BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            val overlapsHorizontally = startRight >= endLeft
                            // Four-way when the end point is at most 40 units above the start
                            // shape's top and either horizontally apart or not flipped. First bend
                            // 40 above the start shape, positive when flipped. Second the middle
                            // of the gap counted back from 1, or 40 left of the start shape,
                            // negated.
                            if (endPoint.y >= startTop - 40f && (!overlapsHorizontally || !isFlipped)) {
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) (startPoint.y - startTop + 40f) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight,
                                    if (!overlapsHorizontally) 1 - ((endLeft - startRight) / 2 + (endPoint.x - endLeft)) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth
                                ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                            }
                            twoWayConnector(data).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
            } else if (endAngle == 270f) {
                // End angle 270: the end shape is entered from above. All three upper positions
                // share a branch in each start-angle block.
                if (startAngle == 0f) {
                    return when (position) {
                        // The start point is right of, or below and right of, the end shape. First
                        // bend 40 right of the start shape, negated. Second 40 above the higher
                        // top, positive when flipped.
                        BOTTOM_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startRight - startPoint.x + 40f) / visibleWidth,
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is above the end shape, upper corners included; four-way
                        // or two-way.
                        TOP_RIGHT, TOP_LEFT, TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            // True when the start shape's bottom reaches down to or past the end
                            // shape's top.
                            val overlapsVertically = startBottom >= endTop
                            // Four-way when the end point is no more than 40 units right of the
                            // start shape and either flipped or vertically apart. First bend 40
                            // right of the start shape, negated when flipped. Second the middle of
                            // the gap counted back from 1, or 40 above the start shape, negated.
                            if (endPoint.x <= startRight + 40f && (isFlipped || !overlapsVertically)) {
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                                    else (startRight - startPoint.x + 40f) / visibleWidth,
                                    if (!overlapsVertically) 1 - ((endTop - startBottom) / 2 + (endPoint.y - endTop)) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight
                                ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                            }
                            twoWayConnector(data).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        // The start point is below the end shape. First bend 40 right of the
                        // further-right shape, negated when flipped. Second 40 above the higher
                        // top when flipped, or above the end shape when not, above 1.
                        BOTTOM -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            fourWayConnector(
                                data,
                                if (isFlipped) -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth,
                                if (isFlipped) (endPoint.y - min(startTop, endTop) + 40f) / visibleHeight + 1
                                else (endPoint.y - endTop + 40f) / visibleHeight + 1
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is left of, or below and left of, the end shape. First
                        // bend: the middle of the gap between startRight and endLeft. Second: 40
                        // above the end shape from the end point, one plus that when flipped and
                        // one minus it when not.
                        BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth,
                                if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                else 1 - (endPoint.y - endTop + 40f) / visibleHeight
                            ).copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 90 with end angle 270: rotation 90 with the sizes swapped.
                if (startAngle == 90f) {
                    return when (position) {
                        // The start point is right of the end shape: a five-way path with the box
                        // top at the start point.
                        BOTTOM_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            var newLeft = rotatedPoint.x
                            if (isFlipped) {
                                newLeft -= visibleHeight
                            }
                            val newTop = rotatedPoint.y
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // With a horizontal gap the path goes 40 below the start shape, left
                            // to the middle of the gap, then to 40 above the end shape.
                            if (endRight < startLeft) {
                                firstOffset = if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                                else (startBottom - startPoint.y + 40f) / visibleHeight
                                secondOffset = ((startLeft - endRight) / 2 + (startPoint.x - startLeft)) / visibleWidth
                                thirdOffset = if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                else 1 - (endPoint.y - endTop + 40f) / visibleHeight
                            } else {
                                // aroundRight adds the start's drop to startBottom, start to
                                // startRight, the height from the higher top to startBottom, end
                                // to startRight, and the end's drop from the higher top.
                                val aroundRight = startBottom - startPoint.y + (startRight - startPoint.x + (startBottom - min(startTop, endTop) + (startRight - endPoint.x + (endPoint.y - min(startTop, endTop)))))
                                // aroundLeft adds the end's drop from endTop, end to the
                                // further-left edge, the height from endTop to the lower bottom,
                                // start to that left edge, and the start's drop to the lower
                                // bottom.
                                val aroundLeft = endPoint.y - endTop +
                                        (endPoint.x - min(startLeft, endLeft) + (max(startBottom, endBottom) - endTop + (startPoint.x - min(startLeft, endLeft) + (max(startBottom, endBottom) - startPoint.y))))
                                if (aroundRight < aroundLeft) {
                                    firstOffset = if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                                    else (startBottom - startPoint.y + 40f) / visibleHeight
                                    secondOffset = -(startRight - startPoint.x + 40f) / visibleWidth
                                    thirdOffset = if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                } else {
                                    firstOffset = if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    secondOffset = (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                    thirdOffset = if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                    else 1 - (endPoint.y - endTop + 40f) / visibleHeight
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is above the end shape and leaves downwards into the
                        // gap, so one bend at the middle of that gap, from the start point, is
                        // enough.
                        TOP_RIGHT, TOP_LEFT, TOP -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            threeWayConnector(data, ((endTop - startBottom) / 2 + (startBottom - startPoint.y)) / visibleHeight)
                                .copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        // The start point is below the end shape. The path goes 40 under the start
                        // shape, round the further-left or further-right edge, then 40 above the
                        // higher top, above 1.
                        BOTTOM -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // Both points' distances to the further-right edge against their
                            // distances to the further-left edge; a tie takes the right.
                            val aroundRight = max(startRight, endRight) + (max(startRight, endRight) - endPoint.x) - startPoint.x
                            val aroundLeft = endPoint.x - min(startLeft, endLeft) + startPoint.x - min(startLeft, endLeft)
                            val firstOffset = -(startBottom - startPoint.y + 40f) / visibleHeight
                            val secondOffset = if (aroundLeft < aroundRight) {
                                if (!isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                            } else {
                                if (isFlipped) (max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                                else -(max(startRight, endRight) - startPoint.x + 40f) / visibleWidth
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, (endPoint.y - min(endTop, startTop) + 40f) / visibleHeight + 1)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is left of the end shape. It mirrors the right-side
                        // branch, with startRight < endLeft as the gap test.
                        BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            val firstOffset: Float
                            val secondOffset: Float
                            val thirdOffset: Float
                            // Gap case: 40 below the start shape, the middle of the gap between
                            // startRight and endLeft, then 40 above the end shape.
                            if (startRight < endLeft) {
                                firstOffset = if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                                else (startBottom - startPoint.y + 40f) / visibleHeight
                                secondOffset = ((endLeft - startRight) / 2 + (startRight - startPoint.x)) / visibleWidth
                                thirdOffset = if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                else 1 - (endPoint.y - endTop + 40f) / visibleHeight
                            } else {
                                // aroundLeft adds the start's drop to startBottom, start to
                                // startLeft, the height from the higher top to startBottom, end to
                                // startLeft, and the end's drop from the higher top.
                                val aroundLeft = startBottom - startPoint.y + (startPoint.x - startLeft + (startBottom - min(startTop, endTop) + (endPoint.x - startLeft + (endPoint.y - min(startTop, endTop)))))
                                // aroundRight adds the end's drop from endTop, end to the
                                // further-right edge, the height from endTop to the lower bottom,
                                // start to that right edge, and the start's drop to the lower
                                // bottom.
                                val aroundRight = endPoint.y - endTop +
                                        (max(endRight, startRight) - endPoint.x + (max(startBottom, endBottom) - endTop + (max(endRight, startRight) - startPoint.x + (max(startBottom, endBottom) - startPoint.y))))
                                if (aroundLeft < aroundRight) {
                                    firstOffset = if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                                    else (startBottom - startPoint.y + 40f) / visibleHeight
                                    secondOffset = -(startPoint.x - startLeft + 40f) / visibleWidth
                                    thirdOffset = if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                    else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                } else {
                                    firstOffset = if (isFlipped) -(max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    else (max(startBottom, endBottom) - startPoint.y + 40f) / visibleHeight
                                    // Right route: 40 right of the further-right shape, measured
                                    // from the end point and above 1. It is stored in secondOffset
                                    // after thirdOffset is set, which changes nothing since each
                                    // val is written once.
                                    val rightOffset = (max(startRight, endRight) - endPoint.x + 40f) / visibleWidth + 1
                                    thirdOffset = if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                    else 1 - (endPoint.y - endTop + 40f) / visibleHeight
                                    secondOffset = rightOffset
                                }
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, thirdOffset)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Start angle 180 with end angle 270: rotation 0.
                if (startAngle == 180f) {
                    return when (position) {
                        // The start point is right of the end shape. First bend: the middle of the
                        // gap between endRight and startLeft from the start point. Second: 40
                        // above the end shape from the end point, one plus that when flipped and
                        // one minus it when not.
                        BOTTOM_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleWidth
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                ((startLeft - endRight) / 2 + (startPoint.x - startLeft)) / visibleWidth,
                                if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                else 1 - (endPoint.y - endTop + 40f) / visibleHeight
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        // The start point is above the end shape, upper corners included.
                        TOP_RIGHT, TOP_LEFT, TOP -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val overlapsVertically = startBottom >= endTop
                            // Four-way when the end point is no more than 40 units left of the
                            // start shape and either not flipped or vertically apart. First bend
                            // 40 left of the start shape, positive when flipped. Second the middle
                            // of the gap counted back from 1, or 40 above the start shape,
                            // negated.
                            if (startLeft <= endPoint.x + 40f && (!isFlipped || !overlapsVertically)) {
                                return fourWayConnector(
                                    data,
                                    if (isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth,
                                    if (!overlapsVertically) 1 - ((endTop - startBottom) / 2 + (endPoint.y - endTop)) / visibleHeight
                                    else -(startPoint.y - startTop + 40f) / visibleHeight
                                ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                            }
                            twoWayConnector(data).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                        }
                        // The start point is below the end shape. First bend 40 left of the
                        // further-left shape, positive when flipped.
                        BOTTOM -> {
                            val isFlipped = startPoint.x > endPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleHeight
                            // Second bend: 40 above the end shape when flipped, or above the
                            // higher top when not, measured from the end point; 1 + x here equals
                            // x + 1 elsewhere.
                            fourWayConnector(
                                data,
                                if (isFlipped) (startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth
                                else -(startPoint.x - min(startLeft, endLeft) + 40f) / visibleWidth,
                                if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                                else 1 + (endPoint.y - min(endTop, startTop) + 40f) / visibleHeight
                            ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                        }
                        // The start point is left of the end shape. First bend 40 left of the
                        // start shape, negated. Second 40 above the higher top, positive when
                        // flipped.
                        BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                            fourWayConnector(
                                data,
                                -(startPoint.x - startLeft + 40f) / visibleWidth,
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                            ).copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
                // Both angles are 270: rotation 90 with the sizes swapped.
                if (startAngle == 270f) {
                    return when (position) {
                        // The start point is right of the end shape. A single bend 40 above the
                        // higher top, positive when flipped.
                        BOTTOM_RIGHT, RIGHT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            threeWayConnector(
                                data,
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                            ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                        }
                        // The start point is above the end shape, with the start facing up.
                        TOP_RIGHT, TOP_LEFT, TOP -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // Five-way detour when the start shape lies wholly above the end shape
                            // and the end point's x is within 40 units of the start shape's
                            // horizontal span.
                            if (startBottom < endTop && endPoint.x <= startRight + 40f && endPoint.x >= startLeft - 40f) {
                                // The smaller of the two distance sums picks the side of the start
                                // shape; a tie takes the right.
                                val rightDistance = abs(startRight - startPoint.x) + abs(startRight - endPoint.x)
                                val leftDistance = abs(startPoint.x - startLeft) + abs(endPoint.x - startLeft)
                                val firstOffset = -(startPoint.y - startTop + 40f) / visibleHeight
                                val secondOffset = if (leftDistance < rightDistance) {
                                    if (!isFlipped) (startPoint.x - startLeft + 40f) / visibleWidth
                                    else -(startPoint.x - startLeft + 40f) / visibleWidth
                                } else if (isFlipped) {
                                    (startRight - startPoint.x + 40f) / visibleWidth
                                } else {
                                    -(startRight - startPoint.x + 40f) / visibleWidth
                                }
                                // Third bend: the middle of the vertical gap, measured from the
                                // end point and taken from 1. Example: startBottom 200, endTop
                                // 300, end y 300, height 250 gives 1 - (50 + 0) / 250 = 0.8.
                                return fiveWayConnector(data, firstOffset, secondOffset, 1 - ((endTop - startBottom) / 2 + (endPoint.y - endTop)) / visibleHeight)
                                    .copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                            }
                            // Otherwise one turn 40 units above the start shape.
                            threeWayConnector(data, -(startPoint.y - startTop + 40f) / visibleHeight)
                                .copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        // The start point is below the end shape. The path goes up to the middle
                        // of the gap, round the nearer side of the end shape, then 40 above it,
                        // above 1.
                        BOTTOM -> {
                            val isFlipped = endPoint.x > startPoint.x
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = rotatedPoint.x - visibleHeight
                            val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                            // Both points' distances to the end shape's left edge against their
                            // distances to its right edge; a tie takes the right.
                            val leftDistance = abs(startPoint.x - endLeft) + abs(endPoint.x - endLeft)
                            val rightDistance = abs(endRight - startPoint.x) + abs(endRight - endPoint.x)
                            val firstOffset = ((startTop - endBottom) / 2 + (startPoint.y - startTop)) / visibleHeight
                            val secondOffset = if (leftDistance < rightDistance) {
                                if (!isFlipped) (startPoint.x - endLeft + 40f) / visibleWidth
                                else -(startPoint.x - endLeft + 40f) / visibleWidth
                            } else if (isFlipped) {
                                (endRight - startPoint.x + 40f) / visibleWidth
                            } else {
                                -(endRight - startPoint.x + 40f) / visibleWidth
                            }
                            fiveWayConnector(data, firstOffset, secondOffset, (endPoint.y - endTop + 40f) / visibleHeight + 1)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        // The start point is left of the end shape. A single bend 40 above the
                        // higher top, with the top moved up by visibleWidth and the vertical flip
                        // true.
                        BOTTOM_LEFT, LEFT -> {
                            val isFlipped = startPoint.y > endPoint.y
                            val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                            val visibleWidth = data.visibleWidth
                            val visibleHeight = data.visibleHeight
                            val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                            val newTop = rotatedPoint.y - visibleWidth
                            threeWayConnector(
                                data,
                                if (isFlipped) (startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                                else -(startPoint.y - min(startTop, endTop) + 40f) / visibleHeight
                            ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                        }
                        INSIDE_OF_SHAPE -> TODO()
                    }
                }
            }
        } else if (startInfo.shapeId.isNotEmpty()) {
            // Only the start is glued here, so the free end point is classified against the start
            // shape's box.
            val startPoint = data.startPoint
            val endPoint = data.endPoint
            val startShape = map.getShapeConnectorData(startInfo.shapeId)
            val startLeft = startShape.rotatedShapeLeft
            val startTop = startShape.rotatedShapeTop
            val startWidth = startShape.rotatedShapeWidth
            val startHeight = startShape.rotatedShapeHeight
            val startRight = startLeft + startWidth
            // A point within 40 units of the box but outside it still gets a side or corner,
            // because of the retry inside the classifier.
            val position = getPositionWithRespectToShape(
                endPoint,
                startShape.rotatedShapeLeft,
                startShape.rotatedShapeTop,
                startShape.rotatedShapeWidth,
                startShape.rotatedShapeHeight,
                startShape.shapeRotation
            )
            val startBottom = startHeight + startTop
            // An end point inside the start shape's box leaves no side to route round, so the
            // default is returned.
            if (position == INSIDE_OF_SHAPE) {
                return defaultConnector(data)
            }
            // The angle is read only after the inside check. A value other than 0, 90, 180 or 270
            // ends at the default connector.
            val startAngle = startShape.visibleShapeConnectorPoints[startInfo.connectorIndex][2]
            if (startAngle == 0f) {
                return when (position) {
                    // The end point is right of the start shape, which faces right. A three-way
                    // path with its bend at 0.5 is used when the box is wider than tall, otherwise
                    // a two-way elbow. Example: 300 by 100 takes the three-way and 100 by 300 the
                    // two-way.
                    BOTTOM_RIGHT, TOP_RIGHT, RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                        if (visibleWidth > visibleHeight) {
                            return threeWayConnector(data, 0.5f)
                                .copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                        }
                        twoWayConnector(data).copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                    }
                    // The end point is above the start shape; isFlipped is true when it is left of
                    // the start point. Flipped: one segment 40 right of the start shape from the
                    // start point, negated. Not flipped: the same line measured from the end
                    // point, above 1. The box sits above the start point.
                    TOP_LEFT, TOP -> {
                        val isFlipped = endPoint.x < startPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleHeight
                        threeWayConnector(
                            data,
                            if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                            else (startRight - endPoint.x + 40f) / visibleWidth + 1
                        ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                    }
                    // The end point is below the start shape. The same modifier as the branch
                    // above, with the box top at the start point and the vertical flip false.
                    BOTTOM, BOTTOM_LEFT -> {
                        val isFlipped = endPoint.x < startPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) -(startRight - startPoint.x + 40f) / visibleWidth
                            else (startRight - endPoint.x + 40f) / visibleWidth + 1
                        ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                    }
                    // The end point is left of the start shape. First bend 40 right of the start
                    // shape, negated. Second 40 above the start shape when flipped, or below it
                    // when not, measured from the end point and above 1.
                    LEFT -> {
                        val isFlipped = endPoint.y < startPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = rotatedPoint.x - visibleWidth
                        val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                        fourWayConnector(
                            data,
                            -(startRight - startPoint.x + 40f) / visibleWidth,
                            if (isFlipped) (endPoint.y - startTop + 40f) / visibleHeight + 1
                            else (startBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
            // Start angle 90 with no end shape: rotation 90 with the sizes swapped.
            if (startAngle == 90f) {
                return when (position) {
                    // The end point is below the start shape. The three-way at 0.5 is used when
                    // visibleWidth < visibleHeight, the reverse of the test in the angle-0 case,
                    // and the two-way otherwise.
                    BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT -> {
                        val isFlipped = endPoint.x > startPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                        if (visibleWidth < visibleHeight) {
                            return threeWayConnector(data, 0.5f)
                                .copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                        }
                        twoWayConnector(data).copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                    }
                    // The end point is right of the start shape. Flipped: a bend 40 below the
                    // start shape from the start point, negated. Not flipped: the same line from
                    // the end point, above 1. The top moves up by visibleWidth.
                    TOP_RIGHT, RIGHT -> {
                        val isFlipped = endPoint.y < startPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleWidth
                        threeWayConnector(
                            data,
                            if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                            else (startBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                    }
                    // The end point is left of the start shape. The same modifier as the branch
                    // above, with the box top at the start point.
                    TOP_LEFT, LEFT -> {
                        val isFlipped = endPoint.y < startPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) -(startBottom - startPoint.y + 40f) / visibleHeight
                            else (startBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                    }
                    // The end point is above the start shape. First bend 40 below the start shape,
                    // negated. Second 40 right of the start shape when flipped, or 40 left of it
                    // when not, measured from the end point and above 1.
                    TOP -> {
                        val isFlipped = startPoint.x < endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = rotatedPoint.x - visibleHeight
                        val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                        fourWayConnector(
                            data,
                            -(startBottom - startPoint.y + 40f) / visibleHeight,
                            if (isFlipped) (startRight - endPoint.x + 40f) / visibleWidth + 1
                            else (endPoint.x - startLeft + 40f) / visibleWidth + 1
                        ).copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
            // Start angle 180 with no end shape: rotation 0.
            if (startAngle == 180f) {
                return when (position) {
                    // The end point is below the start shape. Flipped: a segment 40 left of the
                    // start shape, measured from the end point and above 1. Not flipped: the same
                    // line from the start point, negated.
                    BOTTOM_RIGHT, BOTTOM -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.x - startLeft + 40f) / visibleWidth + 1
                            else -(startPoint.x - startLeft + 40f) / visibleWidth
                        ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                    }
                    // The end point is above the start shape. The same modifier as the branch
                    // above, with the box above the start point and the vertical flip true.
                    TOP_RIGHT, TOP -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleHeight
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.x - startLeft + 40f) / visibleWidth + 1
                            else -(startPoint.x - startLeft + 40f) / visibleWidth
                        ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                    }
                    // The end point is right of the start shape. First bend 40 left of the start
                    // shape, negated. Second 40 above the start shape when flipped, or below it
                    // when not, from the end point and above 1.
                    RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                        fourWayConnector(
                            data,
                            -(startPoint.x - startLeft + 40f) / visibleWidth,
                            if (isFlipped) (endPoint.y - startTop + 40f) / visibleHeight + 1
                            else (startBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(rotatedPoint.x, newTop, visibleWidth, visibleHeight, false, isFlipped, 0f)
                    }
                    // The end point is left of the start shape, which faces it. The box is
                    // anchored at its right edge.
                    TOP_LEFT, BOTTOM_LEFT, LEFT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = rotatedPoint.x - visibleWidth
                        val newTop = if (isFlipped) rotatedPoint.y - visibleHeight else rotatedPoint.y
                        // Wider than tall gives the three-way at 0.5; otherwise the two-way elbow.
                        if (visibleWidth > visibleHeight) {
                            return threeWayConnector(data, 0.5f)
                                .copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                        }
                        twoWayConnector(data).copy(newLeft, newTop, visibleWidth, visibleHeight, true, isFlipped, 0f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
            // Start angle 270 with no end shape: rotation 90 with the sizes swapped.
            if (startAngle == 270f) {
                return when (position) {
                    // The end point is right of the start shape. Flipped: a bend 40 above the
                    // start shape, measured from the end point and above 1. Not flipped: the same
                    // line from the start point, negated. The top moves up by visibleWidth.
                    BOTTOM_RIGHT, RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleWidth
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.y - startTop + 40f) / visibleHeight + 1
                            else -(startPoint.y - startTop + 40f) / visibleHeight
                        ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                    }
                    // The end point is above the start shape, which faces up. Left moves back by
                    // visibleHeight and the horizontal flip is true.
                    TOP_RIGHT, TOP_LEFT, TOP -> {
                        val isFlipped = startPoint.x < endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = rotatedPoint.x - visibleHeight
                        val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                        // Narrower than tall gives the three-way at 0.5; otherwise the two-way.
                        if (visibleWidth < visibleHeight) {
                            return threeWayConnector(data, 0.5f)
                                .copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                        }
                        twoWayConnector(data).copy(newLeft, newTop, visibleHeight, visibleWidth, true, isFlipped, 90f)
                    }
                    // The end point is below the start shape. First bend 40 above the start shape,
                    // negated. Second 40 right of the start shape when flipped, or 40 left of it
                    // when not, from the end point and above 1.
                    BOTTOM -> {
                        val isFlipped = startPoint.x < endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newTop = if (isFlipped) rotatedPoint.y - visibleWidth else rotatedPoint.y
                        fourWayConnector(
                            data,
                            -(startPoint.y - startTop + 40f) / visibleHeight,
                            if (isFlipped) (startRight - endPoint.x + 40f) / visibleWidth + 1
                            else (endPoint.x - startLeft + 40f) / visibleWidth + 1
                        ).copy(rotatedPoint.x, newTop, visibleHeight, visibleWidth, false, isFlipped, 90f)
                    }
                    // The end point is left of the start shape. The same modifier as the
                    // right-side branch, with the box top at the start point.
                    BOTTOM_LEFT, LEFT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.y - startTop + 40f) / visibleHeight + 1
                            else -(startPoint.y - startTop + 40f) / visibleHeight
                        ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
        } else {
            // Neither end is glued, so there is no shape to route round.
            if (endInfo.shapeId.isEmpty()) {
                return defaultConnector(data)
            }
            // From here on only the end is glued, and the start point is classified against the
            // end shape's box.
            val startPoint = data.startPoint
            val endPoint = data.endPoint
            val endShape = map.getShapeConnectorData(endInfo.shapeId)
            val endLeft = endShape.rotatedShapeLeft
            val endTop = endShape.rotatedShapeTop
            val endWidth = endShape.rotatedShapeWidth
            val endHeight = endShape.rotatedShapeHeight
            val endRight = endLeft + endWidth
            val position = getPositionWithRespectToShape(
                startPoint,
                endShape.rotatedShapeLeft,
                endShape.rotatedShapeTop,
                endShape.rotatedShapeWidth,
                endShape.rotatedShapeHeight,
                endShape.shapeRotation
            )
            val endBottom = endHeight + endTop
            // A start point inside the end shape's box gets the default connector.
            if (position == INSIDE_OF_SHAPE) {
                return defaultConnector(data)
            }
            // An end angle other than the four handled values ends at the default connector.
            val endAngle = endShape.visibleShapeConnectorPoints[endInfo.connectorIndex][2]
            if (endAngle == 0f) {
                return when (position) {
                    // The start point is right of the end shape, which faces right. A two-way
                    // elbow in a box rotated 90, with the start point rotated by -90.
                    BOTTOM_RIGHT, TOP_RIGHT, RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        // Unlike most start-glued branches, the rotation here follows the position
                        // and the end angle, not a start angle.
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        twoWayConnector(data).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                    }
                    // The start point is above the end shape. Flipped: a segment 40 right of the
                    // end shape from the start point, negated. Not flipped: the same line from the
                    // end point, above 1.
                    TOP_LEFT, TOP -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) -(endRight - startPoint.x + 40f) / visibleWidth
                            else (endRight - endPoint.x + 40f) / visibleWidth + 1
                        ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                    }
                    // The start point is below the end shape. The same modifier as the branch
                    // above, with the box above the start point and the vertical flip true.
                    BOTTOM, BOTTOM_LEFT -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleHeight
                        threeWayConnector(
                            data,
                            if (isFlipped) -(endRight - startPoint.x + 40f) / visibleWidth
                            else (endRight - endPoint.x + 40f) / visibleWidth + 1
                        ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                    }
                    // The start point is left of the end shape: a four-way path in a 90-rotated
                    // box.
                    LEFT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleWidth
                        // First bend 40 past the end shape's bottom when flipped, or its top when
                        // not, measured from the start point and negated. Second 40 right of the
                        // end shape from the end point, above 1.
                        fourWayConnector(
                            data,
                            -((if (isFlipped) endBottom - startPoint.y else startPoint.y - endTop) + 40f) / visibleHeight,
                            (endRight - endPoint.x + 40f) / visibleWidth + 1
                        ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
            // End angle 90 with no start shape: the end shape is entered from below.
            if (endAngle == 90f) {
                return when (position) {
                    // The start point is below the end shape: a two-way elbow at rotation 0, with
                    // the box above the start point.
                    BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleHeight
                        twoWayConnector(data).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                    }
                    // The start point is right of the end shape. Flipped: a bend 40 below the end
                    // shape from the start point, negated. Not flipped: the same line from the end
                    // point, above 1.
                    TOP_RIGHT, RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) -(endBottom - startPoint.y + 40f) / visibleHeight
                            else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                    }
                    // The start point is left of the end shape. The same modifier as the branch
                    // above, with the top moved up by visibleWidth and the vertical flip true.
                    TOP_LEFT, LEFT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleWidth
                        threeWayConnector(
                            data,
                            if (isFlipped) -(endBottom - startPoint.y + 40f) / visibleHeight
                            else (endBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                    }
                    // The start point is above the end shape.
                    TOP -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        // First bend 40 right of the end shape when flipped, or 40 left of it when
                        // not, each measured from the start point and negated. Second 40 below the
                        // end shape from the end point, above 1.
                        fourWayConnector(
                            data,
                            (if (isFlipped) -(endRight - startPoint.x + 40f) else -(startPoint.x - endLeft + 40f)) / visibleWidth,
                            (endBottom - endPoint.y + 40f) / visibleHeight + 1
                        ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
            // End angle 180 with no start shape: the end shape is entered from its left.
            if (endAngle == 180f) {
                return when (position) {
                    // The start point is below the end shape. Flipped: a segment 40 left of the
                    // end shape from the end point, above 1. Not flipped: the same line from the
                    // start point, negated.
                    BOTTOM_RIGHT, BOTTOM -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleHeight
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                            else -(startPoint.x - endLeft + 40f) / visibleWidth
                        ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                    }
                    // The start point is above the end shape. The same modifier as the branch
                    // above, with the box top at the start point.
                    TOP_RIGHT, TOP -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.x - endLeft + 40f) / visibleWidth + 1
                            else -(startPoint.x - endLeft + 40f) / visibleWidth
                        ).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                    }
                    // The start point is right of the end shape. First bend 40 past the end
                    // shape's bottom when flipped, or its top when not, negated. Second 40 left of
                    // the end shape from the end point, above 1.
                    RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        fourWayConnector(
                            data,
                            -((if (isFlipped) endBottom - startPoint.y else startPoint.y - endTop) + 40f) / visibleHeight,
                            (endPoint.x - endLeft + 40f) / visibleWidth + 1
                        ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                    }
                    // The start point is left of the end shape, which faces it: a two-way elbow in
                    // a 90-rotated box.
                    TOP_LEFT, BOTTOM_LEFT, LEFT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleWidth
                        twoWayConnector(data).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
            // End angle 270 with no start shape: the end shape is entered from above.
            if (endAngle == 270f) {
                return when (position) {
                    // The start point is right of the end shape. Flipped: a bend 40 above the end
                    // shape from the end point, above 1. Not flipped: the same line from the start
                    // point, negated.
                    BOTTOM_RIGHT, RIGHT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                            else -(startPoint.y - endTop + 40f) / visibleHeight
                        ).copy(newLeft, rotatedPoint.y, visibleHeight, visibleWidth, isFlipped, false, 90f)
                    }
                    // The start point is above the end shape, which faces it: a two-way elbow at
                    // rotation 0.
                    TOP_RIGHT, TOP_LEFT, TOP -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        twoWayConnector(data).copy(newLeft, rotatedPoint.y, visibleWidth, visibleHeight, isFlipped, false, 0f)
                    }
                    // The start point is below the end shape. First bend 40 right or left of the
                    // end shape as in the end-90 top branch. Second 40 above the end shape from
                    // the end point, above 1.
                    BOTTOM -> {
                        val isFlipped = startPoint.x > endPoint.x
                        val rotatedPoint = MathUtil.getRotatedValue(-0f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleWidth else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleHeight
                        fourWayConnector(
                            data,
                            (if (isFlipped) -(endRight - startPoint.x + 40f) else -(startPoint.x - endLeft + 40f)) / visibleWidth,
                            (endPoint.y - endTop + 40f) / visibleHeight + 1
                        ).copy(newLeft, newTop, visibleWidth, visibleHeight, isFlipped, true, 0f)
                    }
                    // The start point is left of the end shape. The same modifier as the
                    // right-side branch, with the top moved up by visibleWidth.
                    BOTTOM_LEFT, LEFT -> {
                        val isFlipped = startPoint.y > endPoint.y
                        val rotatedPoint = MathUtil.getRotatedValue(-90f.toInt(), startPoint.x, startPoint.y, data.width / 2 + data.left, data.height / 2 + data.top)
                        val visibleWidth = data.visibleWidth
                        val visibleHeight = data.visibleHeight
                        val newLeft = if (isFlipped) rotatedPoint.x - visibleHeight else rotatedPoint.x
                        val newTop = rotatedPoint.y - visibleWidth
                        threeWayConnector(
                            data,
                            if (isFlipped) (endPoint.y - endTop + 40f) / visibleHeight + 1
                            else -(startPoint.y - endTop + 40f) / visibleHeight
                        ).copy(newLeft, newTop, visibleHeight, visibleWidth, isFlipped, true, 90f)
                    }
                    INSIDE_OF_SHAPE -> TODO()
                }
            }
        }
        // Reached when an angle matched none of the handled values.
        return defaultConnector(data)
    }

    // Used only as the margin for the position test. The routing above writes its 40-unit
    // clearance as literals, so changing this value does not move any bend.
    private const val LIMITING_DISTANCE_FROM_SHAPE = 40f

    // Classifies with a 40-unit margin first and falls back to the plain box. Example for box
    // 100..200 on both axes: a point at (250, 80) is right of the grown box but not above it, so
    // it is RIGHT, not TOP_RIGHT; a point at (210, 150) is inside the grown box, and the retry
    // makes it RIGHT.
    private fun getPositionWithRespectToShape(
        point: PointF,
        cropL: Float,
        cropT: Float,
        w: Float,
        h: Float,
        rotation: Float
    ): PositionWithRespectToShape {
        // Near a shape, a side found with the margin takes precedence over a corner that would be
        // found without it.
        var res = getPositionWithRespectToShape(point, cropL, cropT, w, h, rotation, LIMITING_DISTANCE_FROM_SHAPE)
        // The result is INSIDE_OF_SHAPE only when the point is inside the actual box as well.
        if(res == PositionWithRespectToShape.INSIDE_OF_SHAPE) {
            res = getPositionWithRespectToShape(point, cropL, cropT, w, h, rotation, 0f)
        }
        return res
    }

    // The rotation value is accepted but not used in the calculation.
    private fun getPositionWithRespectToShape(
        point: PointF,
        cropL: Float,
        cropT: Float,
        w: Float,
        h: Float,
        rotation: Float,
        distanceFromShape: Float
    ): PositionWithRespectToShape {
        // Corners of the box as given, so every edge is axis-aligned.
        val topL = PointF(cropL, cropT)
        val topR = PointF(cropL + w, cropT)
        val bottomR = PointF(cropL + w, cropT + h)
        val bottomL = PointF(cropL, cropT + h)
        val center = PointF(cropL + w / 2F, cropT + h / 2F)


        // With a non-zero margin each corner moves outwards on both axes. Example: left 100, top
        // 100, size 50 with margin 40 gives corners from (60, 60) to (190, 190).
        if (distanceFromShape != 0f) {
            topL.x = topL.x - distanceFromShape
            topL.y = topL.y - distanceFromShape
            topR.x = topR.x + distanceFromShape
            topR.y = topR.y - distanceFromShape
            bottomR.x = bottomR.x + distanceFromShape
            bottomR.y = bottomR.y + distanceFromShape
            bottomL.x = bottomL.x - distanceFromShape
            bottomL.y = bottomL.y + distanceFromShape
        }

        // A point is beyond an edge when it lies on the opposite side of that edge from the center.
        val left = (MathUtil.getLineFunction(center, bottomL, topL) * MathUtil.getLineFunction(point, bottomL, topL)) <= 0
        // A product of exactly zero counts as beyond, so a point on an edge line is treated as
        // outside it.
        val top = (MathUtil.getLineFunction(center, topL, topR) * MathUtil.getLineFunction(point, topL, topR)) <= 0
        val right = (MathUtil.getLineFunction(center, topR, bottomR) * MathUtil.getLineFunction(point, topR, bottomR)) <= 0
        val bottom = (MathUtil.getLineFunction(center, bottomR, bottomL) * MathUtil.getLineFunction(point, bottomR, bottomL)) <= 0

        // Corners are tested before sides, so a point beyond two adjacent edges gets the corner.
        // The order is top-left, top-right, bottom-right, bottom-left.
        if (top && left) return PositionWithRespectToShape.TOP_LEFT

        if (top && right) return PositionWithRespectToShape.TOP_RIGHT

        if (bottom && right) return PositionWithRespectToShape.BOTTOM_RIGHT

        if (bottom && left) return PositionWithRespectToShape.BOTTOM_LEFT

        // Single sides are tested only after no corner pair held.
        if (top) return PositionWithRespectToShape.TOP

        if (right) return PositionWithRespectToShape.RIGHT

        if (bottom) return PositionWithRespectToShape.BOTTOM

        if (left) return PositionWithRespectToShape.LEFT

        // Reached only when the point is on the center's side of all four edges.
        return PositionWithRespectToShape.INSIDE_OF_SHAPE
    }

    /**
     * Returns the default connector representation.
     */
    private fun defaultConnector(connectorData: ConnectorEditingData): ConnectorEditingData {
        // Same as a three-way connector with its one modifier at 0.5. Every branch that cannot
        // pick a route falls back to this.
        return threeWayConnector(connectorData, 0.5f)
    }

    /**
     * Returns connector representation for two way routing.
     */
    private fun twoWayConnector(connectorData: ConnectorEditingData): ConnectorEditingData {
        // Set in each matching branch before it is used, so it can be a val without a starting
        // value.
        val presetType: String
        // "ELBOW" is tested before "CURVED", so a preset containing both becomes an elbow. Any
        // other preset is returned unchanged, keeping its own modifier list.
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR2"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR2"
            }

            else -> return connectorData
        }
        // The two-way preset takes no bends, so the modifier list is replaced with an empty one.
        return connectorData.copy(presetType = presetType, modifiersList = ArrayList<Float>())
    }

    /**
     * Returns connector representation for three way routing.
     */
    private fun threeWayConnector(connectorData: ConnectorEditingData, defaultModifier: Float): ConnectorEditingData {
        // Builds a one-modifier list from defaultModifier and keeps data's presetType family.
        val presetType: String
        val modifiers = ArrayList<Float>()
        modifiers.add(defaultModifier)
        // The same preset test as in twoWayConnector: elbow first, then curved, else the input
        // unchanged.
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR3"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR3"
            }

            else -> return connectorData
        }
        // All other fields come from connectorData, so the geometry set by the callers' copy is
        // applied afterwards.
        return connectorData.copy(presetType = presetType, modifiersList = modifiers)
    }

    /**
     * Returns connector representation for four way routing.
     */
    private fun fourWayConnector(connectorData: ConnectorEditingData, modifier1: Float, modifier2: Float): ConnectorEditingData {
        // Builds a two-modifier list in argument order for the four-way preset.
        val presetType: String
        val modifiers = ArrayList<Float>()
        modifiers.add(modifier1)
        modifiers.add(modifier2)
        // The same preset test and fallback as the other builders.
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR4"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR4"
            }

            else -> return connectorData
        }
        // Only presetType and modifiersList change here.
        return connectorData.copy(presetType = presetType, modifiersList = modifiers)
    }

    /**
     * Returns connector representation for five way routing.
     */
    private fun fiveWayConnector(connectorData: ConnectorEditingData, modifier1: Float, modifier2: Float, modifier3: Float): ConnectorEditingData {
        // Builds a three-modifier list in argument order for the five-way preset.
        val presetType: String
        val modifiers = ArrayList<Float>()
        modifiers.add(modifier1)
        modifiers.add(modifier2)
        modifiers.add(modifier3)
        // The same preset test and fallback as the other builders.
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR5"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR5"
            }

            else -> return connectorData
        }
        // Only presetType and modifiersList change here.
        return connectorData.copy(presetType = presetType, modifiersList = modifiers)
    }

    /**
     * Returns the inverted connector: the modifiers are reversed and mirrored (1 - value), the presetType is kept.
     * With an even number of modifiers the rotation toggles between 0 and 90 degrees, swapping width/height and
     * the flips; otherwise both flips are toggled.
     */
    private fun getInverseConnectorEditingData(connectorData: ConnectorEditingData): ConnectorEditingData {
        // An even count includes zero, so a two-way result from the swapped routing takes this
        // rotating path.
        return if (connectorData.modifiersList.size % 2 == 0) {
            val rotation: Float
            val isFlipH: Boolean
            val isFlipV: Boolean
            // Only exact 0 and 90 are handled. Any other rotation throws, and the throw reaches
            // the catch in getReRoutedConnector, which returns that call's input.
            when (connectorData.rotation) {
                0f -> {
                    rotation = 90f
                    isFlipH = !connectorData.flipV
                    isFlipV = connectorData.flipH
                }

                90f -> {
                    rotation = 0f
                    isFlipH = connectorData.flipV
                    isFlipV = !connectorData.flipH
                }

                else -> throw Exception("Inverse not handled for rotation: ${connectorData.rotation}")
            }
            // The size is swapped to match the changed rotation.
            val width = connectorData.height
            val height = connectorData.width
            // The end point is turned by the new rotation about the centre of the box as it was
            // before the swap.
            val rotatedEndPoint = MathUtil.getRotatedValue(
                    -rotation.toInt(), connectorData.endPoint.x, connectorData.endPoint.y,
                    connectorData.width / 2 + connectorData.left, connectorData.height / 2 + connectorData.top
            )
            // The box is anchored at the rotated end point, moved back by the new width or height
            // when the matching flip is set.
            val endValueX = if (isFlipH) rotatedEndPoint.x - width else rotatedEndPoint.x
            val endValueY = if (isFlipV) rotatedEndPoint.y - height else rotatedEndPoint.y
            val modifiers = ArrayList<Float>()
            // Each value is mirrored and put at the front, which both mirrors and reverses the
            // list. Example: [0.2, 0.7] gives [0.8] after the first step and [0.3, 0.8] after the
            // second.
            connectorData.modifiersList.forEach {
                modifiers.add(0, 1 - it)
            }
            connectorData.copy(rotation = rotation, flipH = isFlipH, flipV = isFlipV, width = width, height = height, left = endValueX, top = endValueY, modifiersList = modifiers)
        } else {
            // Odd counts keep rotation, size and position, and only reverse and mirror the
            // modifiers while both flips toggle.
            val modifiers = ArrayList<Float>()
            connectorData.modifiersList.forEach {
                modifiers.add(0, 1 - it)
            }
            // Applying this branch twice gives back the same flips and modifiers.
            connectorData.copy(flipV = !connectorData.flipV, flipH = !connectorData.flipH, modifiersList = modifiers)
        }
    }

    /**
     * Returns the re route connector editing data
     */
    fun getReRoutedConnector(connectorEditingData: ConnectorEditingData, connectorPointsMap: ConnectorPointsMap, startConnectedConnectorInfo: ConnectedConnectorInfo,
                             endConnectedConnectorInfo: ConnectedConnectorInfo): ConnectorEditingData {
        // Any Exception from the calculation, including the one thrown by
        // getInverseConnectorEditingData, is caught here.
        return try {
            calculateRoutedConnector(connectorEditingData, connectorPointsMap, startConnectedConnectorInfo, endConnectedConnectorInfo)
        } catch (e: Exception) {
            e.toString()
            // On failure the stack trace is printed.
            e.printStackTrace()
            // The caller gets back the very data it passed in, unchanged.
            connectorEditingData
        }
    }
}

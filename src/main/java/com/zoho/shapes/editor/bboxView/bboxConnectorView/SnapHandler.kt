/*
 * Snaps a dragged connector end to a shape's connector point. snapPosition asks
 * getDistanceFromShape how far the screen point is from each shape in connectorPointsMap, and
 * picks the closest shape within snapVolume. It then uses getNearestConnectorPointPair to find
 * that shape's visible connector point nearest the drag point, and snaps to it only if that point
 * is also within snapVolume. Shape bounds are turned into screen coordinates with the zoom scale
 * and the editor container location, but connector points are container-relative. So the drag
 * point is shifted into container space for comparison, and the result is shifted back.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.graphics.PointF

import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ZoomCoordinateHelper.zoomToCoordinate
import com.zoho.shapes.util.MathUtil

import kotlin.Pair

import kotlin.math.abs

class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView, private val connectorPointsMap: ConnectorPointsMap,
    private val snapVolume: Float
) {

    /**
     * These allowances start at zero and go back to zero in resetAllowances.
     */
    private var hResizeAllowance = 0F
    private var vResizeAllowance = 0F

    private var initialWidth = 0F
    private var initialHeight = 0F

    // Returns the distance between the given point and the nearest edge of the shape's bounds,
    // or Float.MAX_VALUE when the point lies outside the bounds grown by snapVolume.
    private fun getDistanceFromShape(data: ConnectorPointsMap.ShapeConnectorData, point: PointF): Float {
        // location[0] and location[1] are the container's x and y offsets. Each shape coordinate
        // becomes zoom * value + offset, so with zoom 2, shapeLeft 50 and a container x of 100,
        // the left edge sits at 200 on screen before the snapVolume margin is applied.
        val location = iTalkToZoomView.getEditorContainerLocation()
        // The corners run clockwise: startPoint is top-left, endpoint top-right, endPoint1
        // bottom-right and endPoint2 bottom-left. Each is pushed outward by snapVolume, which
        // grows the box on every side.
        val startPoint = PointF(
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeLeft, location[0].toFloat()
            ) - snapVolume,
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)", data.shapeTop, location[1].toFloat()
            ) - snapVolume
        )
        val endpoint = PointF(
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeLeft + data.shapeWidth,
                location[0].toFloat()
            ) + snapVolume,
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)", data.shapeTop, location[1].toFloat()
            ) - snapVolume
        )
        val endPoint1 = PointF(
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeLeft + data.shapeWidth,
                location[0].toFloat()
            ) + snapVolume,
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)", data.shapeTop + data.shapeHeight,
                location[1].toFloat()
            ) + snapVolume
        )
        val endPoint2 = PointF(
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeLeft, location[0].toFloat()
            ) - snapVolume,
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeTop + data.shapeHeight, location[1].toFloat()
            ) + snapVolume
        )
        // The centre always lies inside the box, so its sign for each edge line serves as the
        // reference for the inside of that edge.
        val centralPoint = PointF(
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeLeft + data.shapeWidth / 2,
                location[0].toFloat()
            ),
            zoomToCoordinate(
                iTalkToZoomView,
                "getZoomScale(...)",
                data.shapeTop + data.shapeHeight / 2,
                location[1].toFloat()
            )
        )


        //point lies outside the top edge
        if (MathUtil.getLineFunction(centralPoint, startPoint, endpoint) *
            MathUtil.getLineFunction(point, startPoint, endpoint) < 0
        ) {
            // A negative product means the centre and the point gave opposite signs for this edge,
            // so the point is beyond the grown box. Float.MAX_VALUE can never win the strict
            // comparison in snapPosition, so this shape is ruled out.
            return Float.MAX_VALUE
        }
        //point lies outside the right edge
        else if (MathUtil.getLineFunction(centralPoint, endpoint, endPoint1) *
            MathUtil.getLineFunction(point, endpoint, endPoint1) < 0
        ) {
            return Float.MAX_VALUE
        }
        //point lies outside the bottom edge
        else if (MathUtil.getLineFunction(centralPoint, endPoint1, endPoint2) *
            MathUtil.getLineFunction(point, endPoint1, endPoint2) < 0
        ) {
            return Float.MAX_VALUE
        }
        //point lies outside the left edge
        else if (MathUtil.getLineFunction(centralPoint, endPoint2, startPoint) *
            MathUtil.getLineFunction(point, endPoint2, startPoint) < 0
        ) {
            return Float.MAX_VALUE
        }

        // shrink back to the shape's own bounds
        startPoint.x += snapVolume
        // These eight steps undo each corner's margin exactly, so the distances below are measured
        // to the shape's true edges.
        startPoint.y += snapVolume
        endpoint.x -= snapVolume
        endpoint.y += snapVolume
        endPoint1.x -= snapVolume
        endPoint1.y -= snapVolume
        endPoint2.x += snapVolume
        endPoint2.y -= snapVolume

        val distance: Array<Float?> =
            arrayOfNulls<Float>(4) // top, right, bottom, left edge distances
        // A point inside the shape also gets its distance to the nearest edge. A point deep inside
        // a large shape can therefore be farther than snapVolume and will not snap to it.
        distance[0] = abs(
            MathUtil.shortestDistanceToLineSegment(
                point,
                startPoint,
                endpoint
            )
        )
        distance[1] =
            abs(MathUtil.shortestDistanceToLineSegment(point, endpoint, endPoint1))
        distance[2] =
            abs(MathUtil.shortestDistanceToLineSegment(point, endPoint1, endPoint2))
        distance[3] =
            abs(MathUtil.shortestDistanceToLineSegment(point, endPoint2, startPoint))

        // All four entries are always filled, so filterNotNull drops nothing and min never sees an
        // empty list.
        return distance.filterNotNull().min()
    }


    /**
     * Scans the list once and keeps the strictly smaller distance, so on a tie the earlier point
     * wins. An empty list yields Float.MAX_VALUE paired with a point at (0, 0).
     */
    private fun getNearestConnectorPointPair(
        connectionsList: List<PointF>,
        currentPoint: PointF
    ): Pair<Float, PointF> {
        val nearestConnectorPoint = PointF()
        var shortestDis = Float.MAX_VALUE
        for (i in connectionsList.indices) {
            val tDis =
                MathUtil.distanceBetweenPoints(connectionsList[i], currentPoint)
            if (tDis < shortestDis) {
                // set copies the coordinates, so the returned point does not alias the list
                // element.
                nearestConnectorPoint.set(connectionsList[i])
                shortestDis = tDis
            }
        }
        return Pair(shortestDis, nearestConnectorPoint)
    }


    internal fun resetAllowances() {
        hResizeAllowance = 0F
        vResizeAllowance = 0F
    }


    fun setInitialWidthAndHeight(width: Float, height: Float) {
        initialWidth = width
        initialHeight = height
    }


    /**
     * Returns the candidate connector points, which are empty when no shape is within reach,
     * paired with the position to use: either the snapped point or the unchanged x and y.
     */
    internal fun snapPosition(x: Float, y: Float): Pair<List<PointF>, Pair<Float, Float>> {
        val snappedPosition: Pair<Float, Float>
        val nearestConnectionPoints: ArrayList<PointF> = ArrayList()
        val currentPoint = PointF(x, y)
        var minDis = Float.MAX_VALUE
        var nearestShapeId = ""

        for ((key, value) in connectorPointsMap.entries) {
            val tDis = getDistanceFromShape(value, currentPoint)
            // The comparison is strict, so when two shapes are equally close the one met first in
            // iteration keeps the choice.
            if (tDis < minDis) {
                minDis = tDis
                nearestShapeId = key
            }
        }

        // The same threshold applies at two stages. A shape's edge must be within snapVolume
        // before its points are offered, and a point must also be within snapVolume before the
        // position snaps to it.
        if (minDis < snapVolume) {
            // minDis can only drop below snapVolume after the loop has assigned nearestShapeId
            // from a key of this map.
            val data: ConnectorPointsMap.ShapeConnectorData = connectorPointsMap.get(nearestShapeId)!!
            for (visiblepoint in data.visibleShapeConnectorPoints) {
                // Each visible point is read as an x, y pair in container coordinates.
                nearestConnectionPoints.add(PointF(visiblepoint[0].toFloat(), visiblepoint[1].toFloat()))
            }
        }

        if (!nearestConnectionPoints.isEmpty()) {
            val containerLocation = iTalkToZoomView.getEditorContainerLocation()
            // For example, take x = 500 with the container at x 100: the drag point is compared at
            // 400. A connector at 395 lies 5 away, so with snapVolume 10 the returned x becomes
            // 395 + 100 = 495.
            val shortestDisWithPoint = getNearestConnectorPointPair(
                nearestConnectionPoints,
                PointF(x - containerLocation[0], y - containerLocation[1])
            )
            if (shortestDisWithPoint.first < snapVolume) {
                val location = iTalkToZoomView.getEditorContainerLocation()
                snappedPosition = Pair(
                    shortestDisWithPoint.second.x + location[0],
                    shortestDisWithPoint.second.y + location[1]
                )
                return Pair(nearestConnectionPoints, snappedPosition)
            }
        }
        // This is reached when no shape or no connector point is close enough. The returned
        // connector list may still hold the nearby shape's points.
        snappedPosition = Pair(x, y)
        return Pair(nearestConnectionPoints, snappedPosition)
    }
}

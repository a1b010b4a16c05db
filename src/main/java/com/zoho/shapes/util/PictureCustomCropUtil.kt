/*
 * Turns a freehand outline drawn over a picture on screen into crop data and into a
 * custom-geometry path. getPointsList maps each screen point into the picture's own unzoomed,
 * unrotated, flip-adjusted space and keeps it inside the picture. It then shifts the set so its
 * bounding box starts at zero and works out where that box sits in the picture, using
 * getRotatedPoint, getFlippedPoint, getWidthAndHeightOfPoints and a pivot correction.
 * getCustomFromPointsList turns a point list into a single move-then-line path with its width and
 * height, scaled by a caller-given factor. The object keeps no state, and each point it returns is
 * a new PointF.
 */
package com.zoho.shapes.util

import android.graphics.PointF
import com.zoho.shapes.CustomGeometryProtos
import com.zoho.shapes.PathObjectProtos
import com.zoho.shapes.PointProtos
import com.zoho.shapes.editor.renderer.PictureViewType
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object PictureCustomCropUtil {

    /**
     * Running bounds of a point set, filled in by comparing each point in turn against the current
     * four values.
     */
    data class PointsMinMaxDetails(var minX: Float = Float.MAX_VALUE, var maxX: Float = Float.MIN_VALUE, var minY: Float = Float.MAX_VALUE, var maxY: Float = Float.MIN_VALUE) {

        /**
         * Copies the four bounds so getPointsList can adjust one box for flips while the original
         * still serves as the offset of the normalized points.
         */
        constructor(copy: PointsMinMaxDetails) : this(
            copy.minX,
            copy.maxX,
            copy.minY,
            copy.maxY
        )
    }

    // Shifts the min point to compensate for rotating around the points' centre instead of the picture's centre.
    private fun getActualMinMaxDueToChangeInPivot(position: PictureViewType.FakePicturePosition, details: PointsMinMaxDetails): PointF {
        val percent = 0.5f
        val minPoint = PointF(details.minX, details.minY)
        val width = position.width * percent
        val height = position.height * percent
        // The original pivot is the picture's centre in its own space, where its top-left is
        // (0,0).
        val pivotPoint = PointF(width, height)
        val centerX = (details.maxX - details.minX) * percent + details.minX
        val centerY = (details.maxY - details.minY) * percent + details.minY
        // With rotAngle 180, a 40 by 30 picture and a box from (0,0) to (10,10), turning (0,0)
        // about (20,15) gives (40,30) and about (5,5) gives (10,10), so the result is (30,20).
        // With rotAngle 0 both rotations match and the min comes back unchanged.
        val rotatedMinPointToOriginalPivotPoint = getRotatedPoint(minPoint, position.rotAngle, pivotPoint)
        val rotatedMinPointToChangedPivotPoint = getRotatedPoint(minPoint, position.rotAngle, PointF(centerX, centerY))
        val rotatedActualMinX = details.minX + (rotatedMinPointToOriginalPivotPoint.x - rotatedMinPointToChangedPivotPoint.x)
        val rotatedActualMinY = details.minY + (rotatedMinPointToOriginalPivotPoint.y - rotatedMinPointToChangedPivotPoint.y)
        return PointF(rotatedActualMinX, rotatedActualMinY)
    }

    /**
     * Points are in the same screen space as editorContainerLocation, and zoomLevelF must be
     * non-zero because every point is divided by it. The result holds the normalized points, the
     * box min in flipped space, and the box min in unflipped space corrected for the pivot.
     */
    fun getPointsList(fakePictProps: PictureViewType.FakePicturePosition, points: List<PointF>, zoomLevelF: Float, editorContainerLocation: PointF): PictureViewType.CustomDrawnData {
        val outVal = PointsMinMaxDetails()
        // scalePivot is the picture's top-left on screen and pivotScale is its centre. Example:
        // container at (100,50), left 10, top 20, zoom 2 and size 40 by 30 give (120,90) and
        // (160,120), and the screen box reaches (200,150).
        val scalePivot = PointF(editorContainerLocation.x + (fakePictProps.left * zoomLevelF), editorContainerLocation.y + (fakePictProps.top * zoomLevelF))
        val pivotScale = PointF(scalePivot.x + (fakePictProps.width * zoomLevelF / 2f),
                                scalePivot.y + (fakePictProps.height * zoomLevelF / 2f))
        val minX = scalePivot.x
        val minY = scalePivot.y
        val maxX = scalePivot.x + (fakePictProps.width * zoomLevelF)
        val maxY = scalePivot.y + (fakePictProps.height * zoomLevelF)
        val traversalPoints = mutableListOf<PointF>()
        points.apply {
            forEach { point ->
                val rotPoint = getRotatedPoint(PointF(point.x, point.y), roundAngleToDefaultRange(-fakePictProps.rotAngle.toFloat()), pivotScale)
                // Clamping snaps points drawn outside the picture onto its edge; in the example
                // above with no rotation, (210,100) becomes (200,100).
                if (rotPoint.x < minX) {
                    rotPoint.x = minX
                } else if (rotPoint.x > maxX) {
                    rotPoint.x = maxX
                }
                if (rotPoint.y < minY) {
                    rotPoint.y = minY
                } else if (rotPoint.y > maxY) {
                    rotPoint.y = maxY
                }
                // Moving to the top-left and dividing by the zoom gives picture units: (200,100)
                // becomes (80,10) and then (40,5).
                rotPoint.x = (rotPoint.x - scalePivot.x)
                rotPoint.y = (rotPoint.y - scalePivot.y)
                rotPoint.x = (rotPoint.x / zoomLevelF)
                rotPoint.y = (rotPoint.y / zoomLevelF)
                // The flip mirrors within the picture's own width and height, so a clamped point
                // stays inside the picture after flipping.
                val flippedPoint = getFlippedPoint(rotPoint, fakePictProps.flipH, fakePictProps.flipV, fakePictProps.width.toFloat(), fakePictProps.height.toFloat())
                // Each point is checked against both min and max, so a single point sets all
                // four bounds.
                if ((flippedPoint.x) < outVal.minX) {
                    outVal.minX = (flippedPoint.x)
                }
                if ((flippedPoint.x) > outVal.maxX) {
                    outVal.maxX = (flippedPoint.x)
                }
                if ((flippedPoint.y) < outVal.minY) {
                    outVal.minY = (flippedPoint.y)
                }
                if ((flippedPoint.y) > outVal.maxY) {
                    outVal.maxY = (flippedPoint.y)
                }
                traversalPoints.add(flippedPoint)
            }
        }
        // Shifting by the box min puts the smallest x and the smallest y of the returned points at
        // zero.
        val normalizedList = getNormalizedPoints(traversalPoints, outVal)
        val actualPictureSize = PointsMinMaxDetails(outVal)
        val actualPictureSize1: PointF = getWidthAndHeightOfPoints(normalizedList)
        // The points were flipped, so outVal is a box in flipped space, and this mirrors it back.
        // Example: width 40 with a box x from 5 to 15 gives 25 to 35.
        if (fakePictProps.flipH) {
            actualPictureSize.minX = (fakePictProps.width - actualPictureSize1.x - (actualPictureSize.minX))
            actualPictureSize.maxX = (actualPictureSize.minX + actualPictureSize1.x)
        }
        if (fakePictProps.flipV) {
            actualPictureSize.minY = (fakePictProps.height - actualPictureSize1.y - (actualPictureSize.minY))
            actualPictureSize.maxY = (actualPictureSize.minY + actualPictureSize1.y)
        }
        val actualMinMaxVal = getActualMinMaxDueToChangeInPivot(fakePictProps, actualPictureSize)
        return PictureViewType.CustomDrawnData(normalizedList, outVal.minX, outVal.minY, actualMinMaxVal.x, actualMinMaxVal.y)
    }

    /**
     * Brings an angle into [0,360): 725 gives 5, and -360 gives -0 plus 360, which is 360, and
     * then 0 on a second pass through the upper case.
     */
    private fun roundAngleToDefaultRange(angle: Float): Float {
        val minAngle = 0f
        val maxAngle = 360f
        if (angle >= minAngle && angle < maxAngle) {
            return angle
        } else if (angle >= maxAngle) {
            return roundAngleToDefaultRange(angle % maxAngle)
        }
        return roundAngleToDefaultRange((angle % maxAngle) + maxAngle)
    }

    private fun getNormalizedPoints(list: List<PointF>, outVal: PointsMinMaxDetails): ArrayList<PointF> {
        val normalizedList: ArrayList<PointF> = ArrayList()
        list.forEach {
            val point = PointF(it.x - outVal.minX, it.y - outVal.minY)
            normalizedList.add(point)
        }
        return normalizedList
    }

    /**
     * The list must hold at least one point because the first one is read directly. Each point is
     * scaled by pixelToEmuFactor; the first becomes the M entry and each later one becomes an L
     * entry, in list order.
     */
    fun getCustomFromPointsList(pointsList: List<PointF>, pixelToEmuFactor: Float): CustomGeometryProtos.CustomGeometry {
        val customGeometry = CustomGeometryProtos.CustomGeometry.newBuilder()
        val pathBuilder = CustomGeometryProtos.CustomGeometry.Path.newBuilder()
        val pathObject = PathObjectProtos.PathObject.newBuilder()
        pathObject.type = PathObjectProtos.PathObject.PathType.M
        pathObject.m = PointProtos.Point.newBuilder().setX(pointsList[0].x * pixelToEmuFactor).setY(pointsList[0].y * pixelToEmuFactor).build()
        pathBuilder.addPath(pathObject)
        // The bounds start at the first point. With one point the width and height are zero.
        var myMinX = pointsList[0].x
        var myMaxX = pointsList[0].x
        var myMinY = pointsList[0].y
        var myMaxY = pointsList[0].y
        for (i in 1..pointsList.lastIndex) {
            val pathObject1 = PathObjectProtos.PathObject.newBuilder()
            pathObject1.type = PathObjectProtos.PathObject.PathType.L
            pathObject1.l = PointProtos.Point.newBuilder().setX(pointsList[i].x * pixelToEmuFactor).setY(pointsList[i].y * pixelToEmuFactor).build()
            pathBuilder.addPath(pathObject1)
            if (pointsList[i].x < myMinX) {
                myMinX = pointsList[i].x
            }
            if (pointsList[i].x > myMaxX) {
                myMaxX = pointsList[i].x
            }
            if (pointsList[i].y < myMinY) {
                myMinY = pointsList[i].y
            }
            if (pointsList[i].y > myMaxY) {
                myMaxY = pointsList[i].y
            }
        }
        // Width and height come from the bounds of all the points, scaled to the same units as the
        // path points.
        pathBuilder.width = abs(myMaxX - myMinX) * pixelToEmuFactor
        pathBuilder.height = abs(myMaxY - myMinY) * pixelToEmuFactor
        customGeometry.addPathList(pathBuilder)
        return customGeometry.build()
    }

    /**
     * Returns the span of the box around the points. getPointsList calls it on points already
     * shifted to start at zero.
     */
    fun getWidthAndHeightOfPoints(normalizedPoints: List<PointF>): PointF {
        val outVal = PointsMinMaxDetails()
        normalizedPoints.forEach {
            if (it.x < outVal.minX) {
                outVal.minX = it.x
            }
            if (it.x > outVal.maxX) {
                outVal.maxX = it.x
            }
            if (it.y < outVal.minY) {
                outVal.minY = it.y
            }
            if (it.y > outVal.maxY) {
                outVal.maxY = it.y
            }
        }
        return PointF(outVal.maxX - outVal.minX, outVal.maxY - outVal.minY)
    }

    /**
     * Moves the point so the pivot is the origin, applies the standard rotation by degree, then
     * moves it back. Example: (1,0) turned 90 about (0,0) gives about (0,1), since cos 90 in
     * floating point is near but not exactly zero.
     */
    fun getRotatedPoint(pointToBeRotated: PointF, degree: Float, pivotPoint: PointF): PointF {
        val point = PointF(pointToBeRotated.x - pivotPoint.x, pointToBeRotated.y - pivotPoint.y)
        val angle = Math.toRadians(degree.toDouble())
        val centerX = (point.x * cos(angle)) - (point.y * sin(angle))
        val centerY = (point.x * sin(angle)) + (point.y * cos(angle))
        val rotatedPoint = PointF(centerX.toFloat(), centerY.toFloat())
        rotatedPoint.x = (rotatedPoint.x + pivotPoint.x)
        rotatedPoint.y = (rotatedPoint.y + pivotPoint.y)
        return rotatedPoint
    }

    /**
     * Mirrors within a width by height box: with width 40, x 5 becomes 35. The input point is left
     * unchanged.
     */
    fun getFlippedPoint(point: PointF, flipH: Boolean, flipV: Boolean, width: Float, height: Float): PointF {
        return PointF(if (flipH) (width - point.x) else point.x, if (flipV) (height - point.y) else point.y)

    }

}

package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.BBoxView.ShapeTouchMode
import com.zoho.shapes.util.MathUtil
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Rotation and the SR box fields (offsets, totalWidthSR, totalHeightSR) are held as state. The
 * handle helpers below read them rather than taking them as arguments, so these fields must be set
 * before those helpers are called.
 */
class SnapHandler {
    private val radiusDisp: Float


    private var totalWidthSR = 0f
    private var totalHeightSR = 0f
    private var rotation = 0f
    private var angularAllowance = 0f
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f

    // Snaps the rotation to the nearest right angle within 4 degrees and keeps the remainder in angularAllowance.
    private fun getOffsetRotationValue(rotation: Float): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        var snapAngle = 0.0F
        var value: Boolean
        // Each window is inclusive and spans 4 degrees either side of the right angle, except at 0
        // and 360, which only take the side inside 0 to 360.
        if (0.0F <= rotation && rotation <= 4.0F) {
            snapAngle = 0.0F
            // angularAllowance is the signed distance from the snap angle. For example, 88 snaps
            // to 90 with -2, and 357 snaps to 360 with -3.
            angularAllowance = (rotation - snapAngle)
            value = true
        }
        else if (86.0F <= rotation && rotation <= 94.0F) {
            snapAngle = 90.0F
            angularAllowance = (rotation - snapAngle)
            value = true

        }
        else if (176.0F <= rotation && rotation <= 184.0F) {
            snapAngle = 180.0F
            angularAllowance = (rotation - snapAngle)
            value = true

        }
        else if (266.0F <= rotation && rotation <= 274.0F) {
            snapAngle = 270.0F
            angularAllowance = (rotation - snapAngle)
            value = true

        }
        else if (356.0F <= rotation && rotation <= 360.0F) {
            snapAngle = 360.0F
            angularAllowance = (rotation - snapAngle)
            value = true
        }
        else {
            // Outside every window the allowance is reset to 0 so that no remainder from an
            // earlier call is left behind.
            angularAllowance = 0.0F
            value = false
        }
        val newTotalWidth = ArrayList<Pair<Float ,Pair<Float, Float>>>()
        val newTotalHeight = ArrayList<Pair<Float, Pair<Float, Float>>>()
        if (value){
            val rotationInRads = Math.toRadians(snapAngle.toDouble())
            val cosRotRadsX = abs(cos(rotationInRads))
            val cosRotRadsY = abs(sin(rotationInRads))
            val sinRotRadsX = abs(cos(rotationInRads))
            val sinRotRadsY = abs(sin(rotationInRads))
        }


        return Pair(newTotalWidth, newTotalHeight)
    }

    /**
     * Converts a handle picked on screen into the handle it corresponds to on the unrotated box,
     * according to which quarter turn the rotation falls in.
     */
    private fun getRotatedBboxTouchMode(
        rotation: Float,
        bBoxTouchMode: BBoxView.BBoxTouchMode?
    ): BBoxView.BBoxTouchMode? {
        var value1: BBoxTouchMode? = BBoxTouchMode.NONE



        var rotated = false
        // The bounds are inclusive and the ranges are checked on a Float, so a value such as 134.5
        // or 224.5 matches no branch and keeps the handle unchanged, the same as 0 to 44 and 315
        // and above.
        if (45.0F <= rotation && rotation <= 134.0F) {
            rotated = true

            // The else branch only evaluates NONE and assigns nothing. A null or unlisted handle
            // inside a rotated range is still returned as NONE because value1 starts as NONE.
            when(bBoxTouchMode){
                // At about a quarter turn each handle maps to the neighbour one step round the
                // box, so TOP_RIGHT is reported as TOP_LEFT.
                BBoxTouchMode.TOP_LEFT -> value1 = BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_RIGHT -> value1 = BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> value1 = BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.BOTTOM_RIGHT -> value1 = BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> value1 = BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> value1 = BBoxTouchMode.BOTTOM_MIDDLE
                else -> BBoxTouchMode.NONE
            }
        }

        else if (135.0F <= rotation && rotation <= 224.0F) {
            rotated = true

            when(bBoxTouchMode){
                // At about a half turn every handle maps to its opposite.
                BBoxTouchMode.TOP_LEFT -> value1 = BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.TOP_RIGHT -> value1 = BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> value1 = BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.BOTTOM_RIGHT -> value1 = BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.TOP_MIDDLE -> value1 = BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.MIDDLE_RIGHT -> value1 = BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> value1 = BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.MIDDLE_LEFT -> value1 = BBoxTouchMode.MIDDLE_RIGHT
                else -> BBoxTouchMode.NONE
            }

        } else if (225.0F <= rotation && rotation <= 314.0F) {
            rotated = true

            when(bBoxTouchMode){
                // At about three quarter turns the mapping runs the other way round the box from
                // the 45 to 134 case.
                BBoxTouchMode.TOP_LEFT -> value1 = BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_RIGHT -> value1 = BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.BOTTOM_LEFT -> value1 = BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_RIGHT -> value1 = BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.MIDDLE_RIGHT -> value1 = BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.BOTTOM_MIDDLE -> value1 = BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.MIDDLE_LEFT -> value1 = BBoxTouchMode.TOP_MIDDLE
                else -> BBoxTouchMode.NONE
            }
        }
        // Outside the three ranges the input is returned as given, including null.
        if (!rotated){
            value1 = bBoxTouchMode

        }
        return value1
    }

    // Offset of the given point from the rotated position of the touched bbox handle.
    private fun getRotatedPosSR(bBoxTouchMode: BBoxView.BBoxTouchMode, pointF: PointF): PointF {
        val anchorPoint = PointF(pointF.x, pointF.y)
        val rotationRounded = Math.round(rotation)
        when(bBoxTouchMode){
            BBoxTouchMode.TOP_LEFT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y

            }
            BBoxTouchMode.TOP_RIGHT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y


            }
            BBoxTouchMode.BOTTOM_LEFT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.BOTTOM_RIGHT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y


                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.TOP_MIDDLE -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.MIDDLE_RIGHT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + (totalHeightSR) / 2,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.BOTTOM_MIDDLE -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR),
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            BBoxTouchMode.MIDDLE_LEFT -> {
                anchorPoint.x = pointF.x
                anchorPoint.y = pointF.y
                val rotatedPoint = MathUtil.getRotatedValue(
                    rotationRounded,
                    xOffsetSR,
                    yOffsetSR + (totalHeightSR) / 2,
                    xOffsetSR + (totalWidthSR) / 2,
                    yOffsetSR + (totalHeightSR) / 2
                )
                anchorPoint.x = rotatedPoint.x
                anchorPoint.y = rotatedPoint.y
            }
            else -> {}
        }

        // Worked example at rotation 0 with offsets 0, width 100 and height 50: BOTTOM_RIGHT
        // anchors at (100, 50), so a point at (110, 55) gives (10, 5).
        val mdx = pointF.x - anchorPoint.x
        val mdy = pointF.y - anchorPoint.y

        return PointF(mdx, mdy)

    }

    /**
     * Chooses which extreme point of the rotated shape a handle drag should follow, based on the
     * current rotation field.
     */
    private fun getShapeTouchMode(bBoxTouchMode: BBoxView.BBoxTouchMode?): BBoxView.ShapeTouchMode? {
        // Exact right angles (0, 90, 180, 270, 360) and values strictly between them and the
        // nearest bound, such as 0.5 or 89.5, match no branch and give null. Inside a branch a
        // handle that is not one of the eight also gives null.
        return if (rotation >= 1 && rotation <= 89) {
            when(bBoxTouchMode){
                // Each corner handle maps to an extreme edge of the shape, and each middle handle
                // maps to an extreme corner. The assignment shifts by one position in each
                // successive quarter turn.
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.TOP_LEFT_MOST
                else -> null
            }
        } else if (rotation >= 91 && rotation <= 179) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.TOP_RIGHT_MOST
                else -> null
            }
        } else if (rotation >= 181 && rotation <= 269) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                else -> null
            }
        } else if (rotation >= 271 && rotation <= 359) {
            when(bBoxTouchMode){
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.BOTTOM_LEFT_MOST
                else -> null
            }
        } else {
            null
        }
    }
    private fun getVSnappedPoints(newTotalHeight: ArrayList<Pair<Float ,Pair<Float, Float>>>): ArrayList<Pair<PointF, PointF>> {
        val verticalSnappedPoints = ArrayList<Pair<PointF, PointF>>()
        for (i in newTotalHeight){
            // first is the line's x, and second holds its start and end y. Both ends are pushed
            // out by 1.5 × radiusDisp. With radiusDisp 4, a segment from y 10 to 50 is drawn from
            // 4 to 56.
            val verticalSnappedPointStart = PointF(i.first, i.second.first - (radiusDisp * 1.5f))
            val verticalSnappedPointEnd = PointF(i.first, i.second.second + (radiusDisp * 1.5f))
            verticalSnappedPoints.add(Pair(verticalSnappedPointStart, verticalSnappedPointEnd))
        }
        return verticalSnappedPoints
    }
    /**
     * Returns the product of slope and x2.
     */
    private fun getXVal(slope: Float, x2: Float): Float {
        return (slope * x2)
    }
    /**
     * Divides slope by y, so a y of 0 gives infinity or NaN under Float arithmetic.
     */
    private fun getYVal(slope: Float, y: Float): Float {
        return (slope / y)
    }

}

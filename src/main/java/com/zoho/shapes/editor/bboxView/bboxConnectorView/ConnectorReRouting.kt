package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.graphics.PointF
import com.zoho.shapes.util.MathUtil

// Works out where a point lies relative to a shape's bounding box, and which side or corner of
// the shape it falls beyond.
internal object ConnectorReRouting {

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
     * Margin added around the box for the first test, in the same units as the crop values.
     */
    private const val LIMITING_DISTANCE_FROM_SHAPE = 40f

    private fun getPositionWithRespectToShape(
        point: PointF,
        cropL: Float,
        cropT: Float,
        w: Float,
        h: Float,
        rotation: Float
    ): PositionWithRespectToShape {
        // First tests against the box grown by 40 on every side, so a point within 40 of an edge
        // still counts as inside; only then is the exact box used to say which side it lies
        // beyond.
        var res = getPositionWithRespectToShape(point, cropL, cropT, w, h, rotation, LIMITING_DISTANCE_FROM_SHAPE)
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
        val topL = PointF(cropL, cropT)
        val topR = PointF(cropL + w, cropT)
        val bottomR = PointF(cropL + w, cropT + h)
        val bottomL = PointF(cropL, cropT + h)
        val center = PointF(cropL + w / 2F, cropT + h / 2F)


        // With a margin of 40, the box 0,0 to 100,50 grows to -40,-40 to 140,90.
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
        val top = (MathUtil.getLineFunction(center, topL, topR) * MathUtil.getLineFunction(point, topL, topR)) <= 0
        val right = (MathUtil.getLineFunction(center, topR, bottomR) * MathUtil.getLineFunction(point, topR, bottomR)) <= 0
        val bottom = (MathUtil.getLineFunction(center, bottomR, bottomL) * MathUtil.getLineFunction(point, bottomR, bottomL)) <= 0

        // Corners are checked before single sides because a point past a corner is beyond two
        // edges at once.
        if (top && left) return PositionWithRespectToShape.TOP_LEFT

        if (top && right) return PositionWithRespectToShape.TOP_RIGHT

        if (bottom && right) return PositionWithRespectToShape.BOTTOM_RIGHT

        if (bottom && left) return PositionWithRespectToShape.BOTTOM_LEFT

        if (top) return PositionWithRespectToShape.TOP

        if (right) return PositionWithRespectToShape.RIGHT

        if (bottom) return PositionWithRespectToShape.BOTTOM

        if (left) return PositionWithRespectToShape.LEFT

        // Reached only when the point is on the center's side of all four edges.
        return PositionWithRespectToShape.INSIDE_OF_SHAPE
    }
}

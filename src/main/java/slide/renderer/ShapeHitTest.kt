package slide.renderer

import kotlin.math.cos
import kotlin.math.sin

/**
 * Hit test of a shape's box turned by its rotation (degrees, clockwise) about its centre: the
 * point is turned back by the rotation and checked against the unturned box, edges included.
 */
object ShapeHitTest {

    fun containsPoint(left: Float, top: Float, width: Float, height: Float, rotation: Int, x: Float, y: Float): Boolean {
        val cx = left + width / 2
        val cy = top + height / 2
        val rad = Math.toRadians(-rotation.toDouble())
        val dx = x - cx
        val dy = y - cy
        val px = (dx * cos(rad) - dy * sin(rad)).toFloat() + cx
        val py = (dx * sin(rad) + dy * cos(rad)).toFloat() + cy
        return px >= left && px <= left + width && py >= top && py <= top + height
    }
}

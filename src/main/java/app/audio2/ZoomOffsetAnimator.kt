/*
 * Sets the scale through C first, then sums the target and initial offsets per axis. It passes
 * each sum with its min and max through u_2.H, repacks both results and sets them through
 * offsetAnimatable.C.
 */
package app.audio2

import c5.g_2

import jf0.u_2

import k2.b_2
import k2.o_2
import k2.p_2

class ZoomOffsetAnimator(
    private val scaleAnimatable: b_2<Float, o_2>,
    private val targetScale: Float,
    private val offsetAnimatable: b_2<g_2, p_2>,
    private val initialOffset: Long,
    private val targetOffset: Long,
    private val minX: Float,
    private val maxX: Float,
    private val minY: Float,
    private val maxY: Float,
) {
    suspend fun run() {
        scaleAnimatable.C(targetScale)
        // Offsets are packed as the raw bits of x (high 32 bits) and y (low 32 bits)
        val newX = Float.fromBits((targetOffset shr 32).toInt()) + Float.fromBits((initialOffset shr 32).toInt())
        val clampedX = u_2.H(newX, minX, maxX)
        val newY = Float.fromBits((targetOffset and 0xffffffffL).toInt()) + Float.fromBits((initialOffset and 0xffffffffL).toInt())
        val clampedY = u_2.H(newY, minY, maxY)
        // Masking y keeps sign extension out of the x word: y = -1f has bits 0xBF800000, which
        // toLong would turn into 0xFFFFFFFFBF800000.
        val packed = g_2((clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL))
        offsetAnimatable.C(packed)
    }
}

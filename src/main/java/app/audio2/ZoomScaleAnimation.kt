/*
 * Passes the target scale to scaleAnimatable.i and returns that call's suspending result.
 */
package app.audio2

import k2.i_2
import k2.o_2
import k2.b_2

class ZoomScaleAnimation(
    private val scaleAnimatable: b_2<Float, o_2>,
    private val targetScale: Float,
) {
    suspend fun run(): i_2<Float, o_2> = scaleAnimatable.i(targetScale)
}

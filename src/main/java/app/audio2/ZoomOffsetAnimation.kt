/*
 * Wraps the packed target in g_2 and returns the suspending result of offsetAnimatable.i.
 */
package app.audio2

import c5.g_2

import k2.b_2
import k2.i_2
import k2.p_2

class ZoomOffsetAnimation(
    private val offsetAnimatable: b_2<g_2, p_2>,
    private val targetOffset: Long,
) {
    suspend fun run(): i_2<g_2, p_2> = offsetAnimatable.i(g_2(targetOffset))
}

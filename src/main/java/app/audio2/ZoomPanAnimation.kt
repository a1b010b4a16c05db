/*
 * Hands the packed target, wrapped in g_2, to offsetAnimatable.i and discards the result.
 */
package app.audio2

import c5.g_2

import k2.b_2
import k2.p_2

class ZoomPanAnimation(
    private val offsetAnimatable: b_2<g_2, p_2>,
    private val targetOffset: Long,
) {
    suspend fun run() { offsetAnimatable.i(g_2(targetOffset)) }
}

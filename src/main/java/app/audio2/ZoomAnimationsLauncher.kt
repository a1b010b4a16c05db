/*
 * Runs ZoomScaleAnimation and ZoomOffsetAnimation concurrently in the given scope and suspends
 * until both have finished.
 */
package app.audio2

import c5.g_2

import k2.b_2
import k2.o_2
import k2.p_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ZoomAnimationsLauncher(
    private val scaleAnimatable: b_2<Float, o_2>,
    private val targetScale: Float,
    private val offsetAnimatable: b_2<g_2, p_2>,
    private val targetOffset: Long,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // Both jobs start before either is awaited, and awaitAll fails as soon as either job
        // fails, rethrowing that exception.
        val jobs = listOf(
            scope.async { ZoomScaleAnimation(scaleAnimatable, targetScale).run() },
            scope.async { ZoomOffsetAnimation(offsetAnimatable, targetOffset).run() }
        )
        jobs.awaitAll()
    }
}

package app.playback.modes

import kotlinx.coroutines.CoroutineScope
import logging.d
import app.res5.z1_2

class MediaItemTransitionAction(
    private val controller: MediaPlayerController,
    private val mediaItem: z1_2,
    private val index: Int,
) {
    /**
     * Suspends because logging runs in the given coroutine scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any null along the player chain yields a null URI, which is logged as "null".
        val mediaUri = controller.player?.e1()?.e?.h
        d(scope, "Media item transitioned to: $mediaUri")

        controller.listener
    }
}

/*
 * Logs the player's current media item URI, then reports the transition, with the given item and
 * index, to the controller's listener.
 */
package app.playback.modes

import kotlinx.coroutines.CoroutineScope
import com.google.android.exoplayer2.MediaItem
import logging.AppLogger

class MediaItemTransitionAction(
    private val controller: MediaPlayerController,
    private val mediaItem: MediaItem,
    private val index: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any null in this chain is logged as null.
        val mediaUri = controller.player?.currentMediaItem?.localConfiguration?.uri
        AppLogger.d(scope, "Media item transitioned to: $mediaUri")

        controller.getListener()?.onMediaItemTransition(mediaItem, index)
    }
}

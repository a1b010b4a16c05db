/*
 * Stops position updates, then reports onReady on the Main dispatcher. When auto-play is enabled,
 * it also halts the player and reports a zero progress update.
 */
package app.playback.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackStateChangedDelayedAction(private val controller: MediaPlayerController) {
    suspend fun run() {
        // Position updates stop before onReady, so no update follows it.
        controller.stopPositionUpdates()
        withContext(Dispatchers.Main) {
            controller.getListener()?.onReady()
        }
        // This runs after withContext returns to the caller's context. If the player is null, only
        // the progress report is sent.
        if (controller.isAutoPlayEnabled()) {
            controller.player?.setPlayWhenReady(false)
            controller.player?.stop()
            controller.getListener()?.onProgressUpdate(
                0L,
                controller.getContentPosition(),
                controller.getPlayerDuration(),
                0.0
            )
        }
    }
}

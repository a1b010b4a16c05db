/*
 * Calls onSeekStarted on the controller's listener, and is skipped when no listener exists.
 */
package app.playback.modes

class PlaybackStateChangedAction(private val controller: MediaPlayerController) {
    fun run() {
        controller.getListener()?.onSeekStarted()
    }
}

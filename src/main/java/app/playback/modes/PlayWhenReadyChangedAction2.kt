/*
 * Calls onPause on the controller's listener and does nothing when no listener is attached.
 */
package app.playback.modes

class PlayWhenReadyChangedAction2(private val controller: MediaPlayerController) {
    fun run() {
        controller.getListener()?.onPause()
    }
}

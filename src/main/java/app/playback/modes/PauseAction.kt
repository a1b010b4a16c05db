/*
 * Calls the controller's listener onPause, if a listener is set.
 */
package app.playback.modes

class PauseAction(
    private val controller: MediaPlayerController,
) {
    operator fun invoke() {
        controller.getListener()?.onPause()
    }
}

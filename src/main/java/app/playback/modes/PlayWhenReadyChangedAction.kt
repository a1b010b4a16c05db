/*
 * Calls onPlay on the controller's listener, passing no event details.
 */
package app.playback.modes

class PlayWhenReadyChangedAction(
    private val controller: MediaPlayerController,
) {
    operator fun invoke() {
        controller.getListener()?.onPlay()
    }
}

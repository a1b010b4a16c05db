/*
 * Calls onFirstFrameRendered on the controller's listener when one is attached.
 */
package app.playback.modes

class RenderedFirstFrameAction(private val controller: MediaPlayerController) {
    fun run() {
        controller.getListener()?.onFirstFrameRendered()
    }
}

/*
 * Calls onStop on the controller's listener, if one is attached.
 */
package app.playback.modes

class StopAction(private val controller: MediaPlayerController) {
    fun run() {
        controller.getListener()?.onStop()
    }
}

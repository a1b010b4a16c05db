package app.playback.modes

import app.res5.PlaybackError

class PlayerErrorAction(private val controller: MediaPlayerController, private val error: PlaybackError) {
    fun run() {
        // Does nothing when no listener is attached; the error passes through unchanged.
        controller.getListener()?.onError(error)
    }
}

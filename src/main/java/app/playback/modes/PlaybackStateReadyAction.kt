package app.playback.modes

class PlaybackStateReadyAction(private val controller: MediaPlayerController) {
    fun run() {
        // Does nothing when no listener is attached; this forwards onPlaybackCompleted.
        controller.getListener()?.onPlaybackCompleted()
    }
}

package app.playback.modes

import app.res5.d2_2

class MediaMetadataChangedAction(
    private val controller: MediaPlayerController,
    private val mediaMetadata: d2_2,
) {
    /**
     * Does nothing when the controller has no listener attached.
     */
    operator fun invoke() {
        controller.getListener()?.onMediaMetadataChanged(mediaMetadata)
    }
}

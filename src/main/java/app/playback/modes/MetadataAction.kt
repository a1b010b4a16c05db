package app.playback.modes

import wo.a_2

class MetadataAction(
    private val controller: MediaPlayerController,
    private val metadata: a_2,
) {
    /**
     * Does nothing when the controller has no listener attached.
     */
    operator fun invoke() {
        controller.getListener()?.onMetadata(metadata)
    }
}

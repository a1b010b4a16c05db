/*
 * Hands metadata to the controller's listener via onMetadata; does nothing without a listener.
 */
package app.playback.modes

import com.google.android.exoplayer2.metadata.Metadata

class MetadataAction(
    private val controller: MediaPlayerController,
    private val metadata: Metadata,
) {
    operator fun invoke() {
        controller.getListener()?.onMetadata(metadata)
    }
}

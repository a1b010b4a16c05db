/*
 * Forwards new media metadata to the controller's listener, if one is set, without reading or
 * altering it.
 */
package app.playback.modes

import com.google.android.exoplayer2.MediaMetadata

class MediaMetadataChangedAction(
    private val controller: MediaPlayerController,
    private val mediaMetadata: MediaMetadata,
) {
    operator fun invoke() {
        controller.getListener()?.onMediaMetadataChanged(mediaMetadata)
    }
}

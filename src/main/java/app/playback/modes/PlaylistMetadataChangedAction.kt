/*
 * Hands the stored MediaMetadata to the listener's onPlaylistMetadataChanged, and does nothing
 * when no listener is attached.
 */
package app.playback.modes

import com.google.android.exoplayer2.MediaMetadata

class PlaylistMetadataChangedAction(private val controller: MediaPlayerController, private val metadata: MediaMetadata) {
    fun run() {
        controller.getListener()?.onPlaylistMetadataChanged(metadata)
    }
}

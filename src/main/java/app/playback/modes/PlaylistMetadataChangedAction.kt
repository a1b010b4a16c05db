package app.playback.modes

import app.res5.ChatRestrictions

class PlaylistMetadataChangedAction(private val controller: MediaPlayerController, private val metadata: ChatRestrictions) {
    fun run() {
        // Does nothing when no listener is attached; metadata passes through unchanged.
        controller.getListener()?.onPlaylistMetadataChanged(metadata)
    }
}

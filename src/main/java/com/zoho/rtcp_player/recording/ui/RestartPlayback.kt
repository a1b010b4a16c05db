package com.zoho.rtcp_player.recording.ui

import media.player.ui.MediaPlayerState
import player.PlaybackState

/**
 * Plays the recording again from where the player stands (its start once it has ended): the
 * player prepares its current media anew. An ended player is not idle, so preparing alone leaves
 * it ended; it is sought back to its start first.
 */
fun MediaPlayerState.restartPlayback() {
    if (playbackState.value == PlaybackState.Ended) seekTo(0L)
    player.restartPlayback()
}

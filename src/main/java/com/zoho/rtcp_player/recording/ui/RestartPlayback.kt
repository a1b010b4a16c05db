package com.zoho.rtcp_player.recording.ui

import media.player.ui.MediaPlayerState

/**
 * Plays the recording again from where the player stands (its start once it has ended): the
 * player prepares its current media anew.
 */
fun MediaPlayerState.restartPlayback() {
    player.restartPlayback()
}

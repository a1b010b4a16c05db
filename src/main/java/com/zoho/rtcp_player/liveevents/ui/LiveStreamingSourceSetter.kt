package com.zoho.rtcp_player.liveevents.ui

import playback.StreamPlayer

/**
 * Immutable event handler that passes a non-empty string to [StreamPlayer.load].
 *
 * @param player The player instance that receives the string.
 */
internal class LiveStreamingSourceSetter(private val player: StreamPlayer) : (String) -> Unit {
    override fun invoke(p1: String) {
        // An empty string never reaches the player; the call is silently skipped.
        if (p1.isNotEmpty()) {
            StreamPlayer.load(player, p1)
        }
    }
}

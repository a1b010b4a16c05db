package com.zoho.rtcp_player.liveevents.ui

import com.zoho.rtcp_player.RTCPPlayer

/**
 * Immutable event callback that closes the current [RTCPPlayer] instance.
 */
internal object LiveStreamingStopAction : () -> Unit {
    override fun invoke() {
        // This closes the shared singleton instance, not a player captured here.
        RTCPPlayer.getInstance().close()
    }
}

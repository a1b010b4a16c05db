/*
 * Connectivity callback that sets the shared offline flag on network loss or gain and resumes the
 * player on gain.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState
import playback.PlaybackState
import playback.StreamPlayer

internal class LiveStreamingNetworkCallback(
    private val offlineState: MutableState<Boolean>,
    private val player: StreamPlayer
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        offlineState.value = false
        // Skipped while already Playing, so regaining a network mid-stream does not call play
        // again.
        if (player.playbackState.value != PlaybackState.Playing) {
            player.play()
        }
        super.onAvailable(network)
    }

    override fun onLost(network: Network) {
        offlineState.value = true
        super.onLost(network)
    }
}

/*
 * Network events drive the loading flag and the player. Losing a network shows loading and stops
 * the player. A newly available network hides loading and runs resetState before prepare, so
 * playback is prepared again from scratch.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState
import media.player.ui.MediaPlayerState

class NetworkStateCallback(val loading: MutableState<Boolean>,val player: MediaPlayerState): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        loading.value = false
        player.resetState()
        player.prepare()
        super.onAvailable(network)
    }

    override fun onLost(network: Network) {
        loading.value = true
        player.stop()
        super.onLost(network)
    }
}

/*
 * Wraps a network handler as a Compose disposable-effect result, so disposing the effect
 * unregisters the handler.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import com.zoho.rtcp_player.network.RTCPPlayerNetworkHandler

import androidx.compose.runtime.DisposableEffectResult

private class DisposeNetworkHandler(private val handler: RTCPPlayerNetworkHandler) : DisposableEffectResult {
    override fun dispose() {
        handler.unregister()
    }
}

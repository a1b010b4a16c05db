/*
 * Wraps a network handler so that a DisposableEffect unregisters it when the effect leaves
 * composition or its keys change.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import androidx.compose.runtime.DisposableEffectResult

import com.zoho.rtcp_player.network.RTCPPlayerNetworkHandler

internal class NetworkHandlerDisposable(
    private val handler: RTCPPlayerNetworkHandler
): DisposableEffectResult {
    override fun dispose() {
        handler.unregister()
    }
}

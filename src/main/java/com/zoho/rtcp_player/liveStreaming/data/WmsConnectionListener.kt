package com.zoho.rtcp_player.liveStreaming.data

import com.zoho.rtcp_player.liveStreaming.data.wmsconnection.WMSConnectionCallback

/**
 * Runs the given action when the WMS connection succeeds; the other callbacks do nothing.
 */
internal class WmsConnectionListener(
    private val onConnected: () -> Unit
) : WMSConnectionCallback {
    /**
     * Only a successful connection matters to this listener.
     */
    override fun onConnecting() = Unit

    override fun onConnected() {
        // Runs on every successful connection, including ones after a reconnect.
        onConnected.invoke()
    }

    override fun onTimeout() = Unit
    override fun onReconnecting() = Unit
    override fun onClosed() = Unit
    override fun onFailure() = Unit
}

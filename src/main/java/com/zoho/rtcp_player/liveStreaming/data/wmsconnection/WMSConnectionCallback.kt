package com.zoho.rtcp_player.liveStreaming.data.wmsconnection

/**
 * Told of the WMS socket's connection states by [WebSocketConnectionHandler].
 */
interface WMSConnectionCallback {
    fun onConnecting()
    fun onConnected()
    fun onTimeout()
    fun onReconnecting()
    fun onClosed()
    fun onFailure()
}

/*
 * Adapts the o_2 base to this module by returning the host and app name given at construction and
 * a copy of the custom headers. It relays each connection event to WebSocketConnectionHandler,
 * updating its isConnected and connectionStatus before telling the optional callback.
 */
package com.zoho.rtcp_player.liveevents.wmsconnection

import sb.o_2
import java.util.Hashtable

internal class WMSConnectionHandlerImpl(private val host: String, private val appName: String) :
    o_2() {
    override fun h0(): String = host
    override fun R(): String = appName
    override fun c0(): HashMap<String, String> {
        // A null result from getCustomHeaders becomes an empty map, and the returned HashMap is a
        // new copy, so edits to it do not reach the supplier's map.
        val customHeaders =
            WebSocketConnectionHandler.getCustomHeaders.invoke() ?: HashMap()
        return HashMap(customHeaders)
    }

    override fun o0() {
        WebSocketConnectionHandler.callback?.onConnecting()
    }

    override fun p0(
        appName: String?,
        host: String?,
        protocol: String?,
        sessionId: String?,
        emptyString: String?,
        props: Hashtable<*, *>?
    ) {
        WebSocketConnectionHandler.connectionStatus.k(sessionId ?: "")
        WebSocketConnectionHandler.isConnected.k(true)
        WebSocketConnectionHandler.callback?.onConnected()
        props.toString()
    }

    override fun q0() {
        WebSocketConnectionHandler.isConnected.k(false)
        WebSocketConnectionHandler.callback?.onDisconnected()
    }

    override fun s0() {
        // Reconnecting still sets isConnected to true, as the connected and ready events do; only
        // q0 sets it to false.
        WebSocketConnectionHandler.isConnected.k(true)
        WebSocketConnectionHandler.callback?.onReconnecting()
    }

    override fun t0() {
        WebSocketConnectionHandler.callback?.onError()
    }

    override fun u0() {
        WebSocketConnectionHandler.isConnected.k(true)
        WebSocketConnectionHandler.callback?.onReady()
    }
}

/*
 * Holds the state shared by the WMS classes in one object: session details, the optional callback,
 * the header supplier, and the connection flags written by WMSConnectionHandlerImpl. It also holds
 * the message channel that WMSMessageListener fills, with connectedFlow and messageFlow built over
 * them.
 */
package com.zoho.rtcp_player.liveevents.wmsconnection

import bt.j_2
import com.bumptech.glide.d_2
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import es.c_2
import f8.g0_2
import ot.a1_2
import ot.b1_2
import ot.i1_2
import pq.b_2
import rt.w0_2
import rt.x0_2
import java.util.concurrent.Executors

object WebSocketConnectionHandler {
    lateinit var wmsId: String
    var sessionToken: String? = null
    var serverUrl: String? = null
    var callback: WMSConnectionCallback? = null
    /**
     * The pool has one thread per available processor, and scope is built on this same dispatcher.
     */
    val wmsCoroutineDispatcher =
        j_2.s1 { b1_2(Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors())) }
    val connectionStatus = g0_2.b("")
    val isConnected = g0_2.b(false)
    val connectedFlow = x0_2(isConnected)
    val messageChannel = c_2.n<RTCPPlayerResult<WMSCallbacks>>()
    val messageFlow = w0_2(messageChannel)
    val scope = d_2.H(wmsCoroutineDispatcher.value as a1_2)
    var coroutineScope: i1_2? = null
    var getCustomHeaders: () -> Map<String, String>? = { null }
    var messageHandler: b_2? = null

    fun disconnect() {
        // wmsId is lateinit, so calling disconnect before it is assigned throws. Both calls get
        // the prefixed id before isConnected is cleared.
        ep.a_2.a(wmsId.withAvPrefix())
        ep.a_2.c(wmsId.withAvPrefix())
        isConnected.k(false)
    }
}

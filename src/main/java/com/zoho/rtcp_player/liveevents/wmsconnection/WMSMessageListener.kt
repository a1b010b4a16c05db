/*
 * Turns incoming payloads into WMSCallbacks results and sends them on
 * WebSocketConnectionHandler.messageChannel, inside a block passed to x_2.n0 with the handler's
 * scope and WMS dispatcher. Hashtable payloads become a JSONObject. i tags its result
 * ON_CUSTOM_MESSAGE with no id, while j tags its result ON_MESSAGE with the id it was given.
 */
package com.zoho.rtcp_player.liveevents.wmsconnection

import com.zoho.rtcp_player.utils.RTCPPlayerResult
import js.x_2
import org.json.JSONObject
import ot.a1_2
import t.a_2
import java.util.Hashtable

internal class WMSMessageListener : a_2() {
    override fun h() {}
    override fun l() {}

    override fun i(message: Any?) {
        // A payload of any other type is dropped and nothing is sent.
        if (message is Hashtable<*, *>) {
            val json = JSONObject(message as Hashtable<*, *>?)
            x_2.n0(
                WebSocketConnectionHandler.scope,
                WebSocketConnectionHandler.wmsCoroutineDispatcher.value as a1_2
            ) {
                WebSocketConnectionHandler.messageChannel.u(
                    RTCPPlayerResult(
                        WMSCallbacks(
                            operation = WMSOperations.ON_CUSTOM_MESSAGE,
                            message = json,
                            id = null
                        )
                    )
                )
            }
        }
    }

    override fun j(id: Int?, message: Any?) {
        message.toString()
        // String payloads are dropped. A null message still sends an ON_MESSAGE result whose
        // message is null, together with the given id.
        if (message is String) return
        val hashtable = message as Hashtable<*, *>?
        val json = if (hashtable != null) {
            JSONObject(hashtable)
        } else null
        x_2.n0(
            WebSocketConnectionHandler.scope,
            WebSocketConnectionHandler.wmsCoroutineDispatcher.value as a1_2
        ) {
            WebSocketConnectionHandler.messageChannel.u(
                RTCPPlayerResult(
                    WMSCallbacks(
                        operation = WMSOperations.ON_MESSAGE,
                        message = json,
                        id = id
                    )
                )
            )
        }
    }
}

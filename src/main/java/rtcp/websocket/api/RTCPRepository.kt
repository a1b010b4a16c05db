package rtcp.websocket.api

import rtcp.websocket.message.RTCPMessage
import rtcp.websocket.message.RTCPMessageListener

/**
 * The encrypted RTCP socket as its users see it (written from its one implementation,
 * RTCPWebSocketRepository, and from WebSocketManagerImpl, which holds it as its session): initialize
 * makes the keys, connect opens the socket, then messages go out until close.
 */
interface RTCPRepository {
    val fingerprint: String

    fun connect(domain: String)

    suspend fun close()

    suspend fun initialize(ratchetInterval: Long, listener: RTCPMessageListener)

    fun isConnected(): Boolean

    suspend fun sendMessage(message: RTCPMessage)
}

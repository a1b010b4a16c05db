package usecase

import rtcp.websocket.api.RTCPRepository
import rtcp.websocket.message.RTCPMessageListener
import rtcp.websocket.message.RTCPMessage

// The steps WebSocketManagerImpl runs on its session, one class each.

class WebSocketInitializer(private val session: RTCPRepository) {
    suspend fun initialize(ratchetInterval: Long, handler: RTCPMessageListener) = session.initialize(ratchetInterval, handler)
}

class WebSocketCloser(private val session: RTCPRepository) {
    suspend fun close() = session.close()
}

class WebSocketSubscriber(private val session: RTCPRepository) {
    fun subscribe(domain: String) = session.connect(domain)
}

class WebSocketRequester(private val session: RTCPRepository) {
    suspend fun request(request: RTCPMessage) = session.sendMessage(request)
}

/** The session's id is the fingerprint of its master key. */
class WebSocketSessionInfo(private val session: RTCPRepository) {
    fun getSessionId(): String = session.fingerprint
}

class WebSocketStatusChecker(private val session: RTCPRepository) {
    fun isConnected(): Boolean = session.isConnected()
}

/*
 * Holds at most one session and sends each manager call to a short-lived use-case object that
 * wraps it. sendMessage must run first, because it creates and stores the repository. Every other
 * method goes through withSession, which throws WebSocketException while no session is stored.
 */
package app.websocket

import rtcp.websocket.data.RTCPWebSocketRepository
import rtcp.websocket.api.RTCPWebSocketException as WebSocketException
import rtcp.websocket.api.RTCPRepository as WebSocketSession
import model.ConnectParams
import rtcp.websocket.message.RTCPMessageListener as MessageHandler
import rtcp.websocket.message.RTCPMessage as WebSocketRequest
import usecase.WebSocketCloser
import usecase.WebSocketInitializer
import usecase.WebSocketRequester
import usecase.WebSocketSessionInfo
import usecase.WebSocketStatusChecker
import usecase.WebSocketSubscriber

/**
 * Implementation of the WebSocketManager class, which hides any logic that actually handles
 * WebSocket management, including connect / close / subscribe / request etc..
 */
class WebSocketManagerImpl: WebSocketManager()
{
    /**
     * Null until the first sendMessage, replaced by each later one, and never set back to null in
     * this class.
     */
    private var session: WebSocketSession? = null

    @Throws(WebSocketException::class)
    private inline fun <T> withSession(session: WebSocketSession?, function: (session: WebSocketSession) -> T): T {
        return function(session ?: throw WebSocketException("RTCPWebSocket has not been initialized! Please invoke initializeWebSocketSession before invoking this API."))
    }

    override suspend fun sendMessage(params: ConnectParams, messageHandler: MessageHandler) {
        // Each call closes the previous session, if any, then builds a new repository to replace it.
        session?.let { WebSocketCloser(it).close() }
        val websocketRepo = RTCPWebSocketRepository(params.endpoint, params.config)
        // Stored before initialize runs, so if initialize throws, later calls still reach this new
        // repository rather than getting the not-initialized exception.
        this@WebSocketManagerImpl.session = websocketRepo
        WebSocketInitializer(websocketRepo).initialize(
            params.timeoutMillis,
            messageHandler
        )
    }

    /**
     * Leaves the session reference in place, so after closing, isConnected and getSessionId still
     * reach the closed repository instead of throwing.
     */
    override suspend fun close() {
        return withSession(session) {
            WebSocketCloser(it).close()
        }
    }

    /**
     * @param domain the domain to subscribe to.
     */
    override fun subscribe(domain: String) {
        return withSession(session) {
            WebSocketSubscriber(it).subscribe(domain)
        }
    }

    @Throws(WebSocketException::class)
    override suspend fun request(requestParams: WebSocketRequest) {
        return withSession(session) {
            WebSocketRequester(it).request(requestParams)
        }
    }

    override fun getSessionId(): String {
        return withSession(session) {
            WebSocketSessionInfo(it).getSessionId()
        }
    }

    @Throws(WebSocketException::class)
    override fun isConnected(): Boolean {
        return withSession(session) {
            WebSocketStatusChecker(it).isConnected()
        }
    }
}

/*
 * Provides one shared WebSocketManager per process, built lazily, and declares the operations a
 * manager offers. getInstance reads the volatile field without locking and locks the coroutine
 * Mutex only when the field is null. It checks the field again inside the lock, so two callers
 * racing on a null field still build a single instance.
 */
package app.websocket

import rtcp.websocket.api.RTCPWebSocketException as WebSocketException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.ConnectParams
import rtcp.websocket.message.RTCPMessageListener as MessageHandler
import rtcp.websocket.message.RTCPMessage as WebSocketRequest

abstract class WebSocketManager
{
    companion object
    {
        @Volatile
        private var instance: WebSocketManager? = null
        private val mutex = Mutex()

        // runBlocking blocks the calling thread while it waits for the lock, so the first call can
        // stall a thread.
        fun getInstance(): WebSocketManager = instance ?: runBlocking { mutex.withLock {
            instance ?: WebSocketManagerImpl().also { instance = it }
        }}

        // Only drops the reference and does not call close on the old manager; the next
        // getInstance builds a fresh WebSocketManagerImpl with no session.
        fun dispose()
        {
            runBlocking{ mutex.withLock {
                instance = null
            }}
        }
    }

    abstract suspend fun sendMessage(params: ConnectParams, messageHandler: MessageHandler)
    abstract suspend fun close()
    abstract fun subscribe(domain: String)
    @Throws(WebSocketException::class)
    abstract suspend fun request(requestParams: WebSocketRequest)
    abstract fun getSessionId(): String
    @Throws(WebSocketException::class)
    abstract fun isConnected(): Boolean
}

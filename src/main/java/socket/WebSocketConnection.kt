/*
 * Adapts an OkHttp WebSocket to the MessageSocket interface, using a caller-given unique id and
 * the request URL as its session key. JSON objects go out as text frames and byte arrays as binary
 * frames.
 */
package socket

import java.util.Objects
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import kotlinx.serialization.json.JsonObject

class WebSocketConnection(
    val socket: WebSocket,
    private val uniqueId: String,
) : MessageSocket {
    override fun getUniqueId(): String = uniqueId

    val type = "WebSocket"

    override fun getSessionKey(): String =
        socket.request().url
            .toString()

    override fun cancel() {
        socket.cancel()
    }

    override fun close(
        id: Int,
        message: String?,
    ): Boolean {
        Objects.toString(socket.request().url)
        // Returns false when a close has already started or the socket is already closed.
        return socket.close(id, message)
    }

    override fun sendMessage(msg: JsonObject): Boolean {
        val textMessage = msg.toString()

        // Returns false and drops the message once the socket is closing or its outgoing queue is
        // too full.
        return socket.send(textMessage)
    }

    override fun sendBinary(bytes: ByteArray): Boolean {
        return socket.send(bytes.toByteString())
    }

    override fun send(text: String): Boolean {
        return socket.send(text)
    }

    override fun queueSize(): Long {
        return socket.queueSize()
    }
}

/*
 * Forwards each OkHttp web socket event to a LogSink. Open, closed and failure events are tagged
 * with the connection's unique id, while text and binary frames pass through untagged.
 */
package socket

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class SocketListener(
    private val listener: LogSink,
    private val uniqueId: String,
) : WebSocketListener() {
    override fun onOpen(
        webSocket: WebSocket,
        response: Response,
    ) {
        this.listener.logPair(uniqueId, response.message)
    }

    override fun onMessage(
        webSocket: WebSocket,
        text: String,
    ) {
        this.listener.logInfo(text)
    }

    override fun onMessage(
        webSocket: WebSocket,
        bytes: ByteString,
    ) {
        this.listener.logBinary(bytes.toByteArray())
    }

    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        this.listener.logCode(code, reason)
        // Answers the peer's close with the normal closure code 1000, so the closing handshake
        // completes and onClosed follows.
        webSocket.close(1000, null)
    }

    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        this.listener.logWithCode(uniqueId, code, reason)
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
    ) {
        // The response is null when the failure produced no HTTP response, so the logged message
        // is then null too.
        this.listener.logError(uniqueId, t, response?.message)
    }
}

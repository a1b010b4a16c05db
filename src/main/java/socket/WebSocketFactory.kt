package socket

import okhttp3.OkHttpClient
import okhttp3.Request
import common.IdGenerator

object WebSocketFactory {
    /**
     * Opens a web socket to [url]. When [TLSv12Only] is set, the connection
     * only enables TLS v1.2 and uses the platform's default trust manager.
     */
    fun connect(
        url: String,
        listener: LogSink,
        uniqueId: String = IdGenerator.generateId(),
        headers: Map<String, String>? = null,
        TLSv12Only: Boolean = false,
    ): MessageSocket {
        val builder =
            OkHttpClient.Builder()
                .apply {
                    // If no default trust manager can be obtained, the TLS v1.2 factory is skipped
                    // and the client keeps its default protocols.
                    if (TLSv12Only) {
                        TlsSocketFactory.defaultTrustManager?.let {
                            sslSocketFactory(TlsSocketFactory(), it)
                        }
                    }
                }

        val client: OkHttpClient = builder.build()
        val request = Request.Builder()

        headers?.forEach {
            // header() replaces any earlier value with the same name.
            request.header(it.key, it.value)
        }

        request.url(url)

        // Connecting runs asynchronously; the returned socket may not be open yet, and sends made
        // before then are queued.
        val socket = client.newWebSocket(request.build(), SocketListener(listener, uniqueId))

        return socket.run {
            WebSocketConnection(this, uniqueId)
        }
    }
}

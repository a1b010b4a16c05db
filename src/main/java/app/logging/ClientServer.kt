/*
 * Runs a blocking accept loop on scope and serves one client at a time: each connection is
 * wrapped, its request is read and then handled before the next accept. stop clears running and
 * closes the socket, so an accept that is blocked ends with an exception that goes to the error
 * listener.
 */
package app.logging

import android.content.Context
import kotlinx.coroutines.launch

class ClientServer(private val port: Int, private val context: Context) {

    var running = false
    private var socket: ServerSocketWrapper? = null
    private lateinit var requestHandler: BannerFoldPathBuilder
    private var errorListener: ChatUtils? = null

    fun start(onError: ChatUtils) {
        running = true
        errorListener = onError
        scope.launch {
            serveRequests()
        }

    }

    private fun serveRequests() {
        try {
            // The socket is opened inside the coroutine, so a bind failure on the port reaches
            // onError and not the caller of start.
            socket = ServerSocketWrapper(port)
            while (running) {
                requestHandler = BannerFoldPathBuilder(socket!!.acceptClient(), context)
                requestHandler.readRequest()
                requestHandler.handleRequest()
            }
        } catch (e: Exception) {
            errorListener?.onError(e)
        }
    }

    fun stop() {
        try {
            running = false
            socket?.close()
            socket = null
        } catch (e: Exception) {
            errorListener?.onError(e)
        }
    }
}

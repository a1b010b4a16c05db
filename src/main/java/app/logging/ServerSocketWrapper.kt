/*
 * Binds a ServerSocket when constructed, and acceptClient blocks until a connection arrives, then
 * wraps it for request handling.
 */
package app.logging

import java.net.ServerSocket

class ServerSocketWrapper(port: Int) {
    private val serverSocket = ServerSocket(port)

    fun acceptClient(): ArcPathInfoBuilder {
        val socket = serverSocket.accept()
        return ArcPathInfoBuilder(socket)
    }

    fun close() {
        serverSocket.close()
    }

}

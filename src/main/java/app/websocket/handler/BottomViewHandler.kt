package app.websocket.handler

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets

/**
 * Makes the HTTP client that WebSocketHandler opens its socket with: one client per handler, with
 * the WebSockets plugin that its webSocket(url) call needs.
 */
object BottomViewHandler {
    fun createHttpClient(): HttpClient = HttpClient(OkHttp) { install(WebSockets) }
}

package app.network

import app.session.model.SignalingConstants
import kotlinx.serialization.json.JsonObject

/**
 * Sends one JSON-RPC request over a signaling connection's socket: the params wrapped by
 * buildRequest with the id, jsonrpc version and method, as text.
 */
object RequestSender {
    fun send(service: SignalingRequestHandlerService, method: SignalingConstants.Method, id: Int, params: JsonObject): Boolean =
        service.socket.send(service.buildRequest(method, id, params).toString())
}

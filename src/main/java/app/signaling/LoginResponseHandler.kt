/*
 * Maps login and session-connect messages to SignalingResponseHandler callbacks: LOGGED_IN is
 * decoded whole into a SessionLoginResponse, the two failure-style messages report a numeric code,
 * SS_CONNECT reports only an accepted connection, and unlisted messages are ignored.
 */
package app.signaling

import app.json.jsonFormat
import app.session.callback.SignalingResponseHandler
import app.session.model.LoginFailError
import app.session.model.SessionLoginResponse
import app.session.model.SignalingConstants
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Handles login and session connection responses.
 */
internal class LoginResponseHandler(val responseHandler: SignalingResponseHandler) {

    fun dispatchResult(message: SignalingConstants.Message, msg: JsonObject) {
        when (message) {
            SignalingConstants.Message.LOGGED_IN ->
                responseHandler.onLoginResponse(
                    jsonFormat.decodeFromJsonElement(SessionLoginResponse.serializer(), msg),
                )
            SignalingConstants.Message.LOGGED_IN_FAILED -> reportErrorCode(msg)
            // LOGGEDIN_STATUS is handled exactly like a failed login and goes through the same
            // code lookup.
            SignalingConstants.Message.LOGGEDIN_STATUS -> reportErrorCode(msg)
            SignalingConstants.Message.SS_CONNECT -> handleConnectionStatus(msg)
            SignalingConstants.Message.SS_INVITE_REJECTED -> responseHandler.onInviteRejected()
            else -> Unit
        }
    }

    private fun reportErrorCode(msg: JsonObject) {
        // content strips JSON quoting, so both "5" and 5 give "5"; a missing key or non-numeric
        // text throws before onLoginFailed.
        val code = msg["code"]!!.jsonPrimitive.content
        responseHandler.onLoginFailed(LoginFailError.fromCode(code.toInt()))
    }

    private fun handleConnectionStatus(msg: JsonObject) {
        // No reason key, or any reason other than "accepted", produces no callback.
        if (msg.containsKey("reason")) {
            if (msg["reason"]!!.jsonPrimitive.content == "accepted") {
                responseHandler.onConnectAccepted()
            }
        }
    }
}

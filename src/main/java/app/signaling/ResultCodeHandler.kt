/*
 * Checks signaling result-code messages: anything without a "code" key returns at once, and for
 * SUCCESS the "success" entry, when present, is read as a JSON object.
 */
package app.signaling

import app.session.callback.SignalingResponseHandler
import app.session.model.SignalingConstants
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Handles result code responses from the signaling server.
 */
internal class ResultCodeHandler(val signalingResponseHandler: SignalingResponseHandler) {

    fun handleResultCode(message: SignalingConstants.Message, msg: JsonObject) {
        if (!msg.containsKey("code")) return
        when (message) {
            SignalingConstants.Message.SUCCESS -> {
                val successObj = msg["success"]
                if (successObj != null) {
                    // jsonObject throws IllegalArgumentException when the success value is not a
                    // JSON object.
                    successObj.jsonObject
                }
            }
            else -> {
                val codeVal = msg["code"]?.jsonPrimitive
            }
        }
    }

    private fun handleEmpty(@Suppress("UNUSED_PARAMETER") key: String?, msg: JsonObject) {
    }
}

/*
 * Parses one signaling text frame into a JSON object and sends it to one typed callback chosen by
 * the first key present, checked in the order protocol, method, message, reason, result. The error
 * callback and the house-full reason callback can run in addition to that one. Bad input goes to
 * onParsingError, and every callback defaults to doing nothing, so callers pass only the ones they
 * need.
 */
package app.network

import app.session.model.SignalingConstants
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun parseMessage(
    data: String?,
    onParsingError: (String) -> Unit = {},
    onErrorMessage: (JsonObject) -> Unit = {},
    onMethodReceived: (SignalingConstants.Method, JsonObject) -> Unit = { _, _ -> },
    onProtocolReceived: (SignalingConstants.Protocol, JsonObject) -> Unit = { _, _ -> },
    onMessageReceived: (SignalingConstants.Message, JsonObject) -> Unit = { _, _ -> },
    onResultReceived: (SignalingConstants.Message, JsonObject) -> Unit = { _, _ -> },
    onReasonReceived: (SignalingConstants.Reason, JsonObject) -> Unit = { _, _ -> }
) {
    // Null, empty or whitespace-only input stops here before any JSON work.
    if (data.isNullOrBlank()) {
        onParsingError("Data is empty")
        return
    }
    val json: JsonObject = try {
        // jsonObject throws when the top-level value is not an object, such as an array, so that
        // case is caught here too.
        Json.parseToJsonElement(data).jsonObject
    } catch (e: Exception) {
        onParsingError(e.message ?: "JSON parsing failed")
        return
    }
    // The error callback does not end processing; the same object still goes through the key
    // dispatch below.
    if (json.containsKey("error")) {
        onErrorMessage(json)
    }
    when {
        // A frame carrying both protocol and method lands in this branch, never in the method
        // branch.
        json.containsKey("protocol") -> {
            // Transcript messages carry a protocol but are dispatched as methods
            val prot = json["method"]?.jsonPrimitive?.content
            if (prot == SignalingConstants.Method.ZCON_TRANSCRIPT.key) {
                val methodKey = json["method"]?.jsonPrimitive?.content
                SignalingConstants.Method.fromKey(methodKey)?.let { method ->
                    onMethodReceived(method, json)
                }
            } else {
                val pro = json["protocol"]?.jsonPrimitive?.content
                SignalingConstants.Protocol.fromKey(pro)?.let { protocol ->
                    onProtocolReceived(protocol, json)
                }
            }
        }

        json.containsKey("method") -> {
            val method = json["method"]?.jsonPrimitive?.content
            // When fromKey yields null for an unknown key the frame is dropped without calling
            // onParsingError.
            SignalingConstants.Method.fromKey(method)?.let { m ->
                onMethodReceived(m, json)
                return
            }
        }

        json.containsKey("message") -> {
            // When the frame has a reason and its raw text contains SHOW_HOUSE_FULL, the reason
            // callback can run before the message callback, so both may fire.
            if (json.containsKey("reason") && data.contains(
                    "SHOW_HOUSE_FULL"
                )
            ) {
                json["reason"]?.jsonPrimitive?.content.let { rawContent ->
                    SignalingConstants.Reason.fromKey(rawContent)?.let { reason ->
                        onReasonReceived(reason, json)
                    }
                }
            }
            SignalingConstants.Message.fromKey(
                json["message"]?.jsonPrimitive?.content
            )?.let { message ->
                onMessageReceived(message, json)
            }

        }

        json.containsKey("reason") -> {
            // The reason key is looked up from the "reason" field.
            json["reason"]?.jsonPrimitive?.content.let { rawContent ->
                SignalingConstants.Reason.fromKey(rawContent)?.let { reason ->
                    onReasonReceived(reason, json)
                    return
                }
            }
        }

        json.containsKey("result") -> {
            // Here "result" must be a JSON object; a primitive value is reported as a parsing
            // error.
            val resultJson = try {
                json["result"]?.jsonObject
            } catch (e: Exception) {
                onParsingError(e.message ?: "JSON parsing failed")
                return
            }
            // The result code is read from the nested object's message field, and onResultReceived
            // gets that nested object rather than the whole frame.
            val resultCode = resultJson?.get("message")?.jsonPrimitive?.content
            SignalingConstants.Message.fromKey(resultCode)?.let { result ->
                onResultReceived(result, resultJson!!)
            }
        }
    }
}

package app.meeting4

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject

/**
 * Reads the opcode of a control packet and passes it with the packet text to the protocol.
 */
class MessageLogger(private val protocol: ControllerHolder) {

    /**
     * If [msg] contains an "opr" field, decodes its string value and passes it
     * with the text of [msg] to the protocol's controller.
     *
     * @param msg the JSON message packet to inspect.
     */
    fun logMessage(msg: JsonObject?) {
        if (msg != null) {
            // The "opr" value must be a JSON string; a non-string primitive makes decoding throw
            // here.
            val opcode: String? = if (msg.containsKey("opr")) {
                MeetingApiUtils.json.decodeFromJsonElement(
                    String.serializer(),
                    msg.get("opr")!!
                )
            } else null

            if (opcode != null) {
                // The whole packet is re-serialized to text, so the handler receives the opcode
                // and the full message.
                protocol.controller.handleMessage(opcode, msg.toString())
            }
        }
    }
}

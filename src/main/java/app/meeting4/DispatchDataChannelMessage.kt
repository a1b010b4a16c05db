/*
 * Parses a received packet's JSON payload and hands it to the connection's eventSink through one
 * of four callbacks. A handleCustomMessage operation is checked first and always ends the call
 * there, whether or not its code maps to a custom message type. Otherwise the first matching key
 * decides: video before speakers, and anything else goes to onDataReceived as the raw field map.
 * The sender id falls back to empty text, the type code outside the custom branch falls back to
 * -1, and every callback is skipped while eventSink is null.
 */
package app.meeting4

import app.context.MeetingClient
import app.net.ControlPacket
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.meeting3.CustomMessage

/**
 * A received packet's slots as MediaController.sendDataChannelText fills them: the payload is
 * value4Value, the type code the int id, the sender's process id the random id (value3).
 */
class DispatchDataChannelMessage(
    private val message: ControlPacket,
    private val listener: DataChannelConnection
) {

    suspend fun run(scope: CoroutineScope) {
        val raw = message.value4Value
        // A null or empty payload is dropped before parsing; any other text must be a JSON object
        // or the parse throws.
        if (raw == null || raw.length <= 0) return

        val connection = listener
        val json = MeetingApiUtils.json.parseToJsonElement(raw).jsonObject

        val operation = json["operation"]?.jsonPrimitive?.content

        if (operation == "handleCustomMessage") {
            // Custom messages require a type code; a null id throws here.
            val code = message.id!!
            val callType = MessageType.values().firstOrNull { it.value == code }
            // Other and unknown codes map to no type, so the message is dropped after parsing.
            val type = when (callType) {
                MessageType.CUSTOM_MESSAGE -> CustomMessage.Type.CUSTOM_MESSAGE
                MessageType.CACHED_CUSTOM_MESSAGE_1 -> CustomMessage.Type.CACHED_CUSTOM_MESSAGE_1
                MessageType.CACHED_CUSTOM_MESSAGE_2 -> CustomMessage.Type.CACHED_CUSTOM_MESSAGE_2
                else -> null
            }
            if (type != null) {
                var payloadStr = json["customData"]
                MeetingClient.logger?.log(
                    "DataChannelConnection",
                    "onDataReceived raw processId=${message.value3}, mType=$type, data=$payloadStr"
                )
                connection.eventSink?.onCustomMessage(
                    message.value3 ?: "",
                    CustomMessage(payloadStr?.let { if (it is JsonPrimitive) it.contentOrNull else it.toString() },
                        type).also {
                        // A missing userId makes the non-null assertion throw before the callback
                        // runs.
                        it.senderUserId =
                            json["userId"]?.jsonPrimitive?.content!!
                    }
                )
            }
            return
        }

        when {
            json.containsKey("video") -> {
                var videoRaw = json["video"].toString()
                // The video value is JSON text inside a string: toString quotes it, decoding as
                // String unwraps it, and the result is parsed as a map. Example:
                // "video":"{\"w\":\"640\"}" yields w mapped to 640.
                videoRaw = MeetingApiUtils.json.decodeFromString(String.serializer(), videoRaw)
                val videoMap: Map<String, String> =
                    MeetingApiUtils.json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), videoRaw)

                var rtpMap: Map<String, Long>? = null
                // rtptimestamp is optional and double-encoded the same way; without it rtpMap
                // stays null.
                if (json.containsKey("rtptimestamp")) {
                    var rtpRaw = json["rtptimestamp"].toString()
                    rtpRaw = MeetingApiUtils.json.decodeFromString(String.serializer(), rtpRaw)
                    rtpMap = MeetingApiUtils.json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), rtpRaw)
                }

                connection.eventSink?.onVideoMessage(
                    message.value3 ?: "",
                    message.id ?: -1,
                    videoMap,
                    rtpMap
                )
            }

            json.containsKey("speakers") -> {
                var speakersRaw = json["speakers"].toString()
                // Speakers are double-encoded like video, so the string is unwrapped before being
                // parsed as an array.
                speakersRaw = MeetingApiUtils.json.decodeFromString(String.serializer(), speakersRaw)
                val speakers: Array<String> =
                    MeetingApiUtils.json.decodeFromString(ArraySerializer(String.serializer()), speakersRaw)
                connection.eventSink?.onAudioMessage(
                    message.value3 ?: "",
                    message.id ?: -1,
                    speakers.toList()
                )
            }

            else -> {
                connection.eventSink?.onDataReceived(
                    message.value3 ?: "",
                    message.id ?: -1,
                    json.toMap()
                )
            }
        }
    }
}

package app.meeting4

import app.context.MeetingClient
import datachannel.DataChannelMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.meeting3.CustomMessage

class DispatchDataChannelMessage(
    private val message: DataChannelMessage,
    private val listener: DataChannelConnection
) {

    suspend fun run(scope: CoroutineScope) {
        val raw = message.data
        // Null or empty payloads are dropped before parsing, since parsing an empty string would
        // throw.
        if (raw == null || raw.length <= 0) return

        val connection = listener
        // The payload must be a JSON object; any other JSON value throws here.
        val json = JsonCodec.parseToJsonElement(raw).jsonObject

        val operation = json["operation"]?.jsonPrimitive?.content

        // Custom messages are handled first and always return, so they never reach the video,
        // speakers or generic branches.
        if (operation == "handleCustomMessage") {
            // typeCode is required here; a null code throws.
            val code = message.typeCode!!
            val callType = RoomTypes.values().firstOrNull { it.code == code }
            // Audio and unknown codes map to no type, so the message is dropped after parsing.
            val type = when (callType) {
                RoomTypes.Audio -> null
                RoomTypes.Chat -> CustomMessage.Type.CUSTOM_MESSAGE
                RoomTypes.VideoOld -> CustomMessage.Type.CACHED_CUSTOM_MESSAGE_1
                RoomTypes.VideoNew -> CustomMessage.Type.CACHED_CUSTOM_MESSAGE_2
                else -> null
            }
            if (type != null) {
                var payloadStr = json["customData"]
                MeetingClient.logger?.log(
                    "DataChannelConnection",
                    "onDataReceived raw processId=${message.processId}, mType=$type, data=$payloadStr"
                )
                connection.eventSink?.onCustomMessage(
                    message.processId ?: "",
                    CustomMessage(payloadStr?.let { if (it is JsonPrimitive) it.contentOrNull else it.toString() },
                        type).also {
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
                // The field holds JSON encoded inside a string, so it is decoded twice: first to
                // unwrap the string, then to read the map.
                videoRaw = JsonCodec.decodeFromString(String.serializer(), videoRaw)
                val videoMap: Map<String, String> =
                    JsonCodec.decodeFromString(MapSerializer(String.serializer(), String.serializer()), videoRaw)

                // The timestamp map stays null when "rtptimestamp" is absent.
                var rtpMap: Map<String, Long>? = null
                if (json.containsKey("rtptimestamp")) {
                    var rtpRaw = json["rtptimestamp"].toString()
                    rtpRaw = JsonCodec.decodeFromString(String.serializer(), rtpRaw)
                    rtpMap = JsonCodec.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), rtpRaw)
                }

                connection.eventSink?.onVideoStates(
                    message.processId ?: "",
                    message.typeCode ?: -1,
                    videoMap,
                    rtpMap
                )
            }

            json.containsKey("speakers") -> {
                var speakersRaw = json["speakers"].toString()
                speakersRaw = JsonCodec.decodeFromString(String.serializer(), speakersRaw)
                val speakers: Array<String> =
                    JsonCodec.decodeFromString(ArraySerializer(String.serializer()), speakersRaw)
                connection.eventSink?.onSpeakers(
                    message.processId ?: "",
                    message.typeCode ?: -1,
                    speakers.toList()
                )
            }

            else -> {
                connection.eventSink?.onMessage(
                    message.processId ?: "",
                    message.typeCode ?: -1,
                    json.toMap()
                )
            }
        }
    }
}

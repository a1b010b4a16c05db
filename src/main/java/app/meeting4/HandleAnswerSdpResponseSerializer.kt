/*
 * Reads and writes MeetingConnectionInfo with kotlinx.serialization through a descriptor of eight
 * elements in fixed order. The element index must mean the same field in four places: the init
 * block, childSerializers, the decode switch and the serialize calls. Reordering any one of them
 * alone would put values into the wrong fields. Deserialize accepts elements in any order, records
 * each one it sees in a bitmask, and builds the object only when all eight appeared. Serialize
 * writes all eight in index order. The file-level suppression lets the code use the library's
 * internal serializer classes and its missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object HandleAnswerSdpResponseSerializer : GeneratedSerializer<MeetingConnectionInfo> {
    /**
     * The serial name is fixed here and differs from the Kotlin class name; formats that record
     * type names will see this string.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleAnswerSdpResponse", this, 8)

    /**
     * Each element is registered as not optional, so every one must appear when decoding. These
     * names are the keys matched in the input, so they must match exactly; the last one, for
     * example, is "actionid" in lower case.
     */
    init {
        descriptor.addElement("conferenceId", false)
        descriptor.addElement("connectionDataMode", false)
        descriptor.addElement("remoteIceCandidates", false)
        descriptor.addElement("answerSdp", false)
        descriptor.addElement("mediaServerIp", false)
        descriptor.addElement("connectionType", false)
        descriptor.addElement("messageTime", false)
        descriptor.addElement("actionid", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            Int.serializer().nullable,
            ListSerializer(String.serializer()).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Long.serializer().nullable,
            stringSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MeetingConnectionInfo {
        // Each bit marks an element that was present in the input.
        var bitMask = 0
        // Each field starts as null and is passed back in as the previous value when its element
        // is decoded.
        var conferenceId: String? = null
        var connectionDataMode: Int? = null
        var remoteIceCandidates: List<String>? = null
        var answerSdp: String? = null
        var mediaServerIp: String? = null
        var connectionType: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var isReadingElements = true

        decoder.beginStructure(descriptor).apply {
            while (isReadingElements) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> isReadingElements = false
                    // The also block runs the decode and then yields 0x01, so the field is read
                    // and its bit is ORed into the mask in one step. A key present with an
                    // explicit null still sets its bit.
                    0 -> bitMask = bitMask or 0x01.also {
                        conferenceId = decodeNullableSerializableElement(descriptor, i, String.serializer(), conferenceId)
                    }

                    1 -> bitMask = bitMask or 0x02.also {
                        connectionDataMode = decodeNullableSerializableElement(
                            descriptor, i, Int.serializer(), connectionDataMode
                        )
                    }

                    2 -> bitMask = bitMask or 0x04.also {
                        // The list serializer is taken from childSerializers at index 2, so
                        // decoding and the declared child type stay the same.
                        remoteIceCandidates = decodeNullableSerializableElement(
                            descriptor, i,
                            childSerializers()[2] as DeserializationStrategy<List<String>>,
                            remoteIceCandidates
                        )
                    }
                    3 -> bitMask = bitMask or 0x08.also {
                        answerSdp = decodeNullableSerializableElement(descriptor, i, String.serializer(), answerSdp)
                    }
                    4 -> bitMask = bitMask or 0x10.also {
                        mediaServerIp = decodeNullableSerializableElement(descriptor, i, String.serializer(), mediaServerIp)
                    }
                    5 -> bitMask = bitMask or 0x20.also {
                        connectionType = decodeNullableSerializableElement(descriptor, i, String.serializer(), connectionType)
                    }
                    6 -> bitMask = bitMask or 0x40.also {
                        messageTime = decodeNullableSerializableElement(descriptor, i, Long.serializer(), messageTime)
                    }
                    7 -> bitMask = bitMask or 0x80.also {
                        actionId = decodeNullableSerializableElement(descriptor, i, String.serializer(), actionId)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // After the structure ends, the mask must equal 255, meaning all eight bits are set.
            // For example, input without answerSdp leaves 0xF7, so the missing-field exception is
            // thrown before any object is built.
            endStructure(descriptor)
        }

        // Every element is required.
        if (255 != (bitMask and 255)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 255, descriptor)
        return MeetingConnectionInfo(
            conferenceId = conferenceId,
            connectionDataMode = connectionDataMode,
            remoteIceCandidates = remoteIceCandidates,
            answerSdp = answerSdp,
            mediaServerIp = mediaServerIp,
            connectionType = connectionType,
            messageTime = messageTime,
            actionId = actionId
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MeetingConnectionInfo) {
        with(encoder.beginStructure(descriptor)) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.connectionDataMode)
            encodeNullableSerializableElement(
                descriptor, 2,
                childSerializers()[2] as SerializationStrategy<List<String>>,
                value.remoteIceCandidates
            )
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.answerSdp)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.mediaServerIp)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.connectionType)
            encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.messageTime)
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.actionId)
            // The structure must be closed after the last element; an encoder that tracks nesting
            // expects this call.
            endStructure(descriptor)
        }
    }
}

/*
 * Serializer for MeetingActionInfo, written in the plugin-generated style, that maps it to a
 * six-element structure and back. It uses kotlinx.serialization internals, which is why the file
 * has the suppressions and the opt-in. The descriptor, serialize, childSerializers and deserialize
 * all depend on one fixed index order, so a field that is added or moved must change in all four.
 * Every element is nullable yet required: a key may carry null but must be present, and
 * deserialize enforces this with a bitmask after its read loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object UpdateConferenceTitleResponseSerializer : GeneratedSerializer<MeetingActionInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUpdateConferenceTitleResponse",
            this,
            6
        ).apply {
            // False marks each element as not optional. The order of these calls fixes indices 0
            // to 5, and the serial names are the keys, so actionId is read and written under the
            // lowercase key actionid.
            addElement("actionUserId", false)
            addElement("module", false)
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("title", false)
            addElement("actionid", false)
        }

    override fun serialize(encoder: Encoder, value: MeetingActionInfo) {
        // Each property is handed to the encoder in index order, nulls included, matching the
        // indices deserialize expects.
        val compositeOutput = encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.actionUserId)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.module)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.conferenceId)
            encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.messageTime)
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.title)
            encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.actionId)
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Positions must match the descriptor indices. Every entry is nullable so that explicit null
     * values decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): MeetingActionInfo {
        val compositeInput = decoder.beginStructure(descriptor)
        var actionUserId: String? = null
        var module: String? = null
        var conferenceId: String? = null
        var messageTime: Long? = null
        var title: String? = null
        var actionId: String? = null
        // Bit n is set once element n is read; for example, index 3 sets 8 and index 5 sets 32.
        var seen = 0
        var decode = true
        while (decode) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> actionUserId = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    StringSerializer,
                    actionUserId
                ).also { seen = seen or 1 }
                1 -> module = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    StringSerializer,
                    module
                ).also { seen = seen or 2 }
                2 -> conferenceId = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    conferenceId
                ).also { seen = seen or 4 }
                3 -> messageTime = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    LongSerializer,
                    messageTime
                ).also { seen = seen or 8 }
                4 -> title = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    title
                ).also { seen = seen or 16 }
                5 -> actionId = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    actionId
                ).also { seen = seen or 32 }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // 63 has all six bits set. If only title is absent, seen is 1+2+4+8+32 = 47, and 47 and 63
        // gives 47, which is not 63, so a missing-field exception is thrown.
        if (63 != (seen and 63)) kotlinx.serialization.internal.throwMissingFieldException(seen, 63, descriptor)
        return MeetingActionInfo(actionUserId, module, conferenceId, messageTime, title, actionId)
    }
}

/*
 * Serializer that reads and writes ConferenceActionInfo under a descriptor of six nullable
 * elements at indices 0 through 5. serialize writes each property in index order through nullable
 * encoding. deserialize collects elements in the order the decoder reports them and sets a bit for
 * each index. After endStructure it throws a missing-field error unless all six bits are set, then
 * builds ConferenceActionInfo from positional arguments. childSerializers lists the nullable
 * serializers in the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SetRemoteIceCandidatesResponseSerializer : GeneratedSerializer<ConferenceActionInfo> {
    /**
     * The count 6 must match the six addElement calls, and each position here is the index used
     * everywhere else in this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.SetRemoteIceCandidatesResponse",
        this,
        6
    ).apply {
        addElement("conferenceHostId", false)
        addElement("connectionDataMode", false)
        addElement("connectionType", false)
        addElement("conferenceId", false)
        addElement("messageTime", false)
        addElement("actionid", false)
    }

    override fun serialize(encoder: Encoder, value: ConferenceActionInfo) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each call accepts a null value, so null properties need no separate branch.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceHostId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.connectionDataMode)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.connectionType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.conferenceId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.messageTime)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.actionId)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConferenceActionInfo {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var conferenceHostId: String? = null
        var connectionDataMode: Int? = null
        var connectionType: String? = null
        var conferenceId: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var bitMask = 0
        var shouldContinue = true

        while (shouldContinue) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldContinue = false
                0 -> {
                    // Bits 1, 2, 4, 8, 16 and 32 mark indices 0 through 5; each bit is set before
                    // decoding, so it records presence even when the value read is null.
                    bitMask = bitMask or 1
                    conferenceHostId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), conferenceHostId)
                }
                1 -> {
                    bitMask = bitMask or 2
                    connectionDataMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), connectionDataMode)
                }
                2 -> {
                    bitMask = bitMask or 4
                    connectionType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), connectionType)
                }
                3 -> {
                    bitMask = bitMask or 8
                    conferenceId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), conferenceId)
                }
                4 -> {
                    bitMask = bitMask or 16
                    messageTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), messageTime)
                }
                5 -> {
                    bitMask = bitMask or 32
                    actionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), actionId)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // 63 is all six bits, so every element must appear even though its value may be null; for
        // example, input without messageTime gives 47, 47 and 63 is still 47, and the
        // missing-field exception is thrown.
        if (63 != (bitMask and 63)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 63, descriptor)
        // Arguments are positional and follow element index order, so reordering either side would
        // swap values between properties.
        return ConferenceActionInfo(
            conferenceHostId,
            connectionDataMode,
            connectionType,
            conferenceId,
            messageTime,
            actionId
        )
    }

    /**
     * Same order as the descriptor indices, each one nullable, matching the serializers used in
     * serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable
    )
}

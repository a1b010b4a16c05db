/*
 * Encodes and decodes RtcActionLog as a five-element structure: conferenceId, module,
 * connectionType and actionid as nullable strings, and messageTime as a nullable Long. The
 * descriptor, childSerializers, serialize and deserialize all share one index order from 0 to 4,
 * so a change to one must be made in all four. Decoding records each index it sees in a bitmask
 * and fails unless all five keys appeared, even when their values are null. The file-level
 * suppression is what allows the internal kotlinx.serialization helpers imported below to be
 * referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Being an object, one stateless instance serves every encode and decode call.
 */
@OptIn(InternalSerializationApi::class)
public object StopRingingAllResponseSerializer : GeneratedSerializer<RtcActionLog> {

    /**
     * Used for each string element, and wrapped with nullable wherever a null value must pass
     * through.
     */
    private val delegateSerializer = String.serializer()

    /**
     * The false flag marks every element as not optional, which is why deserialize demands all
     * five keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.StopRingingAllResponse",
        this,
        5
    ).apply {
        addElement("conferenceId", false)
        addElement("module", false)
        addElement("messageTime", false)
        addElement("connectionType", false)
        // The wire name is lowercase actionid, while the property it fills is actionId.
        addElement("actionid", false)
    }

    /**
     * Must list serializers in descriptor index order, or a field would be paired with the wrong
     * type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        delegateSerializer.nullable,
        delegateSerializer.nullable,
        Long.serializer().nullable,
        delegateSerializer.nullable,
        delegateSerializer.nullable
    )

    /**
     * Writes each property at its descriptor index, in the same 0 to 4 order that deserialize
     * expects.
     */
    override fun serialize(encoder: Encoder, value: RtcActionLog) {
        encoder.beginStructure(descriptor).let { composite ->
            composite.encodeNullableSerializableElement(descriptor, 0, delegateSerializer, value.conferenceId)
            composite.encodeNullableSerializableElement(descriptor, 1, delegateSerializer, value.module)
            composite.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.messageTime)
            composite.encodeNullableSerializableElement(descriptor, 3, delegateSerializer, value.connectionType)
            composite.encodeNullableSerializableElement(descriptor, 4, delegateSerializer, value.actionId)
            // Closes the structure only after the last element has been written.
            composite.endStructure(descriptor)
        }
    }

    /**
     * Reads elements in whatever order the input presents them, keeps the last value seen for
     * each, and builds RtcActionLog only after the required-key check passes.
     */
    override fun deserialize(decoder: Decoder): RtcActionLog {
        // Bit per index: 0x1 conferenceId, 0x2 module, 0x4 messageTime, 0x8 connectionType, 0x10
        // actionid.
        var seenFields = 0
        var conferenceId: String? = null
        var module: String? = null
        var messageTime: Long? = null
        var connectionType: String? = null
        var actionId: String? = null

        decoder.beginStructure(descriptor).let { composite ->
            var index = 0
            // Loops until decodeElementIndex returns DECODE_DONE; the when branch breaks out as
            // soon as that value arrives.
            whileLoop@while (index != CompositeDecoder.DECODE_DONE) {
                index = composite.decodeElementIndex(descriptor)

                when (index) {
                    0 -> {
                        // The current value is passed as the previous one, so a repeated key
                        // overwrites the earlier value.
                        conferenceId = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            delegateSerializer,
                            conferenceId
                        )
                        seenFields = seenFields or 0x1
                    }
                    1 -> {
                        module = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            delegateSerializer,
                            module
                        )
                        seenFields = seenFields or 0x2
                    }
                    2 -> {
                        messageTime = composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Long.serializer(),
                            messageTime
                        )
                        seenFields = seenFields or 0x4
                    }
                    3 -> {
                        connectionType = composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            delegateSerializer,
                            connectionType
                        )
                        seenFields = seenFields or 0x8
                    }
                    4 -> {
                        actionId = composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            delegateSerializer,
                            actionId
                        )
                        seenFields = seenFields or 0x10
                    }
                    // Any index that is neither 0 to 4 nor DECODE_DONE throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@whileLoop
                    else -> throw UnknownFieldException(index)
                }
            }

            composite.endStructure(descriptor)
        }

        // All five elements are required.
        if ((seenFields and 0x1f) != 0x1f) {
            // Example: input with only conferenceId, messageTime and connectionType gives
            // 0x1|0x4|0x8 = 0x0d, which is not 0x1f, so the missing module and actionid are
            // reported.
            throwMissingFieldException(seenFields, 0x1f, descriptor)
        }

        // Named arguments make the constructor order independent of the descriptor order.
        return RtcActionLog(
            messageTime = messageTime,
            conferenceId = conferenceId,
            actionId = actionId,
            module = module,
            connectionType = connectionType
        )
    }
}

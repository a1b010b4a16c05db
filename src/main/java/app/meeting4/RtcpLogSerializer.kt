/*
 * Serializer for RtcpLog that maps its seven properties to fixed element indices 0 through 6 in
 * one descriptor. serialize writes every element in index order and hands the enum-like and value
 * fields to the RtcpLogger serializers. deserialize reads elements in whatever order the decoder
 * reports them, records each index it sees as a bit, and passes that bitmask to the RtcpLog
 * constructor along with the values. childSerializers must list matching serializers in the same
 * index order as the descriptor.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RtcpLogSerializer : GeneratedSerializer<RtcpLog> {

    /**
     * The element count 7 must equal the number of addElement calls, and each element's position
     * here fixes the index that serialize, deserialize and childSerializers use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.logging.RTCPLog",
        this,
        7
    ).apply {
        addElement("actionid", false)
        addElement("subcategory", false)
        addElement("sessionid", false)
        addElement("message", false)
        addElement("ctime", false)
        addElement("addinfo2", false)
        addElement("addinfo3", false)
    }

    override fun serialize(encoder: Encoder, value: RtcpLog) {
        val desc = descriptor
        // Every element is written, and indices 5 and 6 go through nullable encoding, which
        // accepts a null value.
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // Field 0: Long — non-nullable
        output.encodeLongElement(desc, 0, value.actionId)

        // Field 1: SubCategory — non-nullable
        output.encodeSerializableElement(desc, 1, RtcpLoggerEnumSerializer, value.subCategory)

        // Field 2: String — non-nullable
        output.encodeStringElement(desc, 2, value.sessionId)

        // Field 3: ChannelState — non-nullable
        output.encodeSerializableElement(desc, 3, RtcpLoggerEnumSerializer, value.message)

        // Field 4: Long — non-nullable
        output.encodeLongElement(desc, 4, value.createdTime)

        // Field 5: StringValue — nullable
        output.encodeNullableSerializableElement(desc, 5, RtcpLoggerEnumSerializer3, value.additionalInfo2)

        // Field 6: TextValue — nullable
        output.encodeNullableSerializableElement(desc, 6, RtcpLoggerEnumSerializer2, value.additionalInfo3)

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): RtcpLog {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // Longs start at 0 and the other fields at null, so an absent element keeps that default;
        // only the bitmask below tells an absent element from a decoded default.
        var actionId = 0L
        var subCategory: SubCategory? = null
        var sessionId: String? = null
        var message: ChannelState? = null
        var createdTime = 0L
        var additionalInfo2: StringValue? = null
        var additionalInfo3: TextValue? = null

        // Bit n is set when index n is read, from 0x1 for actionid up to 0x40 for addinfo3; all
        // seven seen gives 0x7F (127), and a log without message gives 0x77 (119).
        var seenFlags = 0
        var shouldContinue = true

        while (shouldContinue) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    actionId = input.decodeLongElement(desc, 0)
                    seenFlags = seenFlags or 0x1
                }

                1 -> {
                    // The current value is passed as the previous value, so a repeated key gives
                    // the decoder what was read before.
                    subCategory = input.decodeSerializableElement(desc, 1, RtcpLoggerEnumSerializer, subCategory)
                    seenFlags  = seenFlags or 0x2
                }

                2 -> {
                    sessionId = input.decodeStringElement(desc, 2)
                    seenFlags = seenFlags or 0x4
                }

                3 -> {
                    message = input.decodeSerializableElement(desc, 3, RtcpLoggerEnumSerializer, message)
                    seenFlags  = seenFlags or 0x8
                }

                4 -> {
                    createdTime = input.decodeLongElement(desc, 4)
                    seenFlags = seenFlags or 0x10
                }

                5 -> {
                    additionalInfo2 = input.decodeNullableSerializableElement(desc, 5, RtcpLoggerEnumSerializer3, additionalInfo2)
                    seenFlags = seenFlags or 0x20
                }

                6 -> {
                    additionalInfo3 = input.decodeNullableSerializableElement(desc, 6, RtcpLoggerEnumSerializer2, additionalInfo3)
                    seenFlags = seenFlags or 0x40
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure is reached only after DECODE_DONE; any index outside 0..6 throws
        // UnknownFieldException first and skips it.
        input.endStructure(desc)

        // No missing-field check happens here; seenFlags goes to the constructor together with
        // values that may still be defaults.
        return RtcpLog(
            seenFlags = seenFlags,
            actionId = actionId,
            subCategory = subCategory,
            sessionId = sessionId,
            message = message,
            createdTime = createdTime,
            additionalInfo2 = additionalInfo2,
            additionalInfo3 = additionalInfo3
        )
    }

    /**
     * Order must match the descriptor indices; entries 1 and 3 share one serializer, and entries 5
     * and 6 are wrapped as nullable to mirror the nullable encoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Nullable serializers for the two optional fields
        val addinfo2Desc = RtcpLoggerEnumSerializer3.nullable
        val addinfo3Desc = RtcpLoggerEnumSerializer2.nullable

        return arrayOf(
            Long.serializer(),
            RtcpLoggerEnumSerializer,
            String.serializer(),
            RtcpLoggerEnumSerializer,
            Long.serializer(),
            addinfo2Desc,
            addinfo3Desc
        )
    }
}

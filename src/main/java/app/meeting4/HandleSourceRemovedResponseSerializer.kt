/*
 * Converts MeetingSourceKey to and from a four-field structure of three strings and an int through
 * kotlinx.serialization. serialize writes the fields in descriptor order. deserialize reads them
 * in any order and records each index it sees in a bitmask, and it refuses to build a
 * MeetingSourceKey unless all four indexes appeared. Field names, indexes and childSerializers
 * must stay aligned, since each method addresses elements only by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object HandleSourceRemovedResponseSerializer : GeneratedSerializer<MeetingSourceKey> {
    /**
     * The 4 passed here is the element count. It has to match the number of addElement calls and
     * the width of the required mask below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleSourceRemovedResponse", this, 4).apply {
            addElement("conferenceId", isOptional = false)
            addElement("userId", isOptional = false)
            addElement("sourceId", isOptional = false)
            addElement("sourceType", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: MeetingSourceKey) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.userId)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.sourceId)
            // sourceType is the only element written with IntSerializer; the other three are
            // strings.
            encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.sourceType)
            endStructure(descriptor)
        }
    }

    /**
     * A present key with a null value still counts as seen, so a null passes the completeness
     * check while an absent key does not.
     */
    override fun deserialize(decoder: Decoder): MeetingSourceKey {
        var bitMask = 0
        var conferenceId: String? = null
        var userId: String? = null
        var sourceId: String? = null
        var sourceType: Int? = null

        decoder.beginStructure(descriptor).run {
            var loop = true
            while (loop) {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    // DECODE_DONE is the decoder's signal that no elements remain.
                    DECODE_DONE -> loop = false
                    0 -> {
                        conferenceId = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer,
                            previousValue = conferenceId
                        )
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        userId = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = StringSerializer,
                            previousValue = userId
                        )
                        bitMask = bitMask or (1 shl 1)
                    }

                    2 -> {
                        sourceId = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = StringSerializer,
                            previousValue = sourceId
                        )
                        bitMask = bitMask or (1 shl 2)
                    }

                    3 -> {
                        sourceType = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = IntSerializer,
                            previousValue = sourceType
                        )
                        bitMask = bitMask or (1 shl 3)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // 15 covers the four low bits, one per element. For example, input missing sourceId
            // gives 1 or 2 or 8 = 11, and 11 and 15 = 11, not 15, so a missing-field exception is
            // thrown for the absent key.
            if (15 != (bitMask and 15)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 15, descriptor)
            // The constructor is called positionally, so its parameter order must match
            // conferenceId, userId, sourceId, sourceType.
            return MeetingSourceKey(conferenceId, userId, sourceId, sourceType)
        }
    }


    /**
     * Order matches the descriptor indexes. Every entry is nullable, which is consistent with the
     * nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable
        )
    }

}

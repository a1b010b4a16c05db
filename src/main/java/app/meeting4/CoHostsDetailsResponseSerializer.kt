/*
 * A serializer that reads and writes CoHostsDetails as a two-element structure: userIds is a
 * nullable list of strings and time is a nullable Long, both under one fixed serial name.
 * serialize writes both elements in index order. deserialize accepts them in any order and tracks
 * which ones arrived, then fails if either is absent, even though both may be null.
 * childSerializers supplies the nullable element serializers that both directions cast and reuse
 * for slot 0. The file-level suppression gives access to internal kotlinx helpers such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CoHostsDetailsResponseSerializer : GeneratedSerializer<CoHostsDetails> {
        override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.CoHostsDetailsResponse", this, 2).apply {
            // Passing false marks each element as not optional, which is why deserialize treats a
            // missing key as an error rather than defaulting it.
            addElement("userIds", false)
            addElement("time", false)
        }

        override fun serialize(encoder: Encoder, value: CoHostsDetails) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            // The list serializer is shared through the childSerializers slot 0.
            output.encodeNullableSerializableElement(descriptor, 0, childSerializers()[0] as SerializationStrategy<List<String>>, value.userIds)
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.time)
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): CoHostsDetails {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            val childDescs = childSerializers()
            var userIdsInput: List<String>? = null
            var timeInput: Long? = null
            // Bit 1 marks userIds seen and bit 2 marks time seen; the mask detects missing
            // required fields.
            var bitMask = 0
            var keepLooping = true

            while (keepLooping) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> keepLooping = false
                    0 -> {
                        // The previous value is passed in, so a repeated userIds key is decoded
                        // with the earlier result available instead of starting from null.
                        userIdsInput = input.decodeNullableSerializableElement(descriptor, 0, childDescs[0] as DeserializationStrategy<List<String>?>, userIdsInput)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        timeInput = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), timeInput)
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)
            // For example, input with only userIds gives bitMask 1; 1 and 3 is 1, which is not 3,
            // so the helper throws and reports time as missing. An explicit null still sets the
            // bit and passes.
            if (3 != (bitMask and 3)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 3, descriptor)
            return CoHostsDetails(userIdsInput, timeInput)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val stringListSerializer = ListSerializer(String.serializer()).nullable
            val longSerializer = Long.serializer().nullable
            return arrayOf(stringListSerializer, longSerializer)
        }
    }

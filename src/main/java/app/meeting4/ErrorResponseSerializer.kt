/*
 * Converts ErrorResponse to and from a structured format through kotlinx.serialization's internal
 * generated-serializer interfaces, which the file-level suppressions and opt-ins make reachable.
 * The descriptor declares the three elements. Serialize writes them in index order. Deserialize
 * accepts them in any order the decoder yields until it reports done, then builds the object,
 * leaving any element that never appeared as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Hand-written serializer for ErrorResponse, with three elements at fixed indices 0..2;
 * serialize, deserialize and childSerializers must keep that order.
 */
object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {
    /**
     * The count 3 must equal the number of addElement calls, and each element's position here is
     * the index used by serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.mex.data.remote.ErrorResponse", this, 3).also {
        it.addElement("error", false)
        it.addElement("message", false)
        it.addElement("code", false)
    }

    // Write
    override fun serialize(encoder: Encoder, value: ErrorResponse) {
        val output = encoder.beginStructure(descriptor)
        // Each field goes through the nullable element path, so a null error, message or code is
        // handed to the encoder rather than skipped here.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.error)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.code)
        output.endStructure(descriptor)
    }

    // Read
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ErrorResponse {
        var _status: String? = null
        var _message: String? = null
        var _code: Int? = null
        var bitField = 0
        val input = decoder.beginStructure(descriptor)
        // Input may present keys in any order; each index fills its own local variable, so the
        // order in the source does not matter.
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The current value is passed as the previous value, so if a key appears twice
                    // the later read is the one kept.
                    _status = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), _status)
                    bitField = bitField or 1
                }
                1 -> {
                    _message = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(), _message
                    )
                    bitField = bitField or 2
                }
                2 -> {
                    _code = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), _code)
                    bitField = bitField or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Element 0, named error, becomes the first constructor argument; a response missing all
        // three keys yields an ErrorResponse of three nulls.
        return ErrorResponse(_status, _message, _code)
    }

    // Provide serializers for individual fields
    override fun childSerializers(): Array<KSerializer<*>> {
        // Every child serializer is nullable, matching the nullable element calls in serialize and
        // deserialize.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }
}

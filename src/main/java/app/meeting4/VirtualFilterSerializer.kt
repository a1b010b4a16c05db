/*
 * Serializes VirtualFilter as a structure with one optional string element named "v" whose default
 * is "filter". On output, the element is left out when it equals the default, unless the format
 * asks for defaults to be encoded. On input, elements are read until the decoder reports it is
 * done, and a missing "v" falls back to the default. The file-level suppressions and opt-in allow
 * use of the library's internal GeneratedSerializer and descriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VirtualFilterSerializer : GeneratedSerializer<VirtualFilter> {
    /**
     * Element 0 is named "v" and marked optional, so input may leave it out; the count 1 must
     * match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.VIRTUAL_FILTER", VirtualFilterSerializer, 1).apply {
        addElement("v", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: VirtualFilter,
    ) {
        encoder
            .beginStructure(descriptor)
            .run {
                // Example: with default encoding off, the value "filter" produces an empty
                // structure, while "x" writes v = "x"; with default encoding on, both are written.
                if (
                    shouldEncodeElementDefault(descriptor, 0) ||
                    value.value != "filter"
                ) {
                    encodeStringElement(
                        descriptor,
                        0,
                        value.value,
                    )
                }
                endStructure(descriptor)
            }
    }

    override fun deserialize(decoder: Decoder): VirtualFilter {
        var seenElements = 0
        var value23: String? = null

        decoder
            .beginStructure(descriptor)
            .run {
                loop@ while (true) {
                    // Index 0 reads the string; any index other than 0 or DECODE_DONE throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            value23 =
                                decodeStringElement(
                                    descriptor,
                                    0,
                                )
                            seenElements = 1
                        }

                        CompositeDecoder.DECODE_DONE -> break@loop

                        else ->
                            throw UnknownFieldException(
                                index,
                            )
                    }
                }
                endStructure(descriptor)
            }

        // An absent "v" becomes "filter", the same default that serialize leaves out, so an
        // omitted value decodes to what was written.
        return VirtualFilter(value23 ?: "filter")
    }

    /**
     * One serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}

/*
 * Converts ClosedStatus to and from a one-element structure. serialize leaves "v" out when it
 * equals "CLOSED", unless the format asks for defaults. deserialize reads elements until
 * DECODE_DONE, then picks the constructor by whether "v" was seen.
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

/**
 * Serializer for ClosedStatus, which has one optional string element "v" whose default
 * is "CLOSED".
 */
public object AdditionalInfoSerializer4 : GeneratedSerializer<ClosedStatus> {
    /**
     * An element count of 1 and the optional flag set to true let formats accept input that has no
     * "v".
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.CLOSED", AdditionalInfoSerializer4, 1
    ).apply { addElement("v", true) }

    public override fun serialize(encoder: Encoder, value: ClosedStatus) {
        val output = encoder.beginStructure(descriptor)
        // Example: "OPEN" is always written, while "CLOSED" is written only when
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.v != "CLOSED") {
            output.encodeStringElement(descriptor, 0, value.v)
        }
        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): ClosedStatus {
        val input = decoder.beginStructure(descriptor)
        // seenVersion, not a null check on version, decides which constructor runs, so the !!
        // below runs only after index 0 has set the value.
        var seenVersion = false; var version: String? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { seenVersion = true; version = input.decodeStringElement(descriptor, 0) }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An absent "v" keeps the class default.
        return if (seenVersion) ClosedStatus(version!!) else ClosedStatus()
    }

    /**
     * Holds one String serializer, matching element 0.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())
}

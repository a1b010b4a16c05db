/*
 * Serializes and deserializes ICE_CONNECTED as a structure with one optional string element "v"
 * whose default is "ICE_CONNECTED". The descriptor fixes element 0 as "v", and childSerializers
 * supplies the string serializer for it. serialize writes the element only when it is needed.
 * deserialize reads elements until the decoder signals the end, then rebuilds the object from what
 * it read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object IceConnectedInfoSerializer : GeneratedSerializer<ICE_CONNECTED> {
    /**
     * Declares a single element, and true marks "v" optional, so input that leaves it out still
     * decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_CONNECTED", this, 1).apply {
        addElement("v", true)
    }

    /**
     * Child serializers for each property of the class.
     *
     * @return An array of KSerializer instances, in the order the properties appear in the
     * constructor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: ICE_CONNECTED) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The default value is skipped unless the format asks for defaults
        if (output.shouldEncodeElementDefault(desc, 0) || value.v != "ICE_CONNECTED") {
            output.encodeStringElement(desc, 0, value.v)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ICE_CONNECTED {
        var index: Int
        var reading = true
        var v: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(this.descriptor)
        var seenMask = 0
        while (reading) {
            index = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index != -1) {
                // Any index other than 0 is rejected because the descriptor has only one element.
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                v = input.decodeStringElement(descriptor, 0)
                seenMask = 1
            } else {
                reading = false
            }
        }
        input.endStructure(descriptor)
        // If "v" never appeared, the no-arg constructor supplies the default value.
        return if ((seenMask and 1) != 0) ICE_CONNECTED(v!!) else ICE_CONNECTED()
    }


}

/*
 * Encodes and decodes SuccessStatus as a structure with one optional string element, v, whose
 * default is "SUCCESS". Serializing leaves v out when it holds that default, unless the format
 * asks for defaults to be encoded. Deserializing reads element indices until the decoder reports
 * the end. It records in a bit flag whether v arrived and substitutes "SUCCESS" when it did not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdditionalInfoSerializer : GeneratedSerializer<SuccessStatus> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.SUCCESS", this, 1).apply {
            // The true flag marks v as optional, so an input without it is accepted rather than
            // rejected as a missing field.
            addElement("v", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: SuccessStatus) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        if (composite.shouldEncodeElementDefault(desc, 0) || value.v != "SUCCESS") {
            composite.encodeStringElement(desc, 0, value.v)
        }
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): SuccessStatus {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var flags = 0
        var index = -1
        var result: String? = null
        var useDefault = true
        while (useDefault) {
            index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    // On the end marker the flags are copied into index, so the check after the
                    // loop reads whether element 0 was seen.
                    useDefault = false; index = flags
                }

                0 -> {
                    result = composite.decodeStringElement(desc, 0)
                    flags = flags or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: an empty object leaves bit 0 clear and yields "SUCCESS", while {"v":"X"} sets
        // it and yields "X".
        return SuccessStatus(if ((index and 1) == 0) "SUCCESS" else result!!)
    }
}

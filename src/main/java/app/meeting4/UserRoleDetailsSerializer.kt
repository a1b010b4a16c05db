@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps three nullable strings onto the lowercase keys "resourcekey", "name" and "collectivename".
 */
object UserRoleDetailsSerializer : GeneratedSerializer<ResourceLabel> {
    override fun serialize(encoder: Encoder, value: ResourceLabel) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        val sStrSer = StringSerializer

        // Element indices 0 to 2 must match the order of addElement calls in the descriptor.
        output.encodeNullableSerializableElement(desc, 0, sStrSer, value.resourceKey)
        output.encodeNullableSerializableElement(desc, 1, sStrSer, value.name)
        output.encodeNullableSerializableElement(desc, 2, sStrSer, value.collectiveName)

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ResourceLabel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var fv0: String? = null
        var fv1: String? = null
        var fv2: String? = null
        var loop = true

        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                // The previous value is passed in so a repeated key is decoded against what was
                // already read.
                0 -> fv0 = input.decodeNullableSerializableElement(desc, 0, StringSerializer, fv0)

                1 -> fv1 = input.decodeNullableSerializableElement(desc, 1, StringSerializer, fv1)

                2 -> fv2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer, fv2)

                // Any index other than 0 to 2 or DECODE_DONE aborts decoding with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(desc)
        // Keys that never appeared stay null, so an empty object gives three nulls.
        return ResourceLabel(fv0, fv1, fv2)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val sStrSer = StringSerializer

        return arrayOf(sStrSer.nullable, sStrSer.nullable, sStrSer.nullable)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.remote.entities.UserRolesResponse.UserRoleDetailsResponse",
        this,
        3
    ).apply {
        // false marks each key as required even though the property type is nullable.
        addElement("resourcekey", false)
        addElement("name", false)
        addElement("collectivename", false)
    }
}

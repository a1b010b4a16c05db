/*
 * Converts ResourceLabel to and from a three-element structure of nullable strings with the
 * lowercase wire keys resourcekey, name and collectivename. serialize writes all three in index
 * order, nulls included. deserialize reads them by index in any order and builds the label after
 * the structure ends. An absent key leaves its field null without any error.
 */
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

object UserRoleDetailsSerializer : GeneratedSerializer<ResourceLabel> {
    override fun serialize(encoder: Encoder, value: ResourceLabel) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // One StringSerializer reference covers all three elements, because each one is a nullable
        // string.
        val sStrSer = StringSerializer

        output.encodeNullableSerializableElement(desc, 0, sStrSer, value.resourceKey)
        output.encodeNullableSerializableElement(desc, 1, sStrSer, value.name)
        output.encodeNullableSerializableElement(desc, 2, sStrSer, value.collectiveName)

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ResourceLabel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var resourceKey: String? = null
        var name: String? = null
        var collectiveName: String? = null
        var loop = true

        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                // Each local starts null and takes the last value read for its index.
                0 -> resourceKey = input.decodeNullableSerializableElement(desc, 0, StringSerializer, resourceKey)

                1 -> name = input.decodeNullableSerializableElement(desc, 1, StringSerializer, name)

                2 -> collectiveName = input.decodeNullableSerializableElement(desc, 2, StringSerializer, collectiveName)

                // Any index other than 0, 1, 2 or DECODE_DONE throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(desc)
        // Arguments follow the descriptor order: resourceKey, name, collectiveName.
        return ResourceLabel(resourceKey, name, collectiveName)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val sStrSer = StringSerializer

        // The array order must match the descriptor indices; every entry is nullable, matching the
        // nullable element calls.
        return arrayOf(sStrSer.nullable, sStrSer.nullable, sStrSer.nullable)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.remote.entities.UserRolesResponse.UserRoleDetailsResponse",
        this,
        3
    ).apply {
        // The wire keys are all lowercase, so resourceKey and collectiveName differ from their
        // keys only in case.
        addElement("resourcekey", false)
        addElement("name", false)
        addElement("collectivename", false)
    }
}

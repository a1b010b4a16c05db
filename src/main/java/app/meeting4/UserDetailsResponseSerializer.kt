/*
 * Encodes and decodes MeetingAccessInfo as a structure of four nullable elements: userid, aclvalue
 * as Int, and aclname and skipwaitingroom as strings. Serializing always writes all four in index
 * order, nulls included. Deserializing reads indices until the end marker, sets one bit per key
 * seen, rejects unknown indices, and fails unless every key appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserDetailsResponseSerializer : GeneratedSerializer<MeetingAccessInfo> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUserOutResponse.UserDetailsResponse", this, 4).apply {
            // Each element is required, so a key must be present even when its value is null.
            addElement("userid", false)
            addElement("aclvalue", false)
            addElement("aclname", false)
            addElement("skipwaitingroom", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries line up with element indices 0 to 3; reordering one side without the other
        // mismatches types.
        return arrayOf(String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: MeetingAccessInfo) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.userId)
        composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.aclValue)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.aclName)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.skipWaitingRoom)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MeetingAccessInfo {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var userId: String? = null
        var aclValue: Int? = null
        var aclName: String? = null
        var skipWaitingRoom: String? = null
        // Bits 1, 2, 4 and 8 record userid, aclvalue, aclname and skipwaitingroom, in that order.
        var mask = 0
        var keepReading = true
        while (keepReading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> keepReading = false
                0 -> {
                    userId = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), userId)
                    mask = mask or 1
                }

                1 -> {
                    aclValue = composite.decodeNullableSerializableElement(desc, 1, Int.serializer(), aclValue)
                    mask = mask or 2
                }

                2 -> {
                    aclName = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), aclName)
                    mask = mask or 4
                }

                3 -> {
                    skipWaitingRoom = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), skipWaitingRoom)
                    mask = mask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: input without aclname sets bits 1, 2 and 8 for a mask of 11, and 11 is not 15,
        // so a missing-field error is thrown. An explicit null still sets the bit and passes.
        if (15 != (mask and 15)) kotlinx.serialization.internal.throwMissingFieldException(mask, 15, descriptor)
        return MeetingAccessInfo(userId, aclValue, aclName, skipWaitingRoom)
    }
}

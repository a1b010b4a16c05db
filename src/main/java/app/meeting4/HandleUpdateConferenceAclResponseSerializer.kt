/*
 * Converts ConferenceActionMessage7 to and from a five-element structure: conferenceId, module,
 * conferenceACL as an Int, messageTime as a Long, and actionid. These keys mix camelCase and
 * lowercase, so each key must match its spelling here exactly. Descriptor order ties the three
 * methods together, and every element is required in the input even though its value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HandleUpdateConferenceAclResponseSerializer : GeneratedSerializer<ConferenceActionMessage7> {
    /**
     * Each element is registered as not optional, and the order of these calls gives conferenceId
     * index 0 through actionid index 4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUpdateConferenceACLResponse", this, 5).apply {
        addElement("conferenceId", false)
        addElement("module", false)
        addElement("conferenceACL", false)
        addElement("messageTime", false)
        addElement("actionid", false)
    }

    /**
     * Writes every field, including nulls, in the same order the descriptor lists them.
     */
    override fun serialize(encoder: Encoder, value: ConferenceActionMessage7) {
        val descriptor2: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor2)
        output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer, value.module)
        output.encodeNullableSerializableElement(descriptor2, 2, IntSerializer, value.conferenceAcl)
        output.encodeNullableSerializableElement(descriptor2, 3, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer, value.actionId)
        output.endStructure(descriptor2)
    }

    override fun deserialize(decoder: Decoder): ConferenceActionMessage7 {
        val descriptor2: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor2)
        // One bit per element, from 1 for conferenceId up to 16 for actionid, tracks which keys
        // were read.
        var seen = 0
        var conferenceId: String? = null
        var module: String? = null
        var conferenceAcl: Int? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var reading = true
        while (reading) {
            // A return of -1 ends the loop; any other value is the index of the next key as it
            // appears in the input.
            val index = input.decodeElementIndex(descriptor2)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                conferenceId = input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer, conferenceId)
                seen = seen or 1
            } else if (index == 1) {
                module = input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, module)
                seen = seen or 2
            } else if (index == 2) {
                // conferenceACL must decode as an Int or null; a number too large for Int or a
                // non-numeric value fails here.
                conferenceAcl = input.decodeNullableSerializableElement(descriptor2, 2, IntSerializer, conferenceAcl)
                seen = seen or 4
            } else if (index == 3) {
                messageTime = input.decodeNullableSerializableElement(descriptor2, 3, LongSerializer, messageTime)
                seen = seen or 8
            } else {
                // Any index other than the five known ones raises UnknownFieldException.
                if (index != 4) {
                    throw UnknownFieldException(index)
                }
                actionId = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer, actionId)
                seen = seen or 16
            }
        }
        input.endStructure(descriptor2)
        // Example: input with only conferenceId and module leaves seen at 3, which differs from
        // 31, so decoding fails with a missing-field exception that lists the absent keys.
        if (31 != (seen and 31)) kotlinx.serialization.internal.throwMissingFieldException(seen, 31, descriptor2)
        return ConferenceActionMessage7(conferenceId, module, conferenceAcl, messageTime, actionId)
    }

    /**
     * Nullable element serializers in descriptor order, matching the types used during encoding
     * and decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }
}

/*
 * Reads and writes ConferenceActionMessage2 as a structure of five named elements through
 * kotlinx.serialization. The descriptor built once in init fixes each element's name and index,
 * and childSerializers, deserialize and serialize all use those indexes 0 to 4 in the same order.
 * Decoding collects each element into a local and marks it in a bit mask. It builds the message
 * only after the structure ends and every bit is set. Encoding writes each of the five fields in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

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

@OptIn(InternalSerializationApi::class)
object HandleSpotLightDisabledResponseSerializer : GeneratedSerializer<ConferenceActionMessage2> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleSpotLightDisabledResponse",
            this, 5)
        // Each element is added with false, so none is optional: a missing key fails decoding even
        // though every type is nullable.
        pluginDescriptor.addElement("actionUserId", false)
        pluginDescriptor.addElement("module", false)
        pluginDescriptor.addElement("conferenceId", false)
        pluginDescriptor.addElement("messageTime", false)
        pluginDescriptor.addElement("actionid", false)
        descriptor = pluginDescriptor
    }

    /**
     * Index order here must match the descriptor; every element accepts null, and messageTime is
     * the only Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Long.serializer().nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ConferenceActionMessage2 {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var mask = 0
        var actionUserId: String? = null
        var module: String? = null
        var conferenceId: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var reading = true
        // Elements may arrive in any order; the loop runs until the decoder reports DECODE_DONE,
        // and an index outside 0 to 4 throws UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    actionUserId = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), actionUserId)
                    // Bit i records that element i was read, even when its value was null.
                    mask = mask or 1
                }
                1 -> {
                    module = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), module)
                    mask = mask or 2
                }
                2 -> {
                    conferenceId = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), conferenceId)
                    mask = mask or 4
                }
                3 -> {
                    messageTime = composite.decodeNullableSerializableElement(desc, 3, Long.serializer(), messageTime)
                    mask = mask or 8
                }
                4 -> {
                    actionId = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), actionId)
                    mask = mask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // 31 is all five bits set. Example: input without messageTime leaves mask 1+2+4+16 = 23,
        // and 23 and 31 is 23, not 31, so the missing-field exception is thrown and no message is
        // built.
        if (31 != (mask and 31)) kotlinx.serialization.internal.throwMissingFieldException(mask, 31, descriptor)
        return ConferenceActionMessage2(actionUserId, module, conferenceId, messageTime, actionId)
    }

    override fun serialize(encoder: Encoder, value: ConferenceActionMessage2) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(desc, 0, stringSerializer, value.actionUserId)
        composite.encodeNullableSerializableElement(desc, 1, stringSerializer, value.module)
        composite.encodeNullableSerializableElement(desc, 2, stringSerializer, value.conferenceId)
        composite.encodeNullableSerializableElement(desc, 3, Long.serializer(), value.messageTime)
        // actionId goes out under the serial name "actionid" set in init, since element names come
        // from the descriptor, not the property.
        composite.encodeNullableSerializableElement(desc, 4, stringSerializer, value.actionId)
        composite.endStructure(desc)
    }
}

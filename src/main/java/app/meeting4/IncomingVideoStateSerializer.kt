/*
 * Serializes ConnectionStatusEvent by hand as a nine-element structure in which every element is
 * nullable and marked non-optional. serialize writes all nine elements at fixed indices, passing
 * each value to the format even when it is null. deserialize keeps one nullable local per element
 * and fills a local each time its index arrives, in whatever order the input gives. After
 * DECODE_DONE it passes the locals to the constructor. The descriptor is declared after the
 * methods, but as an object property it is initialized with the object, before any method can run.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object IncomingVideoStateSerializer : GeneratedSerializer<ConnectionStatusEvent> {
    override fun serialize(encoder: Encoder, value: ConnectionStatusEvent) {
        val output = encoder.beginStructure(descriptor)
        // Encoder indices follow the descriptor order, which is the model's field order.
        output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.status)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.module)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.type)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.opr)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.connectionDataMode)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.actionId)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.action)
        output.endStructure(descriptor)
    }

    /**
     * Decoding passes the values read to the constructor in index order, as encoding writes them.
     */
    override fun deserialize(decoder: Decoder): ConnectionStatusEvent {
        // Each local starts as null, and an element missing from the input leaves its local null;
        // this method does not check for missing elements.
        var status: String? = null
        var module: String? = null
        var type: String? = null
        var opr: String? = null
        var conferenceId: Boolean? = null
        var messageTime: Long? = null
        var connectionDataMode: String? = null
        var action: String? = null
        var actionId: String? = null
        val input = decoder.beginStructure(descriptor)
        // decodeElementIndex returns indices in input order, so the loop must handle each index
        // independently.
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                // The current local is passed as the previous value, which lets a repeated key in
                // the input replace the earlier one.
                0 -> conferenceId = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, conferenceId)
                1 -> status = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, status)
                2 -> module = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, module)
                3 -> type = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, type)
                4 -> opr = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, opr)
                5 -> messageTime = input.decodeNullableSerializableElement(descriptor, 5, LongSerializer, messageTime)
                6 -> connectionDataMode = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, connectionDataMode)
                7 -> actionId = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, actionId)
                8 -> action = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, action)
                // Any index outside 0..8 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return ConnectionStatusEvent(conferenceId, status, module, type, opr, messageTime, connectionDataMode, actionId, action)
    }

    /**
     * Entries follow the element indices used in the descriptor, and each is wrapped with nullable
     * to accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * The count of 9 must equal the number of addElement calls; the false argument marks each
     * element as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleIncomingVideoStateResponse", this, 9).apply {
        addElement("status", false)
        addElement("module", false)
        addElement("type", false)
        addElement("opr", false)
        addElement("conferenceId", false)
        addElement("messageTime", false)
        addElement("connectionDataMode", false)
        // The key written and read for this element is lowercase "actionid", although the property
        // is named actionId.
        addElement("actionid", false)
        addElement("action", false)
    }
}

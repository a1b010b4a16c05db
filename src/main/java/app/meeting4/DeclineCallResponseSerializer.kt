/*
 * Converts ConferenceEvent2 to and from a seven-field structure through kotlinx.serialization, and
 * each field is written and read as nullable. The descriptor fixes the field names and their
 * indexes. serialize, deserialize and childSerializers all depend on that same index order, so
 * adding, removing or reordering a field needs matching edits in all four places. Decoding records
 * which indexes arrived in a bitmask and hands it to the ConferenceEvent2 constructor as seen1,
 * together with the decoded values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Stateless singleton, so one instance serves every encode and decode call.
 */
internal object DeclineCallResponseSerializer : GeneratedSerializer<ConferenceEvent2> {
    /**
     * The element names below are the keys of the encoded form, and each name's position in this
     * list is the index that serialize and deserialize use for it. The count argument of 7 must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.DeclineCallResponse", this, 7).apply {
            addElement("conferenceId", isOptional = false)
            addElement("module", isOptional = false)
            addElement("title", isOptional = false)
            addElement("messageTime", isOptional = false)
            addElement("target", isOptional = false)
            addElement("connectionType", isOptional = false)
            // The encoded key is "actionid" in lower case, while the property read and written for
            // it is actionId.
            addElement("actionid", isOptional = false)
        }

    /**
     * Writes all seven elements in index order. A null property is handed to the encoder as null
     * rather than skipped, and endStructure closes the structure after the last element.
     */
    override fun serialize(encoder: Encoder, value: ConferenceEvent2) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.module)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.title)
            encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.messageTime)
            // The list serializer is taken from index 4 of ConferenceEvent2.childSerializers and
            // cast to a List<String> strategy, so that entry must stay a serializer for
            // List<String>.
            encodeNullableSerializableElement(
                descriptor,
                4, ConferenceEvent2.childSerializers[4].value as SerializationStrategy<List<String>>,
                value.target
            )
            encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.connectionType)
            encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.actionId)
            endStructure(descriptor)
        }
    }

    /**
     * Reads elements in whatever order the decoder reports them, until it reports -1. A repeated
     * index overwrites the earlier value, because the earlier value is only passed back in as
     * previousValue.
     */
    override fun deserialize(decoder: Decoder): ConferenceEvent2 {
        // Bit n is set once element n has been read, even when its value is null. For example,
        // input with only conferenceId and title gives 1 or 4 = 5.
        var bitMask = 0
        var conferenceId: String? = null
        var module: String? = null
        var title: String? = null
        var messageTime: Long? = null
        var target: List<String>? = null
        var connectionType: String? = null
        var actionId: String? = null
        decoder.beginStructure(descriptor).run {
            var loop = true
            while (loop) {
                // Any index outside 0 to 6 throws UnknownFieldException. Whether unknown keys
                // reach this point at all depends on the decoder's own settings.
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        conferenceId = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer,
                            previousValue = conferenceId
                        )
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        module = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = StringSerializer,
                            previousValue = module
                        )
                        bitMask = bitMask or (1 shl 1)
                    }

                    2 -> {
                        title =  decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = StringSerializer,
                            previousValue = title
                        )
                        bitMask = bitMask or (1 shl 2)
                    }

                    3 -> {
                        messageTime = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = LongSerializer,
                            previousValue = messageTime
                        )
                        bitMask = bitMask or (1 shl 3)
                    }
                    4 -> {
                        target = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = ConferenceEvent2.childSerializers[4].value as DeserializationStrategy<List<String>>,
                            previousValue = target
                        )
                        bitMask = bitMask or (1 shl 4)
                    }
                    5 -> {
                        connectionType =  decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = StringSerializer,
                            previousValue = connectionType
                        )
                        bitMask = bitMask or (1 shl 5)
                    }
                    6 -> {
                        actionId =  decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = StringSerializer,
                            previousValue = actionId
                        )
                        bitMask = bitMask or (1 shl 6)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Fields never seen stay null. The bitmask goes in as seen1 and is the only record
            // here of which keys were actually present.
            return ConferenceEvent2(
                seen1 = bitMask,
                conferenceId = conferenceId,
                module = module,
                title = title,
                messageTime = messageTime,
                target = target,
                connectionType = connectionType,
                actionId = actionId
            )
        }
    }

    /**
     * Entries must line up by index with the descriptor. Index 4 wraps the same list serializer
     * used above in nullable, so all seven entries accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            (ConferenceEvent2.childSerializers[4].value as KSerializer<List<String>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

}

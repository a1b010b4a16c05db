/*
 * Maps ConferenceAction to and from an eight-key structure through kotlinx.serialization's
 * composite encoder and decoder. Each property has a fixed element index from 0 to 7, set by the
 * order of the addElement calls, and serialize, deserialize and childSerializers all address
 * elements by that index. Decoding gathers keys into local variables in whatever order the input
 * has them, then builds ConferenceAction positionally, so the descriptor order, the constructor
 * call and childSerializers must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StartRingingAllResponseSerializer : GeneratedSerializer<ConferenceAction> {
    /**
     * elementsCount 8 equals the number of addElement calls below; keep the two equal when adding
     * a key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.zoho.rtcplatform.meetingsclient.data.wms.entities.StartRingingAllResponse",
            generatedSerializer = StartRingingAllResponseSerializer,
            elementsCount = 8,
        ).apply {
            // These names are the wire keys: excluded_ids and actionid differ from the property
            // names excludedIds and actionId, so input must use the key spelling.
            addElement("conferenceId", isOptional = false)
            addElement("conferenceHostId", isOptional = false)
            addElement("module", isOptional = false)
            addElement("title", isOptional = false)
            addElement("messageTime", isOptional = false)
            addElement("excluded_ids", isOptional = false)
            addElement("connectionType", isOptional = false)
            addElement("actionid", isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ConferenceAction,
    ) {
        // Elements are written in index order 0 to 7 between beginStructure and endStructure; each
        // null property is handled by encodeNullableSerializableElement itself, so plain non-null
        // serializers are passed.
        val outputComposite = encoder.beginStructure(descriptor)
        // Index 5 of the child serializers is the list serializer for excludedIds.
        val serializers = childSerializers()
        outputComposite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
        outputComposite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.conferenceHostId)
        outputComposite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.module)
        outputComposite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
        // Element 4, messageTime, is the only one encoded with the Long serializer.
        outputComposite.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.messageTime)
        outputComposite.encodeNullableSerializableElement(descriptor, 5, serializers[5] as SerializationStrategy<List<String>>, value.excludedIds)
        outputComposite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.connectionType)
        outputComposite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.actionId)
        outputComposite.endStructure(descriptor)
    }

    /**
     * Example: an input with conferenceId c1, messageTime 5 and excluded_ids [u1] hits cases 0, 4
     * and 5 and returns ConferenceAction(c1, null, null, null, 5, [u1], null, null), since every
     * variable starts null and only matched cases assign.
     */
    override fun deserialize(decoder: Decoder): ConferenceAction {
        val inputComposite = decoder.beginStructure(descriptor)
        val serializers = childSerializers()
        var conferenceId: String? = null
        var conferenceHostId: String? = null
        var module: String? = null
        var title: String? = null
        var messageTime: Long? = null
        var excludedIds: List<String>? = null
        var connectionType: String? = null
        var actionId: String? = null
        var elementsSoFar = 0
        var decodeElementIndex = true
        // The loop repeats until decodeElementIndex returns DECODE_DONE; an index above 7 or any
        // other unmatched value throws UnknownFieldException.
        while (decodeElementIndex) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeElementIndex = false
                0 -> {
                    // Each case passes the current value as previousValue and overwrites the
                    // variable, so a repeated key keeps its last decoded value.
                    conferenceId =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            conferenceId,
                        )
                    elementsSoFar = elementsSoFar or 1
                }
                1 -> {
                    conferenceHostId =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            conferenceHostId,
                        )
                    elementsSoFar = elementsSoFar or 2
                }
                2 -> {
                    module =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            module,
                        )
                    elementsSoFar = elementsSoFar or 4
                }
                3 -> {
                    title =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            title,
                        )
                    elementsSoFar = elementsSoFar or 8
                }
                4 -> {
                    // The Long deserializer here mirrors serialize, so element 4 is read as a Long
                    // and not as text.
                    messageTime =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Long.serializer(),
                            messageTime,
                        )
                    elementsSoFar = elementsSoFar or 16
                }
                5 -> {
                    // Decoding uses the same childSerializers entry as encoding, so the list
                    // format read here matches what serialize writes.
                    excludedIds =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            serializers[5] as DeserializationStrategy<List<String>>,
                            excludedIds,
                        )
                    elementsSoFar = elementsSoFar or 32
                }
                6 -> {
                    // Element 6 maps to connectionType, the seventh constructor argument below.
                    connectionType =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            connectionType,
                        )
                    elementsSoFar = elementsSoFar or 64
                }
                7 -> {
                    // Element 7 is read from the actionid key and stored as actionId.
                    actionId =
                        inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer(),
                            actionId,
                        )
                    elementsSoFar = elementsSoFar or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes after the loop so the decoder finishes the structure before the
        // object is built.
        inputComposite.endStructure(descriptor)
        // Arguments are positional in index order 0 to 7; reordering ConferenceAction's
        // constructor parameters without changing this call would put values into the wrong
        // properties, since six of them share the type String? and a swap still compiles.
        return ConferenceAction(
            conferenceId,
            conferenceHostId,
            module,
            title,
            messageTime,
            excludedIds,
            connectionType,
            actionId,
        )
    }

    /**
     * Position in this array is the element index, and every entry is nullable to match the
     * nullable element calls; only index 5 is read back by serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            ListSerializer(String.serializer()).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
}

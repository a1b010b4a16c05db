/*
 * Serializes TurnCredentials through kotlinx.serialization as a structure of three indexed
 * elements: credential, user name and a list of URL lists. serialize writes them in index order.
 * deserialize collects them in any order into a bitmask and throws if any key is missing. Slot 2
 * of childSerializers supplies the nested list serializer in both directions, so that array and
 * the descriptor must keep the same order.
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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TurnSerializer : GeneratedSerializer<TurnCredentials> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.mex.data.remote.entity.ValidateResponseEntity.Turn", this, 3).apply {
            // None of the three elements is optional. These strings are the JSON keys, and their
            // order sets the indexes 0 to 2.
            addElement("turnCredential", false)
            addElement("turnUserName", false)
            addElement("turnUrlsLists", false)
        }

    override fun serialize(encoder: Encoder, value: TurnCredentials) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.turnCredential)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.turnUserName)
        // The cast relies on slot 2 holding the URL lists' serializer.
        output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2] as SerializationStrategy<Any>, value.turnUrlsLists)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TurnCredentials {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        var turnCredential: String? = null
        var shouldReadNext = true
        var index = 0
        var turnUserName: String? = null
        var turnUrlsLists: List<List<String>>? = null
        // Keys may arrive in any order. Each branch sets its own bit: 1 for the credential, 2 for
        // the user name and 4 for the URL lists.
        while (shouldReadNext) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldReadNext = false
                0 -> {
                    turnCredential = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, turnCredential)
                    index = index or 1
                }
                1 -> {
                    turnUserName = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, turnUserName)
                    index = index or 2
                }
                2 -> {
                    // The earlier value is passed in, so a repeated key hands the previous list to
                    // the serializer.
                    turnUrlsLists = input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2] as DeserializationStrategy<List<List<String>>?>, turnUrlsLists)
                    index = index or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // All three fields are required.
        if (7 != (index and 7)) kotlinx.serialization.internal.throwMissingFieldException(index, 7, descriptor)
        return TurnCredentials(
            turnCredential,
            turnUserName,
            turnUrlsLists
        )
    }

    /**
     * The nullable wrappers let explicit nulls decode. Each URL list decodes as a list of lists of
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            ListSerializer(ListSerializer(StringSerializer)).nullable
        )
    }
}

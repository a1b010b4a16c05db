@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TurnSerializer : GeneratedSerializer<Turn> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.mex.data.remote.entity.ValidateResponseEntity.Turn", this, 3).apply {
            addElement("turnCredential", false)
            addElement("turnUserName", false)
            addElement("turnUrlsLists", false)
        }

    override fun serialize(encoder: Encoder, value: Turn) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = Turn.childSerializers()
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.turnCredential)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.turnUserName)
        // The list serializer comes from Turn; the cast relies on slot 2 holding it.
        output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as SerializationStrategy<Any>, value.turnUrlsLists)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Turn {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = Turn.childSerializers()
        var turnCredential: String? = null
        var shouldReadNext = true
        // Presence bitmask: credential 1, user name 2, URL list 4; all three read gives 7.
        var index = 0
        var turnUserName: String? = null
        var turnUrlsLists: List<*>? = null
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
                    turnUrlsLists = input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<*>?>, turnUrlsLists)
                    index = index or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // The bitmask goes first so Turn can check which required fields were present.
        return Turn(
            index,
            turnCredential,
            turnUserName,
            turnUrlsLists
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Turn.childSerializers()
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[2].value as KSerializer<Any>).nullable
        )
    }
}

/*
 * Encodes and decodes ShareLayout as an object with three nullable string-list elements: screen,
 * content and whiteboard. The file-level suppressions and opt-in let it use the library's internal
 * serializer classes and throwMissingFieldException. Both serialize and deserialize take the
 * per-element serializers from childSerializers, indexed to match the descriptor. Writing always
 * emits all three elements, and reading accepts them in any order but fails unless all three keys
 * were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ShareLayout with three list fields; the serial name and element order
 * must match the peer's JSON shape.
 */
object ShareRequestResponseSerializer : GeneratedSerializer<ShareLayout> {
    /**
     * Every element is added as non-optional, which is what makes all three keys required on
     * decode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.ShareRequestResponse", ShareRequestResponseSerializer, 3).apply {
            addElement("screen", false)
            addElement("content", false)
            addElement("whiteboard", false)
        }

    override fun serialize(encoder: Encoder, value: ShareLayout) {
        val composite = encoder.beginStructure(descriptor)
        // Element serializers come from the childSerializers table, indexed in the
        // same order as the descriptor elements.
        val serializers = childSerializers()
        // Null lists are written as explicit nulls rather than skipped, so the output always
        // carries all three keys.
        composite.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Any?>, value.screen)
        composite.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, value.content)
        composite.encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any?>, value.whiteboard)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ShareLayout {
        val composite = decoder.beginStructure(descriptor)
        val serializers = childSerializers()
        // Each decoded element sets its bit (screen 1, content 2, whiteboard 4), so all three
        // present gives 7; the mask tells an absent key from an explicit null.
        var bitMask = 0
        var loopState = true
        // These are kept as Any? because the element serializers are cast to KSerializer<Any?>;
        // the real type is restored at the end.
        var screen: Any? = null
        var content: Any? = null
        var whiteboard: Any? = null
        while (loopState) {
            // An index of -1 is the decoder's end-of-structure marker.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    loopState = false
                }

                0 -> {
                    // The current value is passed as the previous one, so a key seen twice is
                    // decoded with its earlier value available, and its bit is simply set again.
                    screen = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0] as KSerializer<Any?>,
                        screen
                    )
                    bitMask = bitMask or 0x00000001
                }

                1 -> {
                    content = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<Any?>,
                        content
                    )
                    bitMask = bitMask or 0x00000002
                }

                2 -> {
                    whiteboard = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        serializers[2] as KSerializer<Any?>,
                        whiteboard
                    )
                    bitMask = bitMask or 0x00000004
                }

                else -> {
                    // Any other index fails the decode rather than being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For example, input with only screen and whiteboard gives a mask of 1|4 = 5, and since 5
        // != 7 the exception reports content as missing.
        if (7 != (bitMask and 7)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 7, descriptor)
        // These unchecked casts hold because each value came from a nullable list-of-string
        // serializer.
        return ShareLayout(
            screen as List<String>?,
            content as List<String>?,
            whiteboard as List<String>?
        )

    }

    /**
     * A new array is built on every call, and serialize and deserialize each call this once.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(String.serializer()).nullable,
            ListSerializer(String.serializer()).nullable,
            ListSerializer(String.serializer()).nullable
        )
    }
}

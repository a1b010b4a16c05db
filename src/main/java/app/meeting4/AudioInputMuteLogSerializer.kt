/*
 * Serializes AudioInputMuteAction by hand, which has a single string field v whose default is
 * AUDIO_INPUT_MUTE. The file-level suppressions and opt-in allow it to implement the internal
 * GeneratedSerializer interface. Writing omits v when it equals the default, unless the format
 * asks for defaults. Reading restores the default when v is absent, so a value survives a round
 * trip either way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object AudioInputMuteLogSerializer : GeneratedSerializer<AudioInputMuteAction> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.AUDIO_INPUT_MUTE") {
        element<String>("v", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AudioInputMuteAction) {
        encoder.encodeStructure(descriptor) {
            // For example, v = AUDIO_INPUT_MUTE writes an empty structure in a format that drops
            // defaults, while any other value is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.v != "AUDIO_INPUT_MUTE") {
                encodeStringElement(descriptor, 0, value.v)
            }
        }
    }

    override fun deserialize(decoder: Decoder): AudioInputMuteAction {
        return decoder.decodeStructure(descriptor) {
            var v: String? = null
            // Reads element indices until the decoder returns -1 (end of structure). Index 0 is v,
            // and any other index fails with UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> v = decodeStringElement(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
            AudioInputMuteAction(v ?: "AUDIO_INPUT_MUTE")
        }
    }

    /**
     * The array order must match the descriptor's element indices, so the String serializer sits
     * at index 0 for v.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}

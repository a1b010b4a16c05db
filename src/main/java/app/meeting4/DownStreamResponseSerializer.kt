/*
 * Serializes MediaState by hand as a structure of three optional booleans: audio, video and
 * screen. The encoder writes a flag only when it is true or when the format asks for defaults, so
 * false acts as the default. The decoder starts all three at false and overwrites only the flags
 * found in the input. This makes an omitted flag and an explicit false decode to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DownStreamResponseSerializer : GeneratedSerializer<MediaState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleReInitResponse.DownStreamResponse", this, 3).apply {
            // Indices follow the order of the addElement calls: audio 0, video 1, screen 2. The
            // serialize, deserialize and childSerializers code all depend on this order.
            addElement("audio", isOptional = true)
            addElement("video", isOptional = true)
            addElement("screen", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: MediaState) {
        val output = encoder.beginStructure(descriptor)
        // Example: audio=false, video=true, screen=false with defaults off writes only "video":
        // true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.audio) output.encodeBooleanElement(descriptor, 0, value.audio)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.video) output.encodeBooleanElement(descriptor, 1, value.video)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.screen) output.encodeBooleanElement(descriptor, 2, value.screen)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MediaState {
        // These false starting values are what an absent element decodes to, which matches the
        // encoder skipping false flags.
        var audio = false
        var video = false
        var screen = false
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> audio = input.decodeBooleanElement(descriptor, i)
                1 -> video = input.decodeBooleanElement(descriptor, i)
                2 -> screen = input.decodeBooleanElement(descriptor, i)
                // Any index outside 0..2 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The first constructor argument is the fixed value 7 for every decoded result; it is not
        // read from the input.
        return MediaState(7, audio, video, screen)
    }

    /**
     * One BooleanSerializer for each element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer
        )
    }
}

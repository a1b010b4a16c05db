/*
 * Maps MediaConfig to a structure of three booleans, audio, video and screen, at element indices
 * 0, 1 and 2. The descriptor, childSerializers, serialize and deserialize all rely on that same
 * index order, so changing one means changing the others. The file-level suppression allows use of
 * the library's internal GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * BooleanSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
object UpStreamResponseSerializer : GeneratedSerializer<MediaConfig> {
	/**
	 * The true passed to addElement marks each key optional, so input may leave out any of them
	 * and that value stays false.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleReInitResponse.UpStreamResponse", this, 3).apply {
		addElement("audio", true)
		addElement("video", true)
		addElement("screen", true)
	}

	/**
	 * The entries follow element indices 0 to 2.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		BooleanSerializer,
		BooleanSerializer,
		BooleanSerializer
	)

	override fun serialize(encoder: Encoder, value: MediaConfig) {
		val output = encoder.beginStructure(descriptor)
		// Fields left at their default (false) are written only when the format asks for defaults
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.audioEnabled) {
			output.encodeBooleanElement(descriptor, 0, value.audioEnabled)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.videoEnabled) {
			output.encodeBooleanElement(descriptor, 1, value.videoEnabled)
		}
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.screenEnabled) {
			output.encodeBooleanElement(descriptor, 2, value.screenEnabled)
		}
		output.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): MediaConfig {
		// seen1 records which keys were present: bit 0x1 for audio, 0x2 for video and 0x4 for
		// screen. For example, input with only audio and screen gives 0x5. It is passed to
		// MediaConfig as the first argument.
		var seen1 = 0
		val composite = decoder.beginStructure(descriptor)
		var audioEnabled = false
		var videoEnabled = false
		var screenEnabled = false
		loop@ while (true) {
			// Any index other than 0 to 2 throws UnknownFieldException.
			when (val index = composite.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					audioEnabled = composite.decodeBooleanElement(descriptor, 0)
					seen1 = seen1 or 0x1
				}
				1 -> {
					videoEnabled = composite.decodeBooleanElement(descriptor, 1)
					seen1 = seen1 or 0x2
				}
				2 -> {
					screenEnabled = composite.decodeBooleanElement(descriptor, 2)
					seen1 = seen1 or 0x4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return MediaConfig(
			seen1,
			audioEnabled,
			videoEnabled,
			screenEnabled,
		)
	}
}

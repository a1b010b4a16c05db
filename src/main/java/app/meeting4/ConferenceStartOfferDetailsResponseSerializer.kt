/*
 * Converts a MediaStreamPair to and from a two-element structure whose "audio" and "video" entries
 * are each handled by DownStreamOfferResponseSerializer and may be null. serialize writes both
 * entries in index order. deserialize reads entries in whatever order the decoder reports them
 * until it signals the end, then builds the pair. Absent entries are not rejected and simply stay
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ConferenceStartOfferDetailsResponseSerializer : GeneratedSerializer<MediaStreamPair> {
    /**
     * Both elements are added as not optional, yet deserialize does not check for them. The
     * element count of 2 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleConferenceStartResponse.ConferenceStartOfferDetailsResponse", this, 2).apply {
        addElement("audio", false)
        addElement("video", false)
    }

    override fun serialize(encoder: Encoder, `value`: MediaStreamPair) {
        val output = encoder.beginStructure(descriptor)
        // Null fields are handed to the encoder as null elements rather than skipped.
        output.encodeNullableSerializableElement(descriptor, 0, DownStreamOfferResponseSerializer, value.audio)
        output.encodeNullableSerializableElement(descriptor, 1, DownStreamOfferResponseSerializer, value.video)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MediaStreamPair {
        val `input`: CompositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element index that was present in the input
        var bitMask: Int = 0
        var audio: StreamSetupDetails? = null
        var video: StreamSetupDetails? = null
        var readAll: Boolean = false
        while (!readAll) {
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    readAll = true
                }
                0 -> {
                    // A key seen twice is decoded again, with the earlier result passed in as the
                    // previous value.
                    audio = input.decodeNullableSerializableElement(descriptor, 0, DownStreamOfferResponseSerializer, audio)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    video = input.decodeNullableSerializableElement(descriptor, 1, DownStreamOfferResponseSerializer, video)
                    bitMask = bitMask or 0x02
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return MediaStreamPair(audio, video)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow element index order: 0 is audio and 1 is video.
        return arrayOf(DownStreamOfferResponseSerializer.nullable, DownStreamOfferResponseSerializer.nullable)
    }
}

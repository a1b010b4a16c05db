/*
 * Converts MuteSettings to and from a four-element structure (muted, time, excludedIds,
 * unmuteRestricted) for kotlinx.serialization. The descriptor fixes each element's name, index and
 * whether it is optional. serialize and deserialize use those same indices 0 to 3, and
 * childSerializers lists the element serializers in that order. On writing, the two boolean flags
 * are left out when they hold their default, while time and excludedIds are always written. On
 * reading, a bit mask records which elements arrived, and decoding fails unless both time and
 * excludedIds were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Indices 0 to 3 must stay aligned across the descriptor, serialize, deserialize and
 * childSerializers, because each refers to elements by position only.
 */
public object AudioMuteAllResponseSerializer : GeneratedSerializer<MuteSettings> {
    /**
     * The second addElement argument marks an element optional. So muted and unmuteRestricted may
     * be absent from input, while time and excludedIds are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleOfferSDPResponse.AudioMuteAllResponse", this, 4).apply {
            addElement("muted", true)
            addElement("time", false)
            addElement("excludedIds", false)
            addElement("unmuteRestricted", true)
        }
    override fun serialize(encoder: Encoder, value: MuteSettings) {
        with(encoder.beginStructure(descriptor)) {
            // muted is written only when it is true or the format asks for defaults. For example,
            // muted=false under a default-omitting format produces no muted key, and decoding
            // restores false.
            if (shouldEncodeElementDefault(descriptor, 0) || value.muted) {
                encodeBooleanElement(descriptor, 0, value.muted)
            }
            // The required elements are written even when null, so a decoder always finds them.
            encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.time)
            encodeNullableSerializableElement(
                descriptor,
                2,
                kotlinx.serialization.builtins.ListSerializer(String.serializer()) as SerializationStrategy<List<String>>,
                value.excludedIds
            )
            // The Kotlin property is unMuteRestricted, but it is written under the serial name
            // unmuteRestricted at index 3. It is omitted by the same rule as muted.
            if (shouldEncodeElementDefault(descriptor, 3) || value.unMuteRestricted) {
                encodeBooleanElement(descriptor, 3, value.unMuteRestricted)
            }
            endStructure(descriptor)
        }
    }
    override fun deserialize(decoder: Decoder): MuteSettings {
        // These initial values are the defaults kept when an optional element is missing from the
        // input.
        var muted = false
        var time: Long? = null
        var excludedIds: List<String>? = null
        var unMuteRestricted = false
        // Bits record the elements seen: 0x1 muted, 0x2 time, 0x4 excludedIds, 0x8
        // unmuteRestricted.
        var bitMask = 0
        decoder.beginStructure(descriptor).run {
            loop@
            while (true) {
                // -1 ends the loop once the decoder reports no more elements. Any index other than
                // 0 to 3 throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        muted = decodeBooleanElement(descriptor, 0)
                        bitMask = bitMask or 0x1
                    }
                    1 -> {
                        // The current value is passed as the previous value, which the decoder can
                        // use if the element appears more than once.
                        time = decodeNullableSerializableElement(descriptor, 1, LongSerializer, time)
                        bitMask = bitMask or 0x2
                    }
                    2 -> {
                        excludedIds = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            kotlinx.serialization.builtins.ListSerializer(String.serializer()) as DeserializationStrategy<List<String>?>,
                            excludedIds
                        )
                        bitMask = bitMask or 0x4
                    }
                    3 -> {
                        unMuteRestricted = decodeBooleanElement(descriptor, 3)
                        bitMask = bitMask or 0x8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // 6 is 0x2 or 0x4, meaning both required elements. For example, input with only muted and
        // time gives a mask of 0x3; 0x3 and 6 is 2, which differs from 6, so a missing-field
        // exception is thrown. An explicit null still counts as present.
        if (6 != (bitMask and 6)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 6, descriptor)
        return MuteSettings(muted, time, excludedIds, unMuteRestricted)
    }
    /**
     * The returned array has one serializer per element, in index order, with the required
     * elements wrapped as nullable.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        BooleanSerializer,
        LongSerializer.nullable,
        (kotlinx.serialization.builtins.ListSerializer(String.serializer()) as KSerializer<List<String>>).nullable,
        BooleanSerializer
    )
}

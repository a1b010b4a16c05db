/*
 * Serializes ConferenceActionMessage3 through kotlinx.serialization as a structure of seven
 * indexed elements. The descriptor fixes each element's key and index. serialize writes the fields
 * in index order. deserialize reads elements in any order, sets one bit per element it sees, and
 * rejects input that lacks a required element. The childSerializers array has to keep the
 * descriptor's order, because both directions take slot 5 from it by index.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MuteAllStatusResponseSerializer : GeneratedSerializer<ConferenceActionMessage3> {
    /**
     * The JSON keys are the strings given here, so "actionid" and "unmuteRestricted" do not spell
     * the property names exactly. The second argument marks an element as optional, and only index
     * 4 is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleMuteAllStatusResponse", this, 7)
        .apply {
            addElement("conferenceId", false)
            addElement("actionUserId", false)
            addElement("messageTime", false)
            addElement("audio", false)
            addElement("unmuteRestricted", true)
            addElement("excludedIds", false)
            addElement("actionid", false)
        }

    override fun serialize(encoder: Encoder, value: ConferenceActionMessage3) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.actionUserId)
        output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor, 3, AVStatusResponseSerializer, value.audio)
        // unmuteRestricted is written only when it is true or when the format asks for defaults.
        // For example, false with Json's default settings leaves the key out. Decoding restores it
        // through the false default.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.unMuteRestricted) {
            output.encodeBooleanElement(descriptor, 4, value.unMuteRestricted)
        }
        // The list serializer comes from the child serializers; the unchecked cast depends on
        // slot 5 holding a list serializer.
        output.encodeNullableSerializableElement(descriptor, 5, childSerializers[5] as SerializationStrategy<Any>, value.excludedIds)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.actionId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConferenceActionMessage3 {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        var conferenceId: String? = null
        var actionUserId: String? = null
        var messageTime: Long? = null
        var audio: MuteState? = null
        var unmuteRestricted: Boolean
        var excludedIds: List<String>? = null
        var actionId: String? = null
        var shouldReadNext = true
        var index = 0
        // This default of false matches the value that serialize may leave out, so the two
        // directions agree.
        unmuteRestricted = false
        while (shouldReadNext) {
            // The decoder maps each key to its descriptor index. Whether an unknown key is skipped
            // depends on the format's settings. An index outside 0 to 6 throws
            // UnknownFieldException.
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldReadNext = false
                0 -> {
                    conferenceId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, conferenceId)
                    // Element n sets bit 2 to the power n. Here conferenceId sets 1, and actionId
                    // sets 64.
                    index = index or 1
                }
                1 -> {
                    actionUserId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, actionUserId)
                    index = index or 2
                }
                2 -> {
                    messageTime = input.decodeNullableSerializableElement(descriptor, 2, LongSerializer, messageTime)
                    index = index or 4
                }
                3 -> {
                    audio = input.decodeNullableSerializableElement(descriptor, 3, AVStatusResponseSerializer, audio)
                    index = index or 8
                }
                4 -> {
                    // The element is not nullable, so an explicit JSON null for unmuteRestricted
                    // fails instead of falling back to false.
                    unmuteRestricted = input.decodeBooleanElement(descriptor, 4)
                    index = index or 16
                }
                5 -> {
                    excludedIds = input.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as DeserializationStrategy<List<String>?>, excludedIds)
                    index = index or 32
                }
                6 -> {
                    actionId = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, actionId)
                    index = index or 64
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // Every element but unmuteRestricted is required.
        if (111 != (index and 111)) kotlinx.serialization.internal.throwMissingFieldException(index, 111, descriptor)
        return ConferenceActionMessage3(
            conferenceId,
            actionUserId,
            messageTime,
            audio,
            unmuteRestricted,
            excludedIds,
            actionId
        )
    }

    /**
     * The nullable wrappers let explicit JSON nulls decode. Reordering this array would break the
     * casts at slot 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            AVStatusResponseSerializer.nullable,
            BooleanSerializer,
            ListSerializer(StringSerializer).nullable,
            StringSerializer.nullable
        )
    }
}

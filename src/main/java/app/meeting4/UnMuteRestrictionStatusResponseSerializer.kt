/*
 * Converts ConferenceActionRecord to and from a six-element structure in which every element is
 * nullable. Decoding fills fields in whatever order the decoder yields their indices. Encoding
 * writes all six fields in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object UnMuteRestrictionStatusResponseSerializer : GeneratedSerializer<ConferenceActionRecord> {

    /**
     * The elements are added in index order 0 to 5, and the index numbers in deserialize and
     * serialize follow that order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUnMuteRestrictionStatusResponse",
            this,
            6
        ).apply {
            // The false flag marks each element non-optional in the descriptor.
            addElement("actionUserId", false)
            addElement("audio", false)
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("time", false)
            // The wire name "actionid" is lowercase, while the property it fills is actionId.
            addElement("actionid", false)
        }

    /**
     * The returned array must follow the element order. Slot 1 is MuteExclusionConfig's serializer
     * made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableStringSerializer = StringSerializer.nullable
        val nullableLongSerializer = LongSerializer.nullable
        return arrayOf(
            nullableStringSerializer,
            MuteExclusionConfig.serializer().nullable,
            nullableStringSerializer,
            nullableLongSerializer,
            nullableLongSerializer,
            nullableStringSerializer
        )
    }

    /**
     * Each field starts null and keeps that value unless its index appears, so a partial message
     * still builds a ConferenceActionRecord.
     */
    override fun deserialize(decoder: Decoder): ConferenceActionRecord = with(descriptor) {
        var actionUserId: String? = null
        var audio: MuteExclusionConfig? = null
        var conferenceId: String? = null
        var messageTime: Long? = null
        var time: Long? = null
        var actionId: String? = null
        var loop = true
        var composite = decoder.beginStructure(this)
        // -1 ends the loop. Any index beyond 5 throws UnknownFieldException instead of being
        // skipped.
        while (loop) when (val i = composite.decodeElementIndex(this)) {
            -1 -> loop = false
            // The current value is passed as the previous value, and the result replaces it. If an
            // index repeats, the last value read is kept.
            0 -> actionUserId = composite.decodeNullableSerializableElement(this, 0, StringSerializer, actionUserId)
            1 -> audio = composite.decodeNullableSerializableElement(
                this,
                1,
                MuteExclusionConfig.serializer(),
                audio
            )

            2 -> conferenceId = composite.decodeNullableSerializableElement(this, 2, StringSerializer, conferenceId)

            3 -> messageTime = composite.decodeNullableSerializableElement(this, 3, LongSerializer, messageTime)

            4 -> time = composite.decodeNullableSerializableElement(this, 4, LongSerializer, time)

            5 -> actionId = composite.decodeNullableSerializableElement(this, 5, StringSerializer, actionId)

            else -> throw UnknownFieldException(i)
        }
        // The structure must be closed before the record is built from whatever fields were seen.
        composite.endStructure(this)
        ConferenceActionRecord(
            actionUserId = actionUserId,
            audio = audio,
            conferenceId = conferenceId,
            messageTime = messageTime,
            time = time,
            actionId = actionId
        )
    }

    /**
     * Unlike OtherAdditionalInfoSerializer, there is no shouldEncodeElementDefault check. Each
     * element is handed to the encoder even when null, and the format decides how a null is
     * written.
     */
    override fun serialize(encoder: Encoder, value: ConferenceActionRecord) = with(descriptor) {
        val composite = encoder.beginStructure(this)
        composite.encodeNullableSerializableElement(this, 0, StringSerializer, value.actionUserId)
        // The nested audio object is written by MuteExclusionConfig's own serializer, or as null.
        composite.encodeNullableSerializableElement(this, 1, MuteExclusionConfig.serializer(), value.audio)
        composite.encodeNullableSerializableElement(this, 2, StringSerializer, value.conferenceId)
        composite.encodeNullableSerializableElement(this, 3, LongSerializer, value.messageTime)
        composite.encodeNullableSerializableElement(this, 4, LongSerializer, value.time)
        composite.encodeNullableSerializableElement(this, 5, StringSerializer, value.actionId)
        composite.endStructure(this)
    }
}

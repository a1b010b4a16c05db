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
     * The element order here fixes the indices 0 to 5 used by childSerializers, deserialize and
     * serialize; all three must change together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUnMuteRestrictionStatusResponse",
            this,
            6
        ).apply {
            // Every element is marked non-optional, yet deserialize leaves an absent field null
            // rather than failing.
            addElement("actionUserId", false)
            addElement("audio", false)
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("time", false)
            addElement("actionid", false)
        }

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
        var v1: String? = null
        var v2: MuteExclusionConfig? = null
        var v3: String? = null
        var v4: Long? = null
        var v5: Long? = null
        var v6: String? = null
        var v1Missing = true
        var endStructure = decoder.beginStructure(this)
        while (v1Missing) when (val i = endStructure.decodeElementIndex(this)) {
            -1 -> v1Missing = false
            // The current value is passed as the previous one, so a repeated key is decoded again
            // with the earlier value supplied.
            0 -> v1 = endStructure.decodeNullableSerializableElement(this, 0, StringSerializer, v1)
            1 -> v2 = endStructure.decodeNullableSerializableElement(
                this,
                1,
                MuteExclusionConfig.serializer(),
                v2
            )

            2 -> v3 = endStructure.decodeNullableSerializableElement(this, 2, StringSerializer, v3)

            3 -> v4 = endStructure.decodeNullableSerializableElement(this, 3, LongSerializer, v4)

            4 -> v5 = endStructure.decodeNullableSerializableElement(this, 4, LongSerializer, v5)

            5 -> v6 = endStructure.decodeNullableSerializableElement(this, 5, StringSerializer, v6)

            else -> throw UnknownFieldException(i)
        }
        endStructure.endStructure(this)
        ConferenceActionRecord(
            actionUserId = v1,
            audio = v2,
            conferenceId = v3,
            messageTime = v4,
            time = v5,
            actionId = v6
        )
    }

    /**
     * All six fields are always written, nulls included, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: ConferenceActionRecord) = with(descriptor) {
        val endStructure = encoder.beginStructure(this)
        endStructure.encodeNullableSerializableElement(this, 0, StringSerializer, value.actionUserId)
        endStructure.encodeNullableSerializableElement(this, 1, MuteExclusionConfig.serializer(), value.audio)
        endStructure.encodeNullableSerializableElement(this, 2, StringSerializer, value.conferenceId)
        endStructure.encodeNullableSerializableElement(this, 3, LongSerializer, value.messageTime)
        endStructure.encodeNullableSerializableElement(this, 4, LongSerializer, value.time)
        endStructure.encodeNullableSerializableElement(this, 5, StringSerializer, value.actionId)
        endStructure.endStructure(this)
    }
}

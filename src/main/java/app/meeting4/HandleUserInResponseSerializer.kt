/*
 * Converts ParticipantDetails to and from a structured encoding, in the same shape as
 * plugin-generated serializers. serialize writes all thirteen values by index inside one
 * structure. deserialize takes elements in whatever order the decoder reports them and records
 * each index in a bit mask. It builds a ParticipantDetails only after every element has appeared.
 * childSerializers hands the per-element serializers to the library. The file-level suppression
 * lets this code call kotlinx.serialization internals such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ParticipantDetails with 13 elements in a fixed order. Element indices, the
 * serializers in childSerializers and the seen1 bits must all stay in step.
 */
@OptIn(InternalSerializationApi::class)
object HandleUserInResponseSerializer : GeneratedSerializer<ParticipantDetails> {
    /**
     * The 13 passed here is the element count and must equal both the number of addElement calls
     * below and the length of the childSerializers array.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUserInResponse",
        this,
        13
    ).apply {
        // Each element's position in this list is its index, so conferenceId is 0 and deviceType
        // is 12. The false argument marks an element as not optional, which is why deserialize
        // demands all thirteen.
        addElement("conferenceId", false)
        addElement("messageTime", false)
        addElement("userName", false)
        addElement("userId", false)
        addElement("memberType", false)
        addElement("memberConnectionMode", false)
        addElement("audio", false)
        addElement("video", false)
        addElement("cohostsDetails", false)
        addElement("firstJoinedTime", false)
        addElement("joinedTime", false)
        // The element name is the lowercase actionid, so that is the key the encoded form uses,
        // while the property is called actionId.
        addElement("actionid", false)
        addElement("deviceType", false)
    }

    /**
     * Every element is written, including null values, in index order 0 to 12, with the same index
     * and serializer that deserialize and childSerializers use for it.
     */
    override fun serialize(encoder: Encoder, value: ParticipantDetails) {
        val encoder0 = encoder.beginStructure(descriptor)

        encoder0.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)

        encoder0.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.messageTime)

        encoder0.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.userName)

        encoder0.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.userId)

        encoder0.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.memberType)

        encoder0.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.memberConnectionMode)

        // Index 6 uses MuteRestriction's serializer and index 7 uses AVStatusResponseSerializer,
        // matching entries 6 and 7 of childSerializers; swapping them would decode audio and video
        // into the wrong types.
        encoder0.encodeNullableSerializableElement(
            descriptor, 6,
            MuteRestriction.serializer(),
            value.audio
        )

        encoder0.encodeNullableSerializableElement(
            descriptor, 7,
            AVStatusResponseSerializer,
            value.video
        )

        encoder0.encodeNullableSerializableElement(
            descriptor, 8,
            CoHostsDetails.serializer(),
            value.coHostsDetails
        )

        encoder0.encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.firstJoinedTime)

        encoder0.encodeNullableSerializableElement(descriptor, 10, Long.serializer(), value.joinedTime)

        encoder0.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.actionId)

        encoder0.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.deviceType)

        // endStructure has to come after the last element so that the encoder can close the
        // structure it opened.
        encoder0.endStructure(descriptor)
    }

    /**
     * Each local starts as null and is given back to decodeNullableSerializableElement as its
     * previous value. A repeated index decodes into the same local again and sets the same bit
     * again.
     */
    override fun deserialize(decoder: Decoder): ParticipantDetails {
        val decoder0 = decoder.beginStructure(descriptor)
        var conferenceId: String? = null
        var messageTime: Long? = null
        var memberUserName: String? = null
        var handledUserId: String? = null
        var memberType: String? = null
        var memberConnectionMode: String? = null
        var audioState: MuteRestriction? = null
        var videoState: MuteState? = null
        var coHostDetails: CoHostsDetails? = null
        var firstJoinedTime: Long? = null
        var joinedTime: Long? = null
        var actionId: String? = null
        var deviceType: Int? = null

        // The first index is fetched before the loop and the next one at its end. -1 is the
        // library's done marker and ends the loop. Any index outside 0 to 12 reaches the else
        // branch and throws UnknownFieldException.
        var index = decoder0.decodeElementIndex(descriptor)
        // Element n sets bit n of seen1: for example, index 0 ors in 0b1 (1) and index 12 ors in
        // 0b1000000000000 (4096).
        var seen1 = 0
        while (index != -1) {
            when (index) {
                0 -> {
                    conferenceId = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        conferenceId
                    )
                    seen1 = seen1 or 0b1
                }

                1 -> {
                    messageTime = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Long.serializer(),
                        messageTime
                    )
                    seen1 = seen1 or 0b10
                }

                2 -> {
                    memberUserName =
                        decoder0.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            memberUserName
                        )
                    seen1 = seen1 or 0b100
                }

                3 -> {
                    handledUserId =
                        decoder0.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            handledUserId
                        )
                    seen1 = seen1 or 0b1000
                }

                4 -> {
                    memberType = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        memberType
                    )
                    seen1 = seen1 or 0b10000
                }

                5 -> {
                    memberConnectionMode =
                        decoder0.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            memberConnectionMode
                        )
                    seen1 = seen1 or 0b100000
                }

                6 -> {
                    audioState = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        MuteRestriction.serializer(),
                        audioState
                    )
                    seen1 = seen1 or 0b1000000
                }

                7 -> {
                    videoState = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        AVStatusResponseSerializer,
                        videoState
                    )
                    seen1 = seen1 or 0b10000000
                }

                8 -> {
                    coHostDetails = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        CoHostsDetails.serializer(),
                        coHostDetails
                    )
                    seen1 = seen1 or 0b100000000
                }

                9 -> {
                    firstJoinedTime = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Long.serializer(),
                        firstJoinedTime
                    )
                    seen1 = seen1 or 0b1000000000
                }

                10 -> {
                    joinedTime = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        Long.serializer(),
                        joinedTime
                    )
                    seen1 = seen1 or 0b10000000000
                }

                11 -> {
                    actionId = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        String.serializer(),
                        actionId
                    )
                    seen1 = seen1 or 0b100000000000
                }

                12 -> {
                    deviceType = decoder0.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        Int.serializer(),
                        deviceType
                    )
                    seen1 = seen1 or 0b1000000000000
                }

                else -> throw UnknownFieldException(index)
            }
            // Fetching the next index only after an element is handled makes the loop run once per
            // element that the decoder reports.
            index = decoder0.decodeElementIndex(descriptor)
        }

        // The structure is closed before the missing-field check, so the decoder finishes
        // consuming it even when the result is then rejected.
        decoder0.endStructure(descriptor)
        // Every element is required.
        if (8191 != (seen1 and 8191)) kotlinx.serialization.internal.throwMissingFieldException(seen1, 8191, descriptor)
        // Arguments are passed by position in element-index order, so the constructor's parameter
        // order must follow indices 0 to 12.
        return ParticipantDetails(
            conferenceId,
            messageTime,
            memberUserName,
            handledUserId,
            memberType,
            memberConnectionMode,
            audioState,
            videoState,
            coHostDetails,
            firstJoinedTime,
            joinedTime,
            actionId,
            deviceType
        )
    }

    /**
     * Each serializer's array position is its element index. All of them are nullable, matching
     * the nullable encode and decode calls. The string and long serializers are fetched once and
     * reused across their positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val longSerializer = Long.serializer()
        return arrayOf(
            stringSerializer.nullable,
            longSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            MuteRestriction.serializer().nullable,
            AVStatusResponseSerializer.nullable,
            CoHostsDetails.serializer().nullable,
            longSerializer.nullable,
            longSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable
        )
    }
}

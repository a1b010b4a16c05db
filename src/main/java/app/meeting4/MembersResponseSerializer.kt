/*
 * Converts MeetingMember to and from a nine-element structure by hand, using
 * kotlinx.serialization's internal generated-serializer API, which the file-level suppressions and
 * opt-in make reachable. The descriptor fixes each element's name and index. serialize writes
 * properties at those indices, deserialize reads them in whatever order the format yields, and
 * childSerializers lists the matching element serializers. Video and hold delegate to
 * AVStatusResponseSerializer and MemberHoldResponseSerializer. All three methods share the same
 * indices, so adding or moving an element means editing the descriptor, both method bodies and the
 * child array together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Declared as an object, so the descriptor can refer back to this single instance as its
 * generatedSerializer.
 */
object `MembersResponseSerializer` : GeneratedSerializer<MeetingMember> {
    /**
     * Formats see the serial name as the type name, and elementsCount must equal the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleOfferSDPResponse.MembersResponse",
        generatedSerializer = MembersResponseSerializer,
        elementsCount = 9
    ).apply {
        // The wire name zuid maps to MeetingMember.id, not to a property of the same name.
        addElement("zuid",                 isOptional = false)
        addElement("name",                 isOptional = false)
        addElement("memberType",           isOptional = false)
        // This is the only optional element: the encoder may omit it, and decoding then keeps the
        // default of false.
        addElement("hasRequestedToSpeak",  isOptional = true)
        addElement("audio",                isOptional = false)
        addElement("video",                isOptional = false)
        addElement("hold",                 isOptional = false)
        addElement("firstJoinedTime",      isOptional = false)
        addElement("joinedTime",           isOptional = false)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: MeetingMember) {
        val desc   = descriptor
        val output = encoder.beginStructure(descriptor = desc)

        // Every element goes through the nullable path, so a null property is handed to the
        // encoder here rather than skipped.
        output.encodeNullableSerializableElement<String>(descriptor = desc, serializer = String.serializer(), index = 0, value = value.id,                )
        output.encodeNullableSerializableElement<String>(descriptor = desc, serializer = String.serializer(), index = 1, value = value.name,              )
        output.encodeNullableSerializableElement<String>(descriptor = desc, serializer = String.serializer(), index = 2, value = value.memberType,        )

        // hasRequestedToSpeak is only written when it differs from its default or the format asks for defaults
        val shouldEncode3 = output.shouldEncodeElementDefault(descriptor = desc, index = 3)
        // Example: when defaults are not requested, false is omitted, while both true and null are
        // written, because null != false.
        if (shouldEncode3 || value.hasRequestedToSpeak != false) {
            output.encodeNullableSerializableElement<Boolean>(descriptor = desc, serializer = Boolean.serializer(), index = 3, value = value.hasRequestedToSpeak)
        }

        // Indices 4 to 6 are nested values encoded by their own serializers; the other indices are
        // primitives.
        output.encodeNullableSerializableElement<MuteRestriction>(descriptor = desc, serializer = MuteRestriction.serializer(), index = 4, value = value.audio)
        output.encodeNullableSerializableElement<MuteState>(descriptor = desc, serializer = AVStatusResponseSerializer, index = 5, value = value.video)
        output.encodeNullableSerializableElement<StatusResponse>(descriptor = desc, serializer = MemberHoldResponseSerializer, index = 6, value = value.hold)
        output.encodeNullableSerializableElement<Long>(descriptor = desc, serializer = Long.serializer()   , index = 7, value = value.firstJoinedTime  )
        output.encodeNullableSerializableElement<Long>(descriptor = desc, serializer = Long.serializer()   , index = 8, value = value.joinedTime       )

        // endStructure closes the structure opened by beginStructure and must come after every
        // element has been written.
        output.endStructure(descriptor = desc)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MeetingMember {
        val desc  = descriptor
        // beginStructure takes the same descriptor, so the decoder resolves element names to the
        // indices declared above.
        val input = decoder.beginStructure(descriptor = desc)

        // Each field starts as null so that an element missing from the input stays null; hasRequestedToSpeak
        // starts at its default, false.
        var id                  = null as String?
        var name                = null as String?
        var memberType          = null as String?
        var hasRequestedToSpeak = false as Boolean?
        var audio               = null as MuteRestriction?
        var video               = null as MuteState?
        var hold                = null as StatusResponse?
        var firstJoinedTime     = null as Long?
        var joinedTime          = null as Long?
        // bit mask of the elements that were present in the input
        var seen = 0

        // Reads until the decoder signals DECODE_DONE. Elements may arrive in any order, and a
        // repeated key is decoded again into the same variable.
        loop@ while (true) {
            // Any index outside 0 to 8 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor = desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each branch also sets one bit in seen, with index n setting bit n, from 0x1 for
                // index 0 up to 0x100 for index 8.
                0 -> { id = input.decodeNullableSerializableElement<String>(descriptor = desc, deserializer = String.serializer(), index = 0, previousValue = id); seen = seen or 0x1 }
                1 -> { name = input.decodeNullableSerializableElement<String>(descriptor = desc, deserializer = String.serializer(), index = 1, previousValue = name); seen = seen or 0x2 }
                2 -> { memberType = input.decodeNullableSerializableElement<String>(descriptor = desc, deserializer = String.serializer(), index = 2, previousValue = memberType); seen = seen or 0x4 }
                3 -> { hasRequestedToSpeak = input.decodeNullableSerializableElement<Boolean>(descriptor = desc, deserializer = Boolean.serializer(), index = 3, previousValue = hasRequestedToSpeak); seen = seen or 0x8 }
                4 -> { audio = input.decodeNullableSerializableElement<MuteRestriction>(descriptor = desc, deserializer = MuteRestriction.serializer(), index = 4, previousValue = audio); seen = seen or 0x10 }
                5 -> { video = input.decodeNullableSerializableElement<MuteState>(descriptor = desc, deserializer = AVStatusResponseSerializer, index = 5, previousValue = video); seen = seen or 0x20 }
                6 -> { hold = input.decodeNullableSerializableElement<StatusResponse>(descriptor = desc, deserializer = MemberHoldResponseSerializer, index = 6, previousValue = hold); seen = seen or 0x40 }
                7 -> { firstJoinedTime = input.decodeNullableSerializableElement<Long>(descriptor = desc, deserializer = Long.serializer(), index = 7, previousValue = firstJoinedTime); seen = seen or 0x80 }
                8 -> { joinedTime = input.decodeNullableSerializableElement<Long>(descriptor = desc, deserializer = Long.serializer(), index = 8, previousValue = joinedTime); seen = seen or 0x100 }
                else -> throw UnknownFieldException(index)
            }
        }

        // This matches the beginStructure call above and must follow the loop.
        input.endStructure(descriptor = desc)

        // Arguments are passed by position, so their order must follow MeetingMember's constructor
        // parameter order.
        return MeetingMember(
            id,
            name,
            memberType,
            hasRequestedToSpeak,
            audio,
            video,
            hold,
            firstJoinedTime,
            joinedTime
        )
    }

    /**
     * The array's order must match the descriptor's indices. Each entry must be the nullable form
     * of the serializer used for that element in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                  String.serializer().nullable  , // zuid
                  String.serializer().nullable  , // name
                  String.serializer().nullable  , // memberType
                  Boolean.serializer().nullable , // hasRequestedToSpeak
            MuteRestriction.serializer().nullable , // audio
            AVStatusResponseSerializer.nullable , // video
            MemberHoldResponseSerializer.nullable  , // hold
                  Long.serializer().nullable    , // firstJoinedTime
                  Long.serializer().nullable      // joinedTime
        )
    }
}

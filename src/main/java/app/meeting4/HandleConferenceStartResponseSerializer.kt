/*
 * Converts ConferenceDetails to and from a 30-element structure describing a started conference.
 * Strings and numbers use built-in serializers. The offer, video grid page and host objects use
 * their own serializers. List and map fields use entries taken by index from
 * ConferenceDetails.childSerializers. deserialize gathers each element into a local and records in
 * a bit mask which indices appeared; the mask goes to the constructor as its first argument.
 * Absent elements are not rejected. The descriptor, serialize, deserialize and childSerializers
 * all depend on one shared index order, so adding or moving a field means changing all four
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object HandleConferenceStartResponseSerializer : GeneratedSerializer<ConferenceDetails> {
    /**
     * Element position here is the index used by every other method. Keys are matched to
     * properties by that position, not by property name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleConferenceStartResponse", this, 30).apply {
        addElement("title", false)
        addElement("conferenceHostId", false)
        addElement("connectionDataMode", false)
        addElement("conferenceHostName", false)
        addElement("conferenceId", false)
        addElement("startTime", false)
        addElement("speakerCount", false)
        addElement("mainSpeakerCount", false)
        addElement("messageTime", false)
        addElement("conferenceType", false)
        // This is the only element marked optional, and it matches the only non-nullable field.
        // serialize may omit it, and deserialize then leaves it at false.
        addElement("isMixingEnabled", true)
        addElement("sessionId", false)
        addElement("offerDetails", false)
        addElement("turnUserName", false)
        addElement("turnCredential", false)
        addElement("mediaServerIp", false)
        addElement("invitedMembersObject", false)
        addElement("scope", false)
        addElement("turnServers", false)
        addElement("turnUrlsLists", false)
        addElement("mediaServerDomain", false)
        addElement("videoGridSsrcList", false)
        addElement("videoGridStreamIds", false)
        addElement("videoGridPageDetails", false)
        addElement("stageIdMap", false)
        addElement("ttl", false)
        addElement("expiryalertbannertiming", false)
        addElement("host", false)
        addElement("globalPinUsersList", false)
        addElement("actionid", false)
    }

    /**
     * Writes every element in index order, 0 to 29, inside one structure.
     */
    override fun serialize(encoder: Encoder, `value`: ConferenceDetails) {
        val output = encoder.beginStructure(descriptor)
        // Each entry of this table is unwrapped with .value and cast at the index of the field it
        // serves. The indices used below must therefore stay aligned with the descriptor.
        val serializers = ConferenceDetails.childSerializers
        // Each nullable field is handed to the encoder even when null, so the output carries an
        // explicit null element instead of skipping it.
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.conferenceHostId)
        output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.connectionDataMode)
        // Written under the key conferenceHostName, not hostName.
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.hostName)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.conferenceId)
        // Times use LongSerializer, while counts and connectionDataMode use IntSerializer, each
        // chosen to match the field's declared type.
        output.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.startTime)
        output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.speakerCount)
        output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.mainSpeakerCount)
        output.encodeNullableSerializableElement(descriptor, 8, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.conferenceType)
        // Written only when the format asks for defaults or the value is true. With a format that
        // skips defaults, false is left out, and deserialize restores it from its starting value.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.isMixingEnabled) {
            output.encodeBooleanElement(descriptor, 10, value.isMixingEnabled)
        }
        output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.sessionId)
        // offerDetails is written by ConferenceStartOfferDetailsResponseSerializer, so its audio
        // and video entries nest inside this element.
        output.encodeNullableSerializableElement(descriptor, 12, ConferenceStartOfferDetailsResponseSerializer, value.offerDetails)
        output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.turnUserName)
        output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.turnCredential)
        output.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.mediaServerIp)
        // The cast is unchecked, so the table entry at each index must fit that field's type, or
        // encoding fails when the value is written. deserialize and childSerializers use the same
        // index for the same field.
        output.encodeNullableSerializableElement(descriptor, 16, serializers[16].value as SerializationStrategy<Any>, value.invitedMembersObject)
        output.encodeNullableSerializableElement(descriptor, 17, serializers[17].value as SerializationStrategy<Any>, value.scope)
        output.encodeNullableSerializableElement(descriptor, 18, serializers[18].value as SerializationStrategy<Any>, value.turnServers)
        // turnUrls is written under the key turnUrlsLists.
        output.encodeNullableSerializableElement(descriptor, 19, serializers[19].value as SerializationStrategy<Any>, value.turnUrls)
        output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.mediaServerDomain)
        // The key videoGridSsrcList differs in case from the property videoGridSSRCList.
        output.encodeNullableSerializableElement(descriptor, 21, serializers[21].value as SerializationStrategy<Any>, value.videoGridSSRCList)
        output.encodeNullableSerializableElement(descriptor, 22, serializers[22].value as SerializationStrategy<Any>, value.videoGridStreamIds)
        output.encodeNullableSerializableElement(descriptor, 23, VideoGridPageDetailsResponseSerializer, value.videoGridPageDetails)
        output.encodeNullableSerializableElement(descriptor, 24, serializers[24].value as SerializationStrategy<Any>, value.stageIdMap)
        // meetingTimeLimit is written under the key ttl.
        output.encodeNullableSerializableElement(descriptor, 25, LongSerializer, value.meetingTimeLimit)
        output.encodeNullableSerializableElement(descriptor, 26, serializers[26].value as SerializationStrategy<Any>, value.expiryAlertBannerTiming)
        output.encodeNullableSerializableElement(descriptor, 27, HostResponseSerializer, value.host)
        output.encodeNullableSerializableElement(descriptor, 28, serializers[28].value as SerializationStrategy<Any>, value.globalPinUsersList)
        // actionId goes out under the lower-case key actionid. endStructure follows only after all
        // 30 elements have been handed over.
        output.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.actionId)
        output.endStructure(descriptor)
    }

    /**
     * Fields are filled into locals first because the instance is built only after the whole
     * structure has been read.
     */
    override fun deserialize(decoder: Decoder): ConferenceDetails {
        val `input`: CompositeDecoder = decoder.beginStructure(descriptor)
        // This is the same table used in serialize. The casts below assume the element types
        // declared for the locals at the matching index.
        val serializers = ConferenceDetails.childSerializers
        // one bit per element index that was present in the input
        var bitMask: Int = 0
        // Every local starts null, so keys absent from the input reach the constructor as null.
        var title: String? = null
        var conferenceHostId: String? = null
        var connectionDataMode: Int? = null
        var hostName: String? = null
        var conferenceId: String? = null
        var startTime: Long? = null
        var speakerCount: Int? = null
        var mainSpeakerCount: Int? = null
        var messageTime: Long? = null
        var conferenceType: String? = null
        // Starts at false, which is what the result carries when the optional key is absent.
        var isMixingEnabled: Boolean = false
        var sessionId: String? = null
        var offerDetails: MediaStreamPair? = null
        var turnUserName: String? = null
        var turnCredential: String? = null
        var mediaServerIp: String? = null
        // Map-typed locals hold values of type Any, so their serializers come from the table
        // rather than from a built-in.
        var invitedMembersObject: Map<String, Any>? = null
        var scope: Map<String, Any>? = null
        var turnServers: List<String>? = null
        var turnUrls: List<String>? = null
        var mediaServerDomain: String? = null
        var videoGridSSRCList: List<Long>? = null
        var videoGridStreamIds: List<String>? = null
        var videoGridPageDetails: PageCountInfo? = null
        var stageIdMap: Map<String, Any>? = null
        var meetingTimeLimit: Long? = null
        var expiryAlertBannerTiming: List<String>? = null
        var host: MemberInfo? = null
        var globalPinUsersList: List<String>? = null
        var actionId: String? = null
        var readAll: Boolean = false
        while (!readAll) {
            // Indices arrive in whatever order the input holds them, not necessarily 0 to 29.
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // On -1 the loop ends. An empty structure gets here first, leaving every local
                    // at its starting value and the mask at 0.
                    readAll = true
                }
                0 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                    // Index n sets bit 1 shl n. For example, index 12 sets 0x1000 and index 29
                    // sets 0x20000000, the highest bit used, which still fits in a positive Int.
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    conferenceHostId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, conferenceHostId)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    // Because the current value is passed as the previous value, a repeated key is
                    // decoded again with the earlier result supplied.
                    connectionDataMode = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, connectionDataMode)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    hostName = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, hostName)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    conferenceId = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, conferenceId)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    startTime = input.decodeNullableSerializableElement(descriptor, 5, LongSerializer, startTime)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    speakerCount = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer, speakerCount)
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    mainSpeakerCount = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, mainSpeakerCount)
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    messageTime = input.decodeNullableSerializableElement(descriptor, 8, LongSerializer, messageTime)
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    conferenceType = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, conferenceType)
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    // Read as a plain Boolean, so unlike the other elements this one has no null
                    // form in the input.
                    isMixingEnabled = input.decodeBooleanElement(descriptor, 10)
                    // Setting bit 0x400 records that the key was present, even when its value was
                    // false.
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    sessionId = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, sessionId)
                    bitMask = bitMask or 0x800
                }
                12 -> {
                    // offerDetails is decoded through
                    // ConferenceStartOfferDetailsResponseSerializer, which reads its own nested
                    // audio and video entries.
                    offerDetails = input.decodeNullableSerializableElement(descriptor, 12, ConferenceStartOfferDetailsResponseSerializer, offerDetails)
                    bitMask = bitMask or 0x1000
                }
                13 -> {
                    turnUserName = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, turnUserName)
                    bitMask = bitMask or 0x2000
                }
                14 -> {
                    turnCredential = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, turnCredential)
                    bitMask = bitMask or 0x4000
                }
                15 -> {
                    mediaServerIp = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, mediaServerIp)
                    bitMask = bitMask or 0x8000
                }
                16 -> {
                    // The cast is unchecked, so the entry must really decode the type of this
                    // local.
                    invitedMembersObject = input.decodeNullableSerializableElement(descriptor, 16, serializers[16].value as DeserializationStrategy<Map<String, Any>>, invitedMembersObject)
                    bitMask = bitMask or 0x10000
                }
                17 -> {
                    scope = input.decodeNullableSerializableElement(descriptor, 17, serializers[17].value as DeserializationStrategy<Map<String, Any>>, scope)
                    bitMask = bitMask or 0x20000
                }
                18 -> {
                    turnServers = input.decodeNullableSerializableElement(descriptor, 18, serializers[18].value as DeserializationStrategy<List<String>>, turnServers)
                    bitMask = bitMask or 0x40000
                }
                19 -> {
                    turnUrls = input.decodeNullableSerializableElement(descriptor, 19, serializers[19].value as DeserializationStrategy<List<String>>, turnUrls)
                    bitMask = bitMask or 0x80000
                }
                20 -> {
                    mediaServerDomain = input.decodeNullableSerializableElement(descriptor, 20, StringSerializer, mediaServerDomain)
                    bitMask = bitMask or 0x100000
                }
                21 -> {
                    videoGridSSRCList = input.decodeNullableSerializableElement(descriptor, 21, serializers[21].value as DeserializationStrategy<List<Long>>, videoGridSSRCList)
                    bitMask = bitMask or 0x200000
                }
                22 -> {
                    videoGridStreamIds = input.decodeNullableSerializableElement(descriptor, 22, serializers[22].value as DeserializationStrategy<List<String>>, videoGridStreamIds)
                    bitMask = bitMask or 0x400000
                }
                23 -> {
                    videoGridPageDetails = input.decodeNullableSerializableElement(descriptor, 23, VideoGridPageDetailsResponseSerializer, videoGridPageDetails)
                    bitMask = bitMask or 0x800000
                }
                24 -> {
                    stageIdMap = input.decodeNullableSerializableElement(descriptor, 24, serializers[24].value as DeserializationStrategy<Map<String, Any>>, stageIdMap)
                    bitMask = bitMask or 0x1000000
                }
                25 -> {
                    meetingTimeLimit = input.decodeNullableSerializableElement(descriptor, 25, LongSerializer, meetingTimeLimit)
                    bitMask = bitMask or 0x2000000
                }
                26 -> {
                    expiryAlertBannerTiming = input.decodeNullableSerializableElement(descriptor, 26, serializers[26].value as DeserializationStrategy<List<String>>, expiryAlertBannerTiming)
                    bitMask = bitMask or 0x4000000
                }
                27 -> {
                    host = input.decodeNullableSerializableElement(descriptor, 27, HostResponseSerializer, host)
                    bitMask = bitMask or 0x8000000
                }
                28 -> {
                    globalPinUsersList = input.decodeNullableSerializableElement(descriptor, 28, serializers[28].value as DeserializationStrategy<List<String>>, globalPinUsersList)
                    bitMask = bitMask or 0x10000000
                }
                29 -> {
                    actionId = input.decodeNullableSerializableElement(descriptor, 29, StringSerializer, actionId)
                    // Index 29 sets the last bit. With every element present, the mask is
                    // 0x3FFFFFFF, which has the thirty low bits set.
                    bitMask = bitMask or 0x20000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closed only after the loop has drained every element, as the decoder expects.
        input.endStructure(descriptor)
        // No required-field check is made, so any element absent from the input stays null, or
        // false for isMixingEnabled. The mask goes first, then every field in element order.
        return ConferenceDetails(bitMask, title, conferenceHostId, connectionDataMode, hostName, conferenceId, startTime, speakerCount, mainSpeakerCount, messageTime, conferenceType, isMixingEnabled, sessionId, offerDetails, turnUserName, turnCredential, mediaServerIp, invitedMembersObject, scope, turnServers, turnUrls, mediaServerDomain, videoGridSSRCList, videoGridStreamIds, videoGridPageDetails, stageIdMap, meetingTimeLimit, expiryAlertBannerTiming, host, globalPinUsersList, actionId)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Hands out the same table entries as serialize and deserialize, wrapped to accept null.
        val serializers = ConferenceDetails.childSerializers
        // Entry 10 is the one serializer without .nullable, matching the Boolean field; every
        // other entry accepts null. The order must match the descriptor indices.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, BooleanSerializer, StringSerializer.nullable, ConferenceStartOfferDetailsResponseSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (serializers[16].value as KSerializer<Any>).nullable, (serializers[17].value as KSerializer<Any>).nullable, (serializers[18].value as KSerializer<Any>).nullable, (serializers[19].value as KSerializer<Any>).nullable, StringSerializer.nullable, (serializers[21].value as KSerializer<Any>).nullable, (serializers[22].value as KSerializer<Any>).nullable, VideoGridPageDetailsResponseSerializer.nullable, (serializers[24].value as KSerializer<Any>).nullable, LongSerializer.nullable, (serializers[26].value as KSerializer<Any>).nullable, HostResponseSerializer.nullable, (serializers[28].value as KSerializer<Any>).nullable, StringSerializer.nullable)
    }
}

/*
 * Converts ConferenceInfo to and from a 56-element structure with kotlinx.serialization, using
 * internal library classes that the file-level suppression and opt-in permit. The descriptor fixes
 * each element's serial name and index. serialize writes the elements in index order. deserialize
 * reads them in whatever order the decoder reports them, and childSerializers lists each element's
 * serializer for the descriptor to consult. All four places share one index numbering, so adding,
 * removing or reordering an element means changing each of them, and the ConferenceInfo
 * constructor call, together. Collection-typed elements take their serializers from the list
 * ConferenceInfo.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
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

/**
 * Singleton serializer for ConferenceInfo. It implements GeneratedSerializer, and the descriptor
 * below is given this object, so the descriptor can get per-element serializers by calling
 * childSerializers() instead of holding its own list.
 */
object HandleOfferSdpResponseSerializer : GeneratedSerializer<ConferenceInfo> {
    /**
     * The first argument is the serial name that formats report for this type. 56 sizes the
     * descriptor's element tables, so it must equal the number of addElement calls. Each call's
     * position is its index: sourceDetails is 0 and shareRequestMap is 55. Serial names need not
     * match property names: index 25 is keyed turnUrlsLists for the turnUrls property, and index
     * 42 is keyed ttl for meetingTimeLimit, so input must use these keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleOfferSDPResponse", this, 56).apply {
        addElement("sourceDetails", isOptional = false)
        addElement("title", isOptional = false)
        addElement("conferenceHostId", isOptional = false)
        addElement("connectionDataMode", isOptional = false)
        addElement("conferenceHostName", isOptional = false)
        addElement("conferenceId", isOptional = false)
        addElement("startTime", isOptional = false)
        addElement("memberType", isOptional = false)
        addElement("memberConnectionMode", isOptional = false)
        addElement("muteDataMode", isOptional = false)
        addElement("speakerCount", isOptional = false)
        addElement("mainSpeakerCount", isOptional = false)
        addElement("messageTime", isOptional = false)
        addElement("conferenceType", isOptional = false)
        addElement("connectionType", isOptional = false)
        addElement("connectionMode", isOptional = false)
        addElement("conferenceACL", isOptional = false)
        // Indices 17 to 20 are the only elements marked optional. They match the four booleans
        // that serialize may leave out when they are false.
        addElement("isMixingEnabled", isOptional = true)
        addElement("isReconnect", isOptional = true)
        addElement("isRecordingEnabled", isOptional = true)
        addElement("isRecordingPaused", isOptional = true)
        addElement("sessionId", isOptional = false)
        addElement("turnUserName", isOptional = false)
        addElement("turnCredential", isOptional = false)
        addElement("turnServers", isOptional = false)
        addElement("turnUrlsLists", isOptional = false)
        addElement("offerSdp", isOptional = false)
        addElement("remoteIceCandidates", isOptional = false)
        addElement("streamIds", isOptional = false)
        addElement("members", isOptional = false)
        addElement("host", isOptional = false)
        addElement("ssrcList", isOptional = false)
        addElement("invitedMembersObject", isOptional = false)
        addElement("isForceMuted", isOptional = false)
        addElement("unmuteRestricted", isOptional = false)
        addElement("audioMuteAll", isOptional = false)
        addElement("focusedMode", isOptional = false)
        addElement("mediaServerIp", isOptional = false)
        addElement("videoGridSsrcList", isOptional = false)
        addElement("videoGridStreamIds", isOptional = false)
        addElement("videoGridPageDetails", isOptional = false)
        addElement("stageIdMap", isOptional = false)
        addElement("ttl", isOptional = false)
        addElement("expiryalertbannertiming", isOptional = false)
        addElement("screenType", isOptional = false)
        addElement("firstJoinedTime", isOptional = false)
        addElement("joinedTime", isOptional = false)
        addElement("cohostsDetails", isOptional = false)
        addElement("spotLightMode", isOptional = false)
        addElement("waitingRoomParticipantsList", isOptional = false)
        addElement("rejectedParticipantsList", isOptional = false)
        addElement("shareRequestedUserIds", isOptional = false)
        addElement("globalPinUsersList", isOptional = false)
        // The lowercase keys actionid and expiryalertbannertiming are the exact keys read and
        // written for the actionId and expiryAlertBannerTiming properties.
        addElement("actionid", isOptional = false)
        addElement("screenShareDetails", isOptional = false)
        addElement("shareRequestMap", isOptional = false)
    }

    /**
     * Writes all 56 elements in index order inside one beginStructure/endStructure pair. Every
     * nullable element is written even when its value is null: encodeNullableSerializableElement
     * hands the null to the format, so the element serializer only ever receives non-null values.
     * Only the four booleans at 17 to 20 can be left out.
     */
    override fun serialize(encoder: Encoder, value: ConferenceInfo) {
        // Entries are looked up by element index and unwrapped with value. Only the indices of
        // collection-typed elements are read from this list.
        val childSerializers = ConferenceInfo.childSerializers
        val compositeOutput = encoder.beginStructure(descriptor)
        // The cast to a serializer of a generic type is unchecked because of type erasure, so only
        // the KSerializer type itself is verified. An entry whose element type differs from the
        // property's would fail later, while encoding, not at this cast.
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<Map<String, String>?>, value.sourceDetails)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.conferenceHostId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.connectionDataMode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.conferenceHostName)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.conferenceId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.startTime)
        compositeOutput.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.memberType)
        compositeOutput.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.memberConnectionMode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.muteDataMode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.speakerCount)
        compositeOutput.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.mainSpeakerCount)
        compositeOutput.encodeNullableSerializableElement(descriptor, 12, LongSerializer, value.messageTime)
        compositeOutput.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.conferenceType)
        compositeOutput.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.connectionType)
        compositeOutput.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.connectionMode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 16, IntSerializer, value.conferenceACL)
        // A boolean is skipped only when it is false and the format does not ask for defaults. For
        // example, isReconnect set to false with defaults off writes no key. On decode its local
        // stays false, so the round trip still yields false, but bit 262144 of seen0 stays clear.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 17) || value.isMixingEnabled) {
            compositeOutput.encodeBooleanElement(descriptor, 17, value.isMixingEnabled)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 18) || value.isReconnect) {
            compositeOutput.encodeBooleanElement(descriptor, 18, value.isReconnect)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 19) || value.isRecordingEnabled) {
            compositeOutput.encodeBooleanElement(descriptor, 19, value.isRecordingEnabled)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 20) || value.isRecordingPaused) {
            compositeOutput.encodeBooleanElement(descriptor, 20, value.isRecordingPaused)
        }
        compositeOutput.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.sessionId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.turnUserName)
        compositeOutput.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.turnCredential)
        // turnServers and turnUrls have the same List<String?> type but are separate elements,
        // keyed turnServers and turnUrlsLists, each with its own entry in the shared list.
        compositeOutput.encodeNullableSerializableElement(descriptor, 24, childSerializers[24].value as KSerializer<List<String?>?>, value.turnServers)
        compositeOutput.encodeNullableSerializableElement(descriptor, 25, childSerializers[25].value as KSerializer<List<String?>?>, value.turnUrls)
        compositeOutput.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.offerSdp)
        compositeOutput.encodeNullableSerializableElement(descriptor, 27, childSerializers[27].value as KSerializer<Map<String, String>?>, value.remoteIceCandidates)
        compositeOutput.encodeNullableSerializableElement(descriptor, 28, childSerializers[28].value as KSerializer<List<String?>?>, value.streamIds)
        // members maps a string to a nullable list of nullable MemberInfo. Null can therefore
        // appear as the whole map, as a list value or as a list item, and the entry at index 29
        // handles all three.
        compositeOutput.encodeNullableSerializableElement(descriptor, 29, childSerializers[29].value as KSerializer<Map<String, List<MemberInfo?>?>?>, value.members)
        // host at 30 and the nested objects at 35, 40, 47, 48, 54 and 55 use named serializer
        // objects rather than shared list entries. Each must be the same object in serialize,
        // deserialize and childSerializers.
        compositeOutput.encodeNullableSerializableElement(descriptor, 30, MemberInfoHostSerializer, value.host)
        compositeOutput.encodeNullableSerializableElement(descriptor, 31, childSerializers[31].value as KSerializer<List<String?>?>, value.ssrcList)
        compositeOutput.encodeNullableSerializableElement(descriptor, 32, childSerializers[32].value as KSerializer<Map<String, List<String>?>?>, value.invitedMembersObject)
        // isForceMuted and unMuteRestricted are nullable Booleans, unlike indices 17 to 20. They
        // are therefore always written, and null stays distinct from false.
        compositeOutput.encodeNullableSerializableElement(descriptor, 33, BooleanSerializer, value.isForceMuted)
        compositeOutput.encodeNullableSerializableElement(descriptor, 34, BooleanSerializer, value.unMuteRestricted)
        compositeOutput.encodeNullableSerializableElement(descriptor, 35, AudioMuteAllResponseSerializer, value.audioMuteAll)
        compositeOutput.encodeNullableSerializableElement(descriptor, 36, childSerializers[36].value as KSerializer<Map<String, String>?>, value.focusedMode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 37, StringSerializer, value.mediaServerIp)
        // videoGridSSRCList is cast to List<String> with non-null items, unlike the other lists
        // here, so a null item does not fit its declared type.
        compositeOutput.encodeNullableSerializableElement(descriptor, 38, childSerializers[38].value as KSerializer<List<String>?>, value.videoGridSSRCList)
        compositeOutput.encodeNullableSerializableElement(descriptor, 39, childSerializers[39].value as KSerializer<List<String?>?>, value.videoGridStreamIds)
        compositeOutput.encodeNullableSerializableElement(descriptor, 40, VideoGridPageDetailsResponseSerializer, value.videoGridPageDetails)
        compositeOutput.encodeNullableSerializableElement(descriptor, 41, childSerializers[41].value as KSerializer<Map<String, String>?>, value.stageIdMap)
        compositeOutput.encodeNullableSerializableElement(descriptor, 42, LongSerializer, value.meetingTimeLimit)
        // expiryAlertBannerTiming is a list of nullable strings, while meetingTimeLimit just
        // before it is a single Long.
        compositeOutput.encodeNullableSerializableElement(descriptor, 43, childSerializers[43].value as KSerializer<List<String?>?>, value.expiryAlertBannerTiming)
        compositeOutput.encodeNullableSerializableElement(descriptor, 44, StringSerializer, value.screenType)
        compositeOutput.encodeNullableSerializableElement(descriptor, 45, LongSerializer, value.firstJoinedTime)
        compositeOutput.encodeNullableSerializableElement(descriptor, 46, LongSerializer, value.joinedTime)
        compositeOutput.encodeNullableSerializableElement(descriptor, 47, CoHostsDetailsResponseSerializer, value.coHostsDetails)
        compositeOutput.encodeNullableSerializableElement(descriptor, 48, SpotLightModeResponseSerializer, value.spotLightMode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 49, childSerializers[49].value as KSerializer<List<String?>?>, value.waitingRoomRequestUserIds)
        compositeOutput.encodeNullableSerializableElement(descriptor, 50, childSerializers[50].value as KSerializer<List<String?>?>, value.waitingRoomRequestRejectedUserIds)
        compositeOutput.encodeNullableSerializableElement(descriptor, 51, childSerializers[51].value as KSerializer<List<String?>?>, value.shareRequestedUserIds)
        compositeOutput.encodeNullableSerializableElement(descriptor, 52, childSerializers[52].value as KSerializer<List<String?>?>, value.globalPinUsersList)
        compositeOutput.encodeNullableSerializableElement(descriptor, 53, StringSerializer, value.actionId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 54, ScreenShareDetailsResponseSerializer, value.screenShareDetails)
        compositeOutput.encodeNullableSerializableElement(descriptor, 55, ShareRequestResponseSerializer, value.shareRequestMap)
        // Closes the structure opened above. A format such as JSON writes its closing delimiter
        // here, so returning without this call leaves the output incomplete.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Reads elements in the order the decoder reports them, storing each in a local and setting
     * its bit in seen0 or seen1, until DECODE_DONE. It then builds ConferenceInfo from the two
     * masks and all 56 locals. An element absent from the input keeps its initial value (null, or
     * false for the four booleans) with its bit clear. The constructor receives both masks and
     * values, so an absent element and one read as null differ only in the mask.
     */
    override fun deserialize(decoder: Decoder): ConferenceInfo {
        val childSerializers = ConferenceInfo.childSerializers
        // Holds the index returned on each pass of the loop; its initial 0 is overwritten before
        // it is used.
        var index = 0
        // One bit per element read: indices 0-31 in seen0, 32-55 in seen1
        var seen0 = 0
        // Only bits 0 to 23 of seen1 are used, for indices 32 to 55, so seen1 reaches 16777215
        // when every one of them was read.
        var seen1 = 0
        // Each element has a local of the property's type, starting at null. That null is the
        // result whenever the element is absent from the input.
        var sourceDetails: Map<String, String>? = null
        var title: String? = null
        var conferenceHostId: String? = null
        var connectionDataMode: Int? = null
        var conferenceHostName: String? = null
        var conferenceId: String? = null
        var startTime: Long? = null
        var memberType: String? = null
        var memberConnectionMode: String? = null
        var muteDataMode: String? = null
        var speakerCount: Int? = null
        var mainSpeakerCount: Int? = null
        var messageTime: Long? = null
        var conferenceType: String? = null
        var connectionType: String? = null
        var connectionMode: String? = null
        var conferenceACL: Int? = null
        // The four booleans are non-nullable and start at false, the same value serialize leaves
        // out, so a skipped false decodes back to false.
        var isMixingEnabled: Boolean = false
        var isReconnect: Boolean = false
        var isRecordingEnabled: Boolean = false
        var isRecordingPaused: Boolean = false
        var sessionId: String? = null
        var turnUserName: String? = null
        var turnCredential: String? = null
        var turnServers: List<String?>? = null
        var turnUrls: List<String?>? = null
        var offerSdp: String? = null
        var remoteIceCandidates: Map<String, String>? = null
        var streamIds: List<String?>? = null
        var members: Map<String, List<MemberInfo?>?>? = null
        var host: MemberInfo? = null
        var ssrcList: List<String?>? = null
        var invitedMembersObject: Map<String, List<String>?>? = null
        var isForceMuted: Boolean? = null
        var unMuteRestricted: Boolean? = null
        var audioMuteAll: AudioMuteAllResponse? = null
        var focusedMode: Map<String, String>? = null
        var mediaServerIp: String? = null
        var videoGridSSRCList: List<String>? = null
        var videoGridStreamIds: List<String?>? = null
        var videoGridPageDetails: VideoGridPageDetails? = null
        var stageIdMap: Map<String, String>? = null
        var meetingTimeLimit: Long? = null
        var expiryAlertBannerTiming: List<String?>? = null
        var screenType: String? = null
        var firstJoinedTime: Long? = null
        var joinedTime: Long? = null
        var coHostsDetails: CoHostsDetails? = null
        var spotLightMode: SpotLightModeResponse? = null
        var waitingRoomRequestUserIds: List<String?>? = null
        var waitingRoomRequestRejectedUserIds: List<String?>? = null
        var shareRequestedUserIds: List<String?>? = null
        var globalPinUsersList: List<String?>? = null
        var actionId: String? = null
        var screenShareDetails: ScreenShareDetailsResponse? = null
        var shareRequestMap: ShareRequestResponse? = null
        // Opens the structure. Every decode call below must go through this compositeInput, and
        // endStructure is called on it once the loop ends.
        val compositeInput = decoder.beginStructure(descriptor)
        while (true) {
            // Indices arrive in input order, not descriptor order. Any index outside 0 to 55 other
            // than DECODE_DONE reaches the else branch and raises UnknownFieldException.
            index = compositeInput.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    sourceDetails =
                        compositeInput.decodeNullableSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<Map<String, String>?>, sourceDetails)
                    // For indices 0 to 31 the bit is 1 shl index, so element 0 sets 1 and element
                    // 5 sets 32.
                    seen0 = seen0 or 1
                }

                1 -> {
                    title = compositeInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
                    seen0 = seen0 or 2
                }

                2 -> {
                    conferenceHostId = compositeInput.decodeNullableSerializableElement(descriptor, 2, StringSerializer, conferenceHostId)
                    seen0 = seen0 or 4
                }

                3 -> {
                    connectionDataMode = compositeInput.decodeNullableSerializableElement(descriptor, 3, IntSerializer, connectionDataMode)
                    seen0 = seen0 or 8
                }

                4 -> {
                    conferenceHostName = compositeInput.decodeNullableSerializableElement(descriptor, 4, StringSerializer, conferenceHostName)
                    seen0 = seen0 or 16
                }

                5 -> {
                    conferenceId = compositeInput.decodeNullableSerializableElement(descriptor, 5, StringSerializer, conferenceId)
                    seen0 = seen0 or 32
                }

                6 -> {
                    startTime = compositeInput.decodeNullableSerializableElement(descriptor, 6, LongSerializer, startTime)
                    seen0 = seen0 or 64
                }

                7 -> {
                    memberType = compositeInput.decodeNullableSerializableElement(descriptor, 7, StringSerializer, memberType)
                    seen0 = seen0 or 128
                }

                8 -> {
                    memberConnectionMode = compositeInput.decodeNullableSerializableElement(descriptor, 8, StringSerializer, memberConnectionMode)
                    seen0 = seen0 or 256
                }

                9 -> {
                    muteDataMode = compositeInput.decodeNullableSerializableElement(descriptor, 9, StringSerializer, muteDataMode)
                    seen0 = seen0 or 512
                }

                10 -> {
                    speakerCount = compositeInput.decodeNullableSerializableElement(descriptor, 10, IntSerializer, speakerCount)
                    seen0 = seen0 or 1024
                }

                11 -> {
                    mainSpeakerCount = compositeInput.decodeNullableSerializableElement(descriptor, 11, IntSerializer, mainSpeakerCount)
                    seen0 = seen0 or 2048
                }

                12 -> {
                    messageTime = compositeInput.decodeNullableSerializableElement(descriptor, 12, LongSerializer, messageTime)
                    seen0 = seen0 or 4096
                }

                13 -> {
                    conferenceType = compositeInput.decodeNullableSerializableElement(descriptor, 13, StringSerializer, conferenceType)
                    seen0 = seen0 or 8192
                }

                14 -> {
                    connectionType = compositeInput.decodeNullableSerializableElement(descriptor, 14, StringSerializer, connectionType)
                    seen0 = seen0 or 16384
                }

                15 -> {
                    connectionMode = compositeInput.decodeNullableSerializableElement(descriptor, 15, StringSerializer, connectionMode)
                    seen0 = seen0 or 32768
                }

                16 -> {
                    conferenceACL = compositeInput.decodeNullableSerializableElement(descriptor, 16, IntSerializer, conferenceACL)
                    seen0 = seen0 or 65536
                }

                17 -> {
                    isMixingEnabled = compositeInput.decodeBooleanElement(descriptor, 17)
                    // Booleans use decodeBooleanElement directly, with no previous value and no
                    // null allowed. Index 17 sets 1 shl 17, which is 131072.
                    seen0 = seen0 or 131072
                }

                18 -> {
                    isReconnect = compositeInput.decodeBooleanElement(descriptor, 18)
                    seen0 = seen0 or 262144
                }

                19 -> {
                    isRecordingEnabled = compositeInput.decodeBooleanElement(descriptor, 19)
                    seen0 = seen0 or 524288
                }

                20 -> {
                    isRecordingPaused = compositeInput.decodeBooleanElement(descriptor, 20)
                    seen0 = seen0 or 1048576
                }

                21 -> {
                    sessionId = compositeInput.decodeNullableSerializableElement(descriptor, 21, StringSerializer, sessionId)
                    seen0 = seen0 or 2097152
                }

                22 -> {
                    turnUserName = compositeInput.decodeNullableSerializableElement(descriptor, 22, StringSerializer, turnUserName)
                    seen0 = seen0 or 4194304
                }

                23 -> {
                    turnCredential = compositeInput.decodeNullableSerializableElement(descriptor, 23, StringSerializer, turnCredential)
                    seen0 = seen0 or 8388608
                }

                24 -> {
                    // Index 24 sets 1 shl 24, which is 16777216. Its list serializer comes from
                    // the same shared-list entry that serialize uses.
                    turnServers = compositeInput.decodeNullableSerializableElement(descriptor, 24, childSerializers[24].value as KSerializer<List<String?>?>, turnServers)
                    seen0 = seen0 or 16777216
                }

                25 -> {
                    turnUrls = compositeInput.decodeNullableSerializableElement(descriptor, 25, childSerializers[25].value as KSerializer<List<String?>?>, turnUrls)
                    seen0 = seen0 or 33554432
                }

                26 -> {
                    offerSdp = compositeInput.decodeNullableSerializableElement(descriptor, 26, StringSerializer, offerSdp)
                    seen0 = seen0 or 67108864
                }

                27 -> {
                    remoteIceCandidates = compositeInput.decodeNullableSerializableElement(descriptor, 27, childSerializers[27].value as KSerializer<Map<String, String>?>, remoteIceCandidates)
                    seen0 = seen0 or 134217728
                }

                28 -> {
                    streamIds = compositeInput.decodeNullableSerializableElement(descriptor, 28, childSerializers[28].value as KSerializer<List<String?>?>, streamIds)
                    seen0 = seen0 or 268435456
                }

                29 -> {
                    // Decoding members runs the whole nested map-and-list serializer from entry
                    // 29. An exception from any MemberInfo inside it propagates and aborts this
                    // entire deserialize.
                    members = compositeInput.decodeNullableSerializableElement(descriptor, 29, childSerializers[29].value as KSerializer<Map<String, List<MemberInfo?>?>?>, members)
                    seen0 = seen0 or 536870912
                }

                30 -> {
                    host = compositeInput.decodeNullableSerializableElement(descriptor, 30, MemberInfoHostSerializer, host)
                    seen0 = seen0 or 1073741824
                }

                31 -> {
                    ssrcList = compositeInput.decodeNullableSerializableElement(descriptor, 31, childSerializers[31].value as KSerializer<List<String?>?>, ssrcList)
                    // Index 31 takes the top bit, 1 shl 31, which is Int.MIN_VALUE, so seen0
                    // becomes negative whenever ssrcList was read. The mask is meaningful only as
                    // bits.
                    seen0 = seen0 or Int.MIN_VALUE
                }

                32 -> {
                    invitedMembersObject = compositeInput.decodeNullableSerializableElement(descriptor, 32, childSerializers[32].value as KSerializer<Map<String, List<String>?>?>, invitedMembersObject)
                    // From index 32 the bits restart in seen1 at 1 shl (index - 32), so element 32
                    // sets 1 and element 33 sets 2.
                    seen1 = seen1 or 1
                }

                33 -> {
                    isForceMuted = compositeInput.decodeNullableSerializableElement(descriptor, 33, BooleanSerializer, isForceMuted)
                    seen1 = seen1 or 2
                }

                34 -> {
                    unMuteRestricted = compositeInput.decodeNullableSerializableElement(descriptor, 34, BooleanSerializer, unMuteRestricted)
                    seen1 = seen1 or 4
                }

                35 -> {
                    audioMuteAll = compositeInput.decodeNullableSerializableElement(descriptor, 35, AudioMuteAllResponseSerializer, audioMuteAll)
                    seen1 = seen1 or 8
                }

                36 -> {
                    focusedMode = compositeInput.decodeNullableSerializableElement(descriptor, 36, childSerializers[36].value as KSerializer<Map<String, String>?>, focusedMode)
                    seen1 = seen1 or 16
                }

                37 -> {
                    mediaServerIp = compositeInput.decodeNullableSerializableElement(descriptor, 37, StringSerializer, mediaServerIp)
                    seen1 = seen1 or 32
                }

                38 -> {
                    videoGridSSRCList = compositeInput.decodeNullableSerializableElement(descriptor, 38, childSerializers[38].value as KSerializer<List<String>?>, videoGridSSRCList)
                    seen1 = seen1 or 64
                }

                39 -> {
                    videoGridStreamIds = compositeInput.decodeNullableSerializableElement(descriptor, 39, childSerializers[39].value as KSerializer<List<String?>?>, videoGridStreamIds)
                    seen1 = seen1 or 128
                }

                40 -> {
                    videoGridPageDetails = compositeInput.decodeNullableSerializableElement(descriptor, 40, VideoGridPageDetailsResponseSerializer, videoGridPageDetails)
                    seen1 = seen1 or 256
                }

                41 -> {
                    stageIdMap = compositeInput.decodeNullableSerializableElement(descriptor, 41, childSerializers[41].value as KSerializer<Map<String, String>?>, stageIdMap)
                    seen1 = seen1 or 512
                }

                42 -> {
                    meetingTimeLimit = compositeInput.decodeNullableSerializableElement(descriptor, 42, LongSerializer, meetingTimeLimit)
                    // Element 42, meetingTimeLimit under the key ttl, sets 1 shl 10, which is
                    // 1024.
                    seen1 = seen1 or 1024
                }

                43 -> {
                    expiryAlertBannerTiming = compositeInput.decodeNullableSerializableElement(descriptor, 43, childSerializers[43].value as KSerializer<List<String?>?>, expiryAlertBannerTiming)
                    seen1 = seen1 or 2048
                }

                44 -> {
                    screenType = compositeInput.decodeNullableSerializableElement(descriptor, 44, StringSerializer, screenType)
                    seen1 = seen1 or 4096
                }

                45 -> {
                    firstJoinedTime = compositeInput.decodeNullableSerializableElement(descriptor, 45, LongSerializer, firstJoinedTime)
                    seen1 = seen1 or 8192
                }

                46 -> {
                    joinedTime = compositeInput.decodeNullableSerializableElement(descriptor, 46, LongSerializer, joinedTime)
                    seen1 = seen1 or 16384
                }

                47 -> {
                    coHostsDetails = compositeInput.decodeNullableSerializableElement(descriptor, 47, CoHostsDetailsResponseSerializer, coHostsDetails)
                    seen1 = seen1 or 32768
                }

                48 -> {
                    spotLightMode = compositeInput.decodeNullableSerializableElement(descriptor, 48, SpotLightModeResponseSerializer, spotLightMode)
                    seen1 = seen1 or 65536
                }

                49 -> {
                    waitingRoomRequestUserIds = compositeInput.decodeNullableSerializableElement(descriptor, 49, childSerializers[49].value as KSerializer<List<String?>?>, waitingRoomRequestUserIds)
                    seen1 = seen1 or 131072
                }

                50 -> {
                    waitingRoomRequestRejectedUserIds = compositeInput.decodeNullableSerializableElement(descriptor, 50, childSerializers[50].value as KSerializer<List<String?>?>, waitingRoomRequestRejectedUserIds)
                    seen1 = seen1 or 262144
                }

                51 -> {
                    shareRequestedUserIds = compositeInput.decodeNullableSerializableElement(descriptor, 51, childSerializers[51].value as KSerializer<List<String?>?>, shareRequestedUserIds)
                    seen1 = seen1 or 524288
                }

                52 -> {
                    globalPinUsersList = compositeInput.decodeNullableSerializableElement(descriptor, 52, childSerializers[52].value as KSerializer<List<String?>?>, globalPinUsersList)
                    seen1 = seen1 or 1048576
                }

                53 -> {
                    actionId = compositeInput.decodeNullableSerializableElement(descriptor, 53, StringSerializer, actionId)
                    seen1 = seen1 or 2097152
                }

                54 -> {
                    screenShareDetails = compositeInput.decodeNullableSerializableElement(descriptor, 54, ScreenShareDetailsResponseSerializer, screenShareDetails)
                    seen1 = seen1 or 4194304
                }

                55 -> {
                    shareRequestMap = compositeInput.decodeNullableSerializableElement(descriptor, 55, ShareRequestResponseSerializer, shareRequestMap)
                    // Element 55 sets 1 shl 23, which is 8388608, the highest bit seen1 uses.
                    seen1 = seen1 or 8388608
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after DECODE_DONE and consumes the end of the structure in the input, so it
        // must come before the result is returned.
        compositeInput.endStructure(descriptor)
        // After the two masks, arguments follow descriptor order. Swapping two elements of the
        // same type, such as two String? locals, would still compile but would put values into the
        // wrong properties.
        return ConferenceInfo(
            seen0, seen1, sourceDetails, title, conferenceHostId, connectionDataMode, conferenceHostName, conferenceId, startTime, memberType, memberConnectionMode, muteDataMode, speakerCount, mainSpeakerCount, messageTime, conferenceType, connectionType, connectionMode, conferenceACL, isMixingEnabled, isReconnect, isRecordingEnabled, isRecordingPaused, sessionId, turnUserName, turnCredential, turnServers, turnUrls, offerSdp, remoteIceCandidates, streamIds, members, host, ssrcList, invitedMembersObject, isForceMuted, unMuteRestricted, audioMuteAll, focusedMode, mediaServerIp, videoGridSSRCList, videoGridStreamIds, videoGridPageDetails, stageIdMap, meetingTimeLimit, expiryAlertBannerTiming, screenType, firstJoinedTime, joinedTime, coHostsDetails, spotLightMode, waitingRoomRequestUserIds, waitingRoomRequestRejectedUserIds, shareRequestedUserIds, globalPinUsersList, actionId, screenShareDetails, shareRequestMap
        )
    }

    /**
     * Returns one serializer per element in index order, from which the descriptor builds its
     * per-element descriptors. Nullable elements are wrapped with nullable, while the four
     * booleans at 17 to 20 use plain BooleanSerializer because their properties cannot be null.
     * Collection elements reuse the shared list entries, cast to non-nullable types before
     * wrapping.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // A new array and new nullable wrappers are created on each call. The serializers inside
        // them are the same ones that serialize and deserialize use.
        val childSerializers = ConferenceInfo.childSerializers
        // Count and order here must match the descriptor: position 30 is
        // MemberInfoHostSerializer.nullable for host, and position 55 is
        // ShareRequestResponseSerializer.nullable for shareRequestMap.
        return arrayOf<KSerializer<*>>((childSerializers[0].value as KSerializer<Map<String, String>>).nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (childSerializers[24].value as KSerializer<List<String?>>).nullable, (childSerializers[25].value as KSerializer<List<String?>>).nullable, StringSerializer.nullable, (childSerializers[27].value as KSerializer<Map<String, String>>).nullable, (childSerializers[28].value as KSerializer<List<String?>>).nullable, (childSerializers[29].value as KSerializer<Map<String, List<MemberInfo?>?>>).nullable, MemberInfoHostSerializer.nullable, (childSerializers[31].value as KSerializer<List<String?>>).nullable, (childSerializers[32].value as KSerializer<Map<String, List<String>?>>).nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, AudioMuteAllResponseSerializer.nullable, (childSerializers[36].value as KSerializer<Map<String, String>>).nullable, StringSerializer.nullable, (childSerializers[38].value as KSerializer<List<String>>).nullable, (childSerializers[39].value as KSerializer<List<String?>>).nullable, VideoGridPageDetailsResponseSerializer.nullable, (childSerializers[41].value as KSerializer<Map<String, String>>).nullable, LongSerializer.nullable, (childSerializers[43].value as KSerializer<List<String?>>).nullable, StringSerializer.nullable, LongSerializer.nullable, LongSerializer.nullable, CoHostsDetailsResponseSerializer.nullable, SpotLightModeResponseSerializer.nullable, (childSerializers[49].value as KSerializer<List<String?>>).nullable, (childSerializers[50].value as KSerializer<List<String?>>).nullable, (childSerializers[51].value as KSerializer<List<String?>>).nullable, (childSerializers[52].value as KSerializer<List<String?>>).nullable, StringSerializer.nullable, ScreenShareDetailsResponseSerializer.nullable, ShareRequestResponseSerializer.nullable)
    }
}

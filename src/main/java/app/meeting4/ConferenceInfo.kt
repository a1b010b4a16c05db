/*
 * Holds one conference's state and media-connection data, decoded from a JSON payload by
 * kotlinx.serialization into the ConferenceInfo data class. Several properties use different wire
 * keys through SerialName, so a JSON field such as ttl fills meetingTimeLimit and cohostsDetails
 * fills coHostsDetails. The toString override prints every field, but for credentials, SDP and
 * addresses the string holds only whether each value is present. The companion object exposes
 * JVM-static factories for serializers of the primitive, list and map shapes these properties use,
 * so Java code can get them without Kotlin companion syntax.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import app.meeting4.MemberInfo
import app.meeting4.ParticipantSettings
import app.meeting4.ScreenShareInfo
import app.meeting4.ShareLayout
import app.meeting4.PageCountInfo
import app.meeting4.MuteSettings
import app.meeting4.CoHostsDetails
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

/**
 * Only the four Boolean flags have defaults, and they become false when their key is missing.
 * Every other property is nullable but has no default, so under the default Json configuration its
 * key must be present, with an explicit null accepted, or decoding fails with
 * MissingFieldException. The Long keys of stageIdMap are parsed from JSON object key strings,
 * while invitedMembersObject and focusedMode keep raw JsonElement and JsonPrimitive values. In
 * toString, host name and media server IP print null when absent, whereas the TURN fields and SDP
 * print false for both null and empty.
 */
@Serializable
data class ConferenceInfo(
    val sourceDetails: Map<String, String>?,
    val title: String?,
    val conferenceHostId: String?,
    val connectionDataMode: Int?,
    val conferenceHostName: String?,
    val conferenceId: String?,
    val startTime: Long?,
    val memberType: String?,
    val memberConnectionMode: String?,
    val muteDataMode: String?,
    val speakerCount: Int?,
    val mainSpeakerCount: Int?,
    val messageTime: Long?,
    val conferenceType: String?,
    val connectionType: String?,
    val connectionMode: String?,
    val conferenceACL: Int?,
    val isMixingEnabled: Boolean = false,
    val isReconnect: Boolean = false,
    val isRecordingEnabled: Boolean = false,
    val isRecordingPaused: Boolean = false,
    val sessionId: String?,
    val turnUserName: String?,
    val turnCredential: String?,
    val turnServers: List<String>?,
    @SerialName("turnUrlsLists") val turnUrls: List<String>?,
    val offerSdp: String?,
    val remoteIceCandidates: List<RemoteIceCandidatesResponse>?,
    val streamIds: List<String>?,
    val members: HashMap<String, MemberInfo>?,
    val host: MemberInfo?,
    val ssrcList: List<Long>?,
    val invitedMembersObject: HashMap<String, HashMap<String, JsonElement>>?,
    val isForceMuted: Boolean?,
    @SerialName("unmuteRestricted") val unMuteRestricted: Boolean?,
    val audioMuteAll: MuteSettings?,
    val focusedMode: HashMap<String, JsonPrimitive>?,
    val mediaServerIp: String?,
    @SerialName("videoGridSsrcList") val videoGridSSRCList: List<String>?,
    val videoGridStreamIds: List<List<String>>?,
    val videoGridPageDetails: PageCountInfo?,
    val stageIdMap: Map<Long, String>?,
    @SerialName("ttl") val meetingTimeLimit: Long?,
    @SerialName("expiryalertbannertiming") val expiryAlertBannerTiming: List<String>?,
    val screenType: String?,
    val firstJoinedTime: Long?,
    val joinedTime: Long?,
    @SerialName("cohostsDetails") val coHostsDetails: CoHostsDetails?,
    val spotLightMode: ParticipantSettings?,
    @SerialName("waitingRoomParticipantsList") val waitingRoomRequestUserIds: List<String>?,
    @SerialName("rejectedParticipantsList") val waitingRoomRequestRejectedUserIds: List<String>?,
    val shareRequestedUserIds: List<String>?,
    val globalPinUsersList: List<String>?,
    @SerialName("actionid") val actionId: String?,
    val screenShareDetails: ScreenShareInfo?,
    val shareRequestMap: ShareLayout?
) {
    // Host name, TURN credentials, SDP and media server address are only reported as presence flags.
    override fun toString(): String =
        "{sourceDetails=$sourceDetails, conferenceId=$conferenceId, title=$title" +
            ", conferenceHostId=$conferenceHostId, connectionDataMode=$connectionDataMode" +
            ", conferenceHostName=${conferenceHostName?.isNotEmpty()}" +
            ", startTime=$startTime, memberType=$memberType, memberConnectionMode=$memberConnectionMode" +
            ", muteDataMode=$muteDataMode, speakerCount=$speakerCount, mainSpeakerCount=$mainSpeakerCount" +
            ", messageTime=$messageTime, conferenceType=$conferenceType, connectionType=$connectionType" +
            ", connectionMode=$connectionMode, conferenceACL=$conferenceACL, isMixingEnabled=$isMixingEnabled" +
            ", isReconnect=$isReconnect, isRecordingEnabled=$isRecordingEnabled" +
            ", isRecordingPaused=$isRecordingPaused, sessionId=$sessionId" +
            ", turnUserName=${!turnUserName.isNullOrEmpty()}" +
            ", turnCredential=${!turnCredential.isNullOrEmpty()}" +
            ", turnServers=${!turnServers.isNullOrEmpty()}" +
            ", turnUrls=${!turnUrls.isNullOrEmpty()}" +
            ",\n\tofferSdp=${!offerSdp.isNullOrEmpty()}" +
            ", remoteIceCandidates=$remoteIceCandidates, streamIds=$streamIds, members=$members, host=$host" +
            ", ssrcList=$ssrcList, invitedMembersObject=$invitedMembersObject, isForceMuted=$isForceMuted" +
            ", unMuteRestricted=$unMuteRestricted, audioMuteAll=$audioMuteAll focusedMode=$focusedMode" +
            ", mediaServerIp=${mediaServerIp?.isNotEmpty()}" +
            ", videoGridSSRCList=$videoGridSSRCList, videoGridStreamIds=$videoGridStreamIds" +
            ", videoGridPageDetails=$videoGridPageDetails, stageIdMap=$stageIdMap" +
            ", meetingTimeLimit=$meetingTimeLimit, expiryAlertBannerTiming=$expiryAlertBannerTiming" +
            ", screenType=$screenType, firstJoinedTime=$firstJoinedTime, joinedTime=$joinedTime" +
            ", coHostsDetails=$coHostsDetails, spotLightMode=$spotLightMode" +
            ", waitingRoomRequestUserIds=$waitingRoomRequestUserIds" +
            ", waitingRoomRequestRejectedUserIds=$waitingRoomRequestRejectedUserIds" +
            ", shareRequestedUserIds=$shareRequestedUserIds, globalPinUsersList=$globalPinUsersList" +
            ", actionId=$actionId, screenShareDetails=$screenShareDetails, shareRequestMap=$shareRequestMap}"

    // Because the factories are JvmStatic, Java calls ConferenceInfo.intSerializer() directly
    // instead of going through the Companion instance, and each call returns a serializer for the
    // stated type.
    companion object {
        // The plugin's lazy child-serializer bodies, as its Java suppliers (IntSerializerSupplier, StateSupplier, ...) call them.
        @JvmStatic fun intSerializer(): KSerializer<Int> = Int.serializer()
        /**
         * This serializer is for a non-null Long, so decoding a JSON null with it fails, unlike
         * nullableLongSerializer below.
         */
        @JvmStatic fun longSerializer(): KSerializer<Long> = Long.serializer()
        /**
         * The nullable wrapper reads and writes JSON null, which matches Long? properties such as
         * startTime and meetingTimeLimit.
         */
        @JvmStatic fun nullableLongSerializer(): KSerializer<Long?> = Long.serializer().nullable
        /**
         * This nullable String serializer has the shape of the many String? properties, such as
         * title and sessionId.
         */
        @JvmStatic fun optionalStringSerializer(): KSerializer<String?> = String.serializer().nullable
        /**
         * This fits List<String>? properties like turnServers or streamIds, where a null list
         * encodes as null and an empty list as [].
         */
        @JvmStatic fun nullableStringListSerializer(): KSerializer<List<String>?> = ListSerializer(String.serializer()).nullable
        /**
         * Two levels of nesting match the element shape of videoGridStreamIds, where each inner
         * list is its own array, as in [["a","b"],["c"]].
         */
        @JvmStatic fun nestedListSerializer(): KSerializer<List<List<String>>> = ListSerializer(ListSerializer(String.serializer()))
        /**
         * A String-to-String map is encoded as a JSON object, the type of sourceDetails, and this
         * serializer itself does not accept null.
         */
        @JvmStatic fun stringKeyMapSerializer(): KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    }
}

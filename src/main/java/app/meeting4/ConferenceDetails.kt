/*
 * Holds conference details decoded from JSON, mapping each wire key through SerialName onto a
 * Kotlin property. Several property names differ from their keys, so "invitedMembers" fills scope,
 * "mediaUrls" fills turnUrls, "heartBeatMeetingTime" fills meetingTimeLimit and
 * "showExpiryBottomSheetAt" fills expiryAlertBannerTiming. The overridden toString prints most
 * fields but reduces the host name, TURN credentials, media server IP and TURN lists to presence
 * flags. The companion exposes collection serializers matching the collection property types.
 */
package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/**
 * isMixingEnabled is the only property with a default, so the plugin treats it as the only
 * optional element; under the default Json configuration each other key must appear, though its
 * value may be null. stageIdMap has Long keys, and JSON object keys are strings, so Json parses
 * each key text as a Long: "42" becomes 42L, and a non-numeric key fails decoding.
 */
@Serializable
data class ConferenceDetails(
    @SerialName("title")
    val title: String?,
    @SerialName("conferenceHostId")
    val conferenceHostId: String?,
    @SerialName("connectionDataMode")
    val connectionDataMode: Int?,
    @SerialName("conferenceHostName")
    val hostName: String?,
    @SerialName("id")
    val conferenceId: String?,
    @SerialName("startTime")
    val startTime: Long?,
    @SerialName("speakerCount")
    val speakerCount: Int?,
    @SerialName("mainSpeakerCount")
    val mainSpeakerCount: Int?,
    @SerialName("messageTime")
    val messageTime: Long?,
    @SerialName("conferenceType")
    val conferenceType: String?,
    @SerialName("isMixingenabled")
    val isMixingEnabled: Boolean = false,
    @SerialName("sessionId")
    val sessionId: String?,
    @SerialName("offerDetails")
    val offerDetails: MediaStreamPair?,
    @SerialName("userName")
    val turnUserName: String?,
    @SerialName("credential")
    val turnCredential: String?,
    @SerialName("mediaServerIp")
    val mediaServerIp: String?,
    @SerialName("invitedMembersObject")
    val invitedMembersObject: Map<String, JsonElement>?,
    @SerialName("invitedMembers")
    val scope: Map<String, String>?,
    @SerialName("turnServers")
    val turnServers: List<String>?,
    @SerialName("mediaUrls")
    val turnUrls: List<List<String>>?,
    @SerialName("mediaServerDomain")
    val mediaServerDomain: String?,
    @SerialName("videoGridSSRCList")
    val videoGridSSRCList: List<String>?,
    @SerialName("videoGridStreamIds")
    val videoGridStreamIds: List<String>?,
    @SerialName("videoGridPageDetails")
    val videoGridPageDetails: PageCountInfo?,
    @SerialName("actionToStageId")
    val stageIdMap: Map<Long, String>?,
    @SerialName("heartBeatMeetingTime")
    val meetingTimeLimit: Long?,
    @SerialName("showExpiryBottomSheetAt")
    val expiryAlertBannerTiming: List<Long>?,
    @SerialName("hostInfo")
    val host: MemberInfo?,
    @SerialName("pinnedUsers")
    val globalPinUsersList: List<String>?,
    @SerialName("actionId")
    val actionId: String?,
) {
    // Host name, TURN credentials, media server IP and TURN lists are only reported as present or absent
    override fun toString(): String =
        "{conferenceId=$conferenceId, title=$title, conferenceHostId=$conferenceHostId, " +
            "connectionDataMode=$connectionDataMode, conferenceHostName=${hostName?.isNotEmpty()}, " +
            "startTime=$startTime, speakerCount=$speakerCount, mainSpeakerCount=$mainSpeakerCount, " +
            "messageTime=$messageTime, conferenceType=$conferenceType, isMixingEnabled=$isMixingEnabled, " +
            "sessionId=$sessionId, offerDetails=$offerDetails, turnUserName=${!turnUserName.isNullOrEmpty()}, " +
            "turnCredential=${!turnCredential.isNullOrEmpty()}, mediaServerIp=${mediaServerIp?.isNotEmpty()}," +
            "\n\tinvitedMembersObject=$invitedMembersObject, scope=$scope, " +
            "turnServers=${!turnServers.isNullOrEmpty()}, turnUrls=${!turnUrls.isNullOrEmpty()}, " +
            "mediaServerDomain=$mediaServerDomain, videoGridSSRCList=$videoGridSSRCList, " +
            "videoGridStreamIds=$videoGridStreamIds, videoGridPageDetails=$videoGridPageDetails, " +
            "stageIdMap=$stageIdMap, meetingTimeLimit=$meetingTimeLimit, " +
            "expiryAlertBannerTiming=$expiryAlertBannerTiming, host=$host, " +
            "globalPinUsersList=$globalPinUsersList, actionId=$actionId}"

    // The plugin's child serializers of the collection fields, as its compiled lazies call them (SessionIdProvider,
    // ClientFactoryFunction, ClientFactoryFunctionTwo, ConferenceDetailsListThunk).
    companion object {
        @JvmStatic fun longListSerializer(): KSerializer<List<Long>> = ListSerializer(Long.serializer())
        /**
         * Matches the List<String> properties: turnServers, videoGridSSRCList, videoGridStreamIds
         * and globalPinUsersList.
         */
        @JvmStatic fun stringListSerializerBeta(): KSerializer<List<String>> = ListSerializer(String.serializer())
        /**
         * Matches stageIdMap, so keys go through the Long serializer and values through the String
         * serializer.
         */
        @JvmStatic fun longKeyMapSerializer(): KSerializer<Map<Long, String>> = MapSerializer(Long.serializer(), String.serializer())
        /**
         * Matches turnUrls, a list of lists in which each inner list is decoded by its own String
         * list serializer.
         */
        @JvmStatic fun nestedStringListSerializer(): KSerializer<List<List<String>>> = ListSerializer(ListSerializer(String.serializer()))
    }
}

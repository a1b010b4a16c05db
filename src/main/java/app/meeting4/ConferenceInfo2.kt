/*
 * Holds the conference join details decoded from JSON, mapping lowercase or underscored wire keys
 * onto camel-case properties. recordingEnabled and isIxvaLorActiveUser default to false when their
 * keys are missing. The other properties have no default, so with default format settings each key
 * must appear, even as null. uiPreference goes through BeltaRaConfigSerializer instead of the
 * generated serializer. The payload's id is its session token.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceInfo2(
    @SerialName("chatid") val chatId: String?,
    @SerialName("confid") val confId: String?,
    @SerialName("eventchatid") val eventChatId: String?,
    @SerialName("sessionid") val sessionId: String?,
    @SerialName("subdomain") val subDomain: String?,
    val user: DeviceInfo?,
    @SerialName("wssurl") val wssUrl: String?,
    @SerialName("wmsdomain") val wmsDomain: String?,
    @SerialName("wmssubdomain") val wmsSubDomain: String?,
    val time: Long?,
    @SerialName("conferenceACL") val conferenceAcl: Int?,
    @SerialName("userroles") val userRoles: CallRoles?,
    @SerialName("recordingenabled") val recordingEnabled: Boolean = false,
    @SerialName("globalsettings") val globalSettings: MetricsPayload?,
    @SerialName("uipreference") @Serializable(with = BeltaRaConfigSerializer::class) val uiPreference: BeltaRaConfig?,
    val maxActiveSpeakerCount: Int?,
    @SerialName("clientstats") val clientStats: StatsConfig?,
    val conferenceDetails: MeetingDetails2?,
    @SerialName("rtcp_csrf_token") val rtcpCsrfToken: String?,
    val isIxvaLorActiveUser: Boolean = false,
    @SerialName("cdndomain") val cdnDomain: String?,
    @SerialName("clientaccesstoken") val clientAccessToken: String?,
    val sessionToken: String?
) : MeetingPayload() {

    /**
     * This is null whenever sessionToken is missing, since nothing else feeds the id.
     */
    override val id: String?
        get() = sessionToken

    // Only whether the access token is present gets printed, not its value.
    override fun toString(): String {
        // A few keys use the wire names (conferenceACL, rtcp_csrf_token, cdndomain) and the rest
        // use property names. sessionToken is left out, and recordingEnabled starts a new
        // tab-indented line.
        return "{chatId=$chatId, confId=$confId, eventChatId=$eventChatId, sessionId=$sessionId, subDomain=$subDomain, user=$user, wssUrl=$wssUrl, wmsDomain=$wmsDomain, wmsSubDomain=$wmsSubDomain, time=$time, conferenceACL=$conferenceAcl, userRoles=$userRoles,\n\trecordingEnabled=$recordingEnabled, maxActiveSpeakerCount=$maxActiveSpeakerCount, clientStats=$clientStats, clientAccessToken=${!clientAccessToken.isNullOrEmpty()}, globalSettings=$globalSettings, uiPreference=$uiPreference, conferenceDetails=$conferenceDetails, rtcp_csrf_token=$rtcpCsrfToken, isIxvaLorActiveUser=$isIxvaLorActiveUser, cdndomain=${cdnDomain}}"
    }

}

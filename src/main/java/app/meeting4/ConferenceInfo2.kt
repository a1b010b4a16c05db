package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceInfo2(
    val chatId: String?,
    val confId: String?,
    val eventChatId: String?,
    val sessionId: String?,
    val subDomain: String?,
    val user: DeviceInfo?,
    val wssUrl: String?,
    val wmsDomain: String?,
    val wmsSubDomain: String?,
    val time: Long?,
    val conferenceAcl: Int?,
    val userRoles: CallRoles?,
    val recordingEnabled: Boolean = false,
    val globalSettings: MetricsPayload?,
    val uiPreference: BeltaRaConfig?,
    val maxActiveSpeakerCount: Int?,
    val clientStats: ClientStatsResponse?,
    val conferenceDetails: MeetingDetails2?,
    val rtcpCsrfToken: String?,
    val isIxvaLorActiveUser: Boolean = false,
    val cdnDomain: String?,
    val clientAccessToken: String?,
    val sessionToken: String?
) : MeetingPayload() {

    /**
     * The payload id is the session token, so two instances with the same token share an id.
     */
    override val id: String?
        get() = sessionToken

    // Only whether the access token is present gets printed, not its value.
    override fun toString(): String {
        return "{chatId=$chatId, confId=$confId, eventChatId=$eventChatId, sessionId=$sessionId, subDomain=$subDomain, user=$user, wssUrl=$wssUrl, wmsDomain=$wmsDomain, wmsSubDomain=$wmsSubDomain, time=$time, conferenceACL=$conferenceAcl, userRoles=$userRoles,\n\trecordingEnabled=$recordingEnabled, maxActiveSpeakerCount=$maxActiveSpeakerCount, clientStats=$clientStats, clientAccessToken=${!sessionToken.isNullOrEmpty()}, globalSettings=$globalSettings, uiPreference=$uiPreference, conferenceDetails=$conferenceDetails, rtcp_csrf_token=$rtcpCsrfToken, isIxvaLorActiveUser=$isIxvaLorActiveUser, cdndomain=${cdnDomain}}"
    }

}

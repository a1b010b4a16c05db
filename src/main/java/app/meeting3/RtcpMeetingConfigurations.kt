package app.meeting3

/**
 * What the media server's client token says about the meeting and the local user, kept by the
 * meetings client once the conference is validated. sessionToken holds whether the user joined
 * as a guest and scheduledDate whether the meeting was scheduled, as the token sends them.
 */
data class RtcpMeetingConfigurations(
    val sessionId: String,
    val username: String? = null,
    val id: String? = null,
    val roomId: String? = null,
    val siteId: String? = null,
    val sessionToken: Boolean? = null,
    val scheduledDate: Boolean? = null,
    val roomToUse: String? = null
)

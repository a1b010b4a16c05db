package app.session.model

/**
 * What the signaling socket needs of a joined session: where the socket lives (sessionParams.host
 * and path under the meeting name), who this client is (sessionParams, tokenParams, user,
 * deviceInfo) and the meeting it is in (meetingDetails). mediaId stays null until the media
 * session is set up.
 */
data class SessionInfo2(
    var sessionParams: SessionParams,
    val meetingName: String,
    var meetingDetails: MeetingDetails2,
    val tokenParams: TokenParams,
    val user: User,
    val deviceInfo: DeviceInfo,
    var mediaId: String? = null
) {

    /**
     * The signaling server (host and socket path) and this client's ids in the conference; the
     * numbers are the destinations dialled for the video, screen share and default (audio) calls.
     */
    data class SessionParams(
        val host: String,
        val path: String,
        var clientId: String,
        val role: String,
        val conferenceCode: String,
        val videoNumber: String,
        val screenShareNumber: String,
        val defaultNumber: String,
        val webGrid: String? = null
    )

    /** The session token and the client id that messages sent with it come from. */
    data class TokenParams(
        val token: String,
        val fromClientId: String
    )

    /** The joining user: the name shown to others and the state of the microphone and camera. */
    data class User(
        var displayName: String,
        var audioStatus: MediaStatus,
        var videoStatus: MediaStatus
    )

    /** The device as reported at login. */
    data class DeviceInfo(
        val platformName: String,
        val osVersion: String,
        val deviceType: String,
        val deviceModel: String,
        val appVersion: String,
        val appVersionCode: Int
    )
}

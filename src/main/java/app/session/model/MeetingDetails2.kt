package app.session.model

import app.meeting.request.RtcpMeetingCredentialsResponse
import meeting.model.SessionType

/**
 * The meeting a session is in: its key, whether it is a meeting or a webinar, and the RTCP
 * credentials the server gave this client (null when none were fetched).
 */
data class MeetingDetails2(
    val meetingKey: String,
    val sessionType: SessionType,
    val rtcpCredentials: RtcpMeetingCredentialsResponse? = null
) {

    /** The credentials of the platform the client connects through; the same as rtcpCredentials. */
    val platform: RtcpMeetingCredentialsResponse?
        get() = rtcpCredentials

    /**
     * A webinar viewer joins with a viewer id only: the credentials carry no RTCP user id, the
     * same test the transcript socket uses to fall back to the viewer id.
     */
    fun isViewer(): Boolean =
        sessionType == SessionType.WEBINAR && rtcpCredentials != null && rtcpCredentials.rtcpUserid.isBlank()
}

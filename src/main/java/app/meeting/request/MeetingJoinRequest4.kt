/*
 * Holds the parameters for joining a meeting and marks the request as a server request. Only
 * alternateToken, passcode and clientBuild may be null.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

open class MeetingJoinRequest4(
    val meetingUrl: String,
    val sessionKey: String,
    val token: String,
    val appVersion: String,
    val alternateToken: String?,
    val passcode: String?,
    val encodedSubject: String,
    val clientBuild: Int?,
    val appType: AppType,
    val role: String,
    val rtcpUserId: String,
    val confKey: String,
    val orgId: String,
    val osDetails: String,
    val secure: Boolean
) : ClientRequest(requestType = RequestType.server)

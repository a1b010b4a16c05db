/*
 * Gathers the data for joining a meeting into read-only fields sent as a server request, where
 * enabled defaults to true and three optional fields may be null.
 */
package meeting.request

import app.meeting.request.AppType

class JoinMeetingRequest(
    val meetingUrl: String,
    val sessionKey: String,
    val token: String,
    val appVersion: String,
    val optionalFieldF: String?,
    val optionalFieldG: String?,
    val optionalCount: Int?,
    val appType: AppType,
    val role: String,
    val encodedSubject: String,
    val rtcpUserId: String,
    val confKey: String,
    val orgId: String,
    val osDetails: String,
    val enabled: Boolean = true
) : ServerRequest(RequestType.server)

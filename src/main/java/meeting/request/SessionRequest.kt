/*
 * Holds meeting, token, instance and user ids with a session type, and passes zuid to
 * AuthorizedRequest; optionalValue defaults to null.
 */
package meeting.request

import meeting.model.SessionType

class SessionRequest(
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val rtcpUserId: String,
    val optionalValue: String? = null,
    val sessionType: SessionType
) : AuthorizedRequest(zuid, RequestType.server)

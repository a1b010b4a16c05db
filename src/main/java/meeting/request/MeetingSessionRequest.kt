/*
 * Meeting instance fields plus an audioOnly flag; the type is fixed to server and the password
 * defaults to null.
 */
package meeting.request

import meeting.model.SessionType

class MeetingSessionRequest(
    val audioOnly: Boolean,
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val sessionType: SessionType,
    val meetingPassword: String? = null
) : AuthorizedRequest(zuid, RequestType.server)

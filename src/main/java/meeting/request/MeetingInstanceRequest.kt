/*
 * Server-type authorized request for one meeting instance; meetingPassword is optional and
 * defaults to null.
 */
package meeting.request

import meeting.model.SessionType

class MeetingInstanceRequest(
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val meetingPassword: String? = null,
    val sessionType: SessionType
) : AuthorizedRequest(zuid, RequestType.server)

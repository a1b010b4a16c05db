/*
 * Describes a meeting session with an active flag, token, instance and session type; alias
 * defaults to null and the type is always server.
 */
package meeting.request

import meeting.model.SessionType

class SessionRequest2 constructor(
    val active: Boolean,
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val sessionType: SessionType,
    val alias: String? = null
) : AuthorizedRequest(zuid, RequestType.server)

/*
 * Server-typed join request with meeting key, token, user id, name, zsoid, session type and user
 * type. zsoid is the only optional field, and meetingKey is the only one that can be reassigned.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.ClientRequest
import meeting.request.RequestType

class SessionJoinRequest2(
    var meetingKey: String,
    val token: String,
    val zuid: String,
    val name: String,
    val zsoid: String = "",
    val sessionType: SessionType,
    val userType: UserType
) : ClientRequest(RequestType.server)

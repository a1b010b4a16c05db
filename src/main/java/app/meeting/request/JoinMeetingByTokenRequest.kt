/*
 * Holds the fields for joining a meeting by token. Only token, meetingKey and zuid are required,
 * and the request is marked as a server request.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class JoinMeetingByTokenRequest(
    val token: String,
    val meetingKey: String,
    val accessCode: String? = null,
    val hostKey: String? = null,
    val userName: String? = null,
    val isHost: Boolean? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    override val zuid: String,
) : AbstractRequest2(zuid, requestType = RequestType.server)

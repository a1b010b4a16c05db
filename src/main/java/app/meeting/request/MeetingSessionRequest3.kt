/*
 * Server-typed request with meeting key, token, instance and zsoid, where alternateId is optional
 * and defaults to null.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class MeetingSessionRequest3(
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val alternateId: String? = null,
) : AbstractRequest2(zuid, RequestType.server)

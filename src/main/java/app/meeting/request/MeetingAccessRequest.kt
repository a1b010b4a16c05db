/*
 * Server-typed request for one meeting key; moderator defaults to false and alternateId to null,
 * while zuid must always be given.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class MeetingAccessRequest(
    var meetingKey: String,
    val moderator: Boolean = false,
    val alternateId: String? = null,
    override val zuid: String
) : AbstractRequest2(zuid, RequestType.server)

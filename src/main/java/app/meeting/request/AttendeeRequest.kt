/*
 * Server-typed request that carries a meeting key, a moderator flag and an optional nullable flag,
 * with zuid forwarded to AbstractRequest2.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class AttendeeRequest(
    val meetingKey: String,
    val moderator: Boolean,
    val optionalFlag: Boolean? = null,
    override val zuid: String = ""
) : AbstractRequest2(zuid, RequestType.server)

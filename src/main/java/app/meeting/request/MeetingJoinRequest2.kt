/*
 * Open request holding meeting join parameters. It always passes the zuid and RequestType.server
 * to AbstractRequest2, and passcode defaults to null.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class MeetingJoinRequest2(
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val passcode: String? = null,
    val sessionType: SessionType
) : AbstractRequest2(zuid, RequestType.server)

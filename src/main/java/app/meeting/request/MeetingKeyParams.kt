/*
 * Carries a meeting key and zuid for MeetingKeyUseCase as a server request.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class MeetingKeyParams(
    val meetingkey: String,
    override val zuid: String) : AbstractRequest2(zuid, RequestType.server)

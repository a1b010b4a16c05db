package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import qna.Question2

/**
 * Always reports as a server-type response; a null participant list is allowed.
 */
class ParticipantListRequest(
    val participants: List<Question2>?,
    override var status: ConnectionStatus,
) : BaseResponse(RequestType.server, status)

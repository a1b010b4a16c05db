/*
 * Response carrying a nullable list of Question items. Its request type is always server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import qna.Question

class ParticipantListRequest(
    val participants: List<Question>?,
    override var status: ConnectionStatus,
) : BaseResponse(RequestType.server, status)

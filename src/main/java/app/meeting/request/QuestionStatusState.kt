package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import qna.Question2
import qna.QuestionType

/**
 * The request type is always server; answer is null when no question is attached.
 */
class QuestionStatusState(
    val answer: Question2?,
    val questionType: QuestionType,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status)

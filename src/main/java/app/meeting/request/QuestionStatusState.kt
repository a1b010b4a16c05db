/*
 * Reports a question state as a server request: an answer that may be null, its question type and
 * the connection status.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import qna.Question
import qna.QuestionType

class QuestionStatusState(
    val answer: Question?,
    val questionType: QuestionType,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status)

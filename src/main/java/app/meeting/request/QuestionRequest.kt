/*
 * Parameters for submitting a question in a meeting instance; enabled may be null.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType
import qna.QuestionType

class QuestionRequest(
    val meetingKey: String,
    val instanceId: String,
    val token: String,
    val question: String,
    val enabled: Boolean?,
    val questionType: QuestionType,
) : ClientRequest(RequestType.server)

/*
 * A client request, always of the server type, carrying a question and its type; isAnonymous is
 * nullable but has no default.
 */
package meeting.request

import qna.QuestionType

class QuestionRequest(
    val meetingKey: String,
    val instanceId: String,
    val token: String,
    val question: String,
    val isAnonymous: Boolean?,
    val questionType: QuestionType
) : ClientRequest(RequestType.server)

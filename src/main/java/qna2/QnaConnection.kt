package qna2

import com.zoho.meeting.data.Question
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/** An answered question as the attendee may see it: from the socket's payload or fetched by its id. */
interface QnaConnection {
    fun getAnswer(questionId: String, conferenceId: String?, sessionKey: String?, webSocketAnswer: JSONObject): Flow<Question>
}

package qna2

import org.json.JSONObject

/** The webinar's Q&A events from its messaging socket (WebinarWMSUtil): a question another attendee raised, an answer. */
interface QnaEventListener {
    fun onQuestionRaisedByParticipant(msgJson: JSONObject)

    fun onAnswerReceived(questionID: String, qnaJson: JSONObject)
}

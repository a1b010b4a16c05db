/*
 * Declares the contract of the session's Q&A: settings and questions are exposed as StateFlows
 * wrapped in MeetingResult, suspend calls send questions and broadcasts, and two socket handlers
 * each take a question id with its JSON payload.
 */
package app.meeting.repository

import app.meeting.api.QaSettings
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject
import meeting.result.MeetingResult
import qna.Question
import qna.QuestionType

/**
 * The session's questions and answers: the list, submitting and broadcasting, and the question
 * and answer messages that arrive over the socket.
 */
interface QaRepository {
    /**
     * Carries Unit, so each emission is a signal with no data.
     */
    val refreshFlow: SharedFlow<Unit>

    suspend fun submitQuestion(
        token: String,
        question: String,
        isAnonymous: Boolean?,
        questionType: QuestionType,
    ): MeetingResult<Unit>

    /**
     * Gives back no list; the questions are read through getQuestions.
     */
    suspend fun getQuestionList(): MeetingResult<Unit>

    fun getQAObject(): MeetingResult<StateFlow<QaSettings>>

    suspend fun setLoading(isLoading: Boolean)

    suspend fun emitRefresh()

    fun getQuestions(): MeetingResult<StateFlow<List<Question>>>

    suspend fun sendBroadCastMessage(message: String): MeetingResult<Unit>

    suspend fun addBroadcastQuestion(message: String, raisedById: String, raisedBy: String?)

    suspend fun onMsMessageReceived(questionId: String, qnaJson: JsonObject)

    /**
     * Unlike onMsMessageReceived, also flags whether the payload is a broadcast.
     */
    suspend fun onWmsMessageReceived(questionId: String, qnaJson: JsonObject, isBroadCastMessage: Boolean)
}

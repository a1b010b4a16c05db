/*
 * Turns Q&A JSON messages into Question objects and delivers answers to callers as a Flow.
 * getAnswer registers a CompletableDeferred for the question id in pendingAnswers. A background
 * job on the shared scope then completes it, either from the websocket payload or from a
 * question-detail request, and the flow awaits and emits that result. onAnswerReceived completes a
 * waiting deferred if one exists; otherwise it parks the parsed answer in earlyAnswers for five
 * seconds, and getAnswer checks that map first. Both maps are guarded by the pendingAnswers
 * monitor, and raised questions are exposed as the latest JSON in a StateFlow.
 */
package qna2

import app.util3.MeetingApiUtils
import com.zoho.meeting.util.WebinarWMSUtil
import com.google.gson.Gson
import com.zoho.meeting.data.Answer
import com.zoho.meeting.data.Question
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import wms.ConnectionDelays

class QNANetworkService: QnaEventListener,QnaConnection{

    companion object QuestionParser {
        /**
         * An "answers" array is deserialized with Gson; otherwise a flat "answer" field becomes a
         * single Answer; with neither, the list stays empty. Missing string fields become ""
         * through optString, and every Question gets the same fixed "public", true and "Attendee"
         * values whatever the input says.
         */
        fun parseQuestion(qnaJson: JSONObject) : Question {
            val answerList: ArrayList<Answer> = kotlin.collections.ArrayList<Answer>()
            if(qnaJson.has("answers")){
                val answersArray = qnaJson.optJSONArray("answers")
                val parsedAnswers = Gson().fromJson(
                    answersArray?.toString(),
                    Array<Answer>::class.java
                )
                // optJSONArray returns null when "answers" is not an array, and Gson returns null
                // for a null string, hence the null check.
                parsedAnswers?.let { answerList.addAll(it) }
            }else if (qnaJson.has("answer")) {
                val answeredBy = qnaJson.optString("answeredBy")
                val answeredTime = qnaJson.optString("answerTime")
                val answeredById = qnaJson.optString("answeredById")
                val answer = qnaJson.optString("answer")
                val answerType = qnaJson.optString("answerType")
                val answerId = qnaJson.optString("answerId")
                answerList.add(
                    Answer(
                        answer,
                        answeredBy,
                        answeredById,
                        answeredTime,
                        answerType,
                        answerId
                    )
                )
            }
            val question = qnaJson.optString("question")
            val questionId = qnaJson.optString("questionId")
            val questionedBy = qnaJson.optString("questionedBy")
            val questionedById = qnaJson.optString("questionedById")
            val questionTime = qnaJson.optString("questionTime")
            return Question(
                question = question,
                answers = answerList,
                questionId = questionId,
                questionedBy = questionedBy,
                questionedById = questionedById,
                questionTime = questionTime,
                "public",
                true,
                questionedByRole = "Attendee"
            )
        }
    }

    /**
     * Holds one deferred per question id awaited by getAnswer; its monitor also guards
     * earlyAnswers.
     */
    private val pendingAnswers = LinkedHashMap<String, CompletableDeferred<Question>>(1)
    // Answers that arrived before anyone asked for them, kept for a short while
    private val earlyAnswers = LinkedHashMap<String, Question>(1)
    private val exceptionHandler = ExceptionHandler()
    private val qnaState = MutableStateFlow(JSONObject())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    private class ExceptionHandler() : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        // Rethrows any uncaught exception from a coroutine in scope; SupervisorJob keeps sibling
        // coroutines running after one fails.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }
    override fun onQuestionRaisedByParticipant(msgJson: JSONObject) {
        scope.launch {
            setQnaState(msgJson)
        }
    }

    override fun onAnswerReceived(questionID: String, qnaJson: JSONObject) {
        val question = QuestionParser.parseQuestion(qnaJson)
        scope.launch {
            // Lookup and early-store share one lock, so a concurrent getAnswer either finds the
            // deferred completed or finds the answer in earlyAnswers.
            val waiting = synchronized(pendingAnswers) {
                pendingAnswers[questionID].also { if (it == null) earlyAnswers[questionID] = question }
            }
            if (waiting != null) {
                waiting.complete(question)
                synchronized(pendingAnswers) { pendingAnswers.remove(questionID) }
            } else {
                // The parked answer expires after five seconds, and it is removed only if the
                // stored value still equals this one, so a later answer stored under the same id
                // survives.
                delay(5.seconds)
                synchronized(pendingAnswers) {
                    if(earlyAnswers[questionID]==question){
                        earlyAnswers.remove(questionID)
                    }
                }
            }
        }
    }

    override fun getAnswer(
        questionId: String,
        conferenceId: String?,
        sessionKey: String?,
        webSocketAnswer: JSONObject
    ): Flow<Question> = flow {
        // Registering before the earlyAnswers check lets an answer arriving in between complete
        // this deferred. A second call for the same id replaces the earlier deferred.
        synchronized(pendingAnswers) { pendingAnswers[questionId] = CompletableDeferred<Question>() }
        val networkCallJob = scope.launch {
            // While WMS is joined, the fetch waits ConnectionDelays.DELAY, so an answer arriving
            // through onAnswerReceived in that window completes the deferred first.
            if (WebinarWMSUtil.wmsJoined) {
                delay(ConnectionDelays.DELAY)
            }
            if (!isActive) return@launch
            // Public answers are parsed straight from the websocket payload; any other type
            // fetches the question detail. complete has no effect on an already-completed
            // deferred, so the first source wins.
            if (webSocketAnswer.optString("answerType")=="public") {
                synchronized(pendingAnswers) { pendingAnswers[questionId] }?.complete(QuestionParser.parseQuestion(webSocketAnswer))
            } else {
                MeetingApiUtils.getQuestionDetail(questionId, conferenceId, sessionKey) { response ->
                    val questionJson = response.optJSONObject("question")
                    synchronized(pendingAnswers) { pendingAnswers[questionId] }?.complete(QuestionParser.parseQuestion(questionJson))
                }
            }
        }
        val viewerAnswer = synchronized(pendingAnswers) { pendingAnswers[questionId] }
        // An early answer short-circuits: it is emitted, the registration is removed and the fetch
        // is cancelled.
        if (synchronized(pendingAnswers) { earlyAnswers.containsKey(questionId) }) {
            val existingAnswer = synchronized(pendingAnswers) { earlyAnswers.remove(questionId) }
            if (existingAnswer != null) {
                emit(existingAnswer)
            }
            synchronized(pendingAnswers) { pendingAnswers.remove(questionId) }
            networkCallJob.cancel()
            return@flow
        }
        // viewerAnswer is null only if another caller removed the entry in between; then nothing
        // is emitted.
        if(viewerAnswer==null){
            synchronized(pendingAnswers) { pendingAnswers.remove(questionId) }
            networkCallJob.cancel()
            return@flow
        }

        // Suspends until one source completes the deferred; if none does, the flow never emits.
        val question = viewerAnswer.await()
        emit(question)
        synchronized(pendingAnswers) { pendingAnswers.remove(questionId) }
        networkCallJob.cancel()
    }


    /**
     * Cancels every coroutine on scope, including pending fetches and early-answer expiry timers.
     */
    fun close() {
        scope.cancel()
    }

    private fun setQnaState(qnaJson: JSONObject) {
        qnaState.value = qnaJson
    }

    /**
     * Starts as an empty JSONObject and then holds the last raised-question JSON.
     */
    fun getQnaState(): StateFlow<JSONObject> {
        return qnaState
    }
}

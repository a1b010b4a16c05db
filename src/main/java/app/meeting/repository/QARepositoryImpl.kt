/*
 * Keeps a meeting's Q&A question list in a StateFlow and keeps it in step with the REST data
 * source and the realtime channel. Questions that are submitted or fetched through
 * meetingAPIDataSource are merged into questionList. A submitted question is then relayed through
 * the remote data source, which setRemoteDataSource must supply before any socket relay or
 * broadcast can succeed. Incoming socket messages are parsed by parseQuestion and merged under a
 * per-question mutex and a shared answer mutex, so each answerId is added once and a merge never
 * clears isAnswered. Local broadcast entries carry isBroadCastQuestion, which lets a full refresh
 * replace server questions without dropping them.
 */
package app.meeting.repository

import app.audio2.SdkLogger
import app.meeting.api.QaSettings
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.api2.ZMRemoteDataSource
import app.session.model.SessionInfo
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import meeting.MeetingMember
import meeting.mapper.isVisibleInLayout
import meeting.result.ApiException
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import qna.Answer as Answer2
import qna.Question as Question2
import qna.QuestionType

/**
 * sessionInfo is called on every server request and may return null. currentMember is read on each
 * broadcast to identify the local user.
 */
class QARepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val meetingAPIDataSource: MeetingAPIDataSource,
    private val sessionInfo: () -> SessionInfo?,
    private val currentMember: () -> MeetingMember,
) : QaRepository {

    private val tag: String = "QARepositoryRTCPImpl"
    val requestTimeout: Duration = 10.seconds
    val retryTimeout = 4.seconds

    /**
     * Stays null until setRemoteDataSource is called. While it is null, both socket helpers return
     * MediaServerUnsupportedError without sending.
     */
    internal var rDatSource: ZMRemoteDataSource? = null
        private set

    internal fun setRemoteDataSource(rDatSource: ZMRemoteDataSource) {
        this.rDatSource = rDatSource
    }

    /**
     * Throws ApiException when there is no session. submitQuestion, getQuestionList and
     * sendBroadCastMessage therefore throw in that case instead of returning a Failure.
     */
    private fun getSessionInfo() = sessionInfo.invoke() ?: throw ApiException()

    /**
     * Holds the current QaSettings. Only setLoading writes it, and it is exposed read-only through
     * loadingFlow and getQAObject.
     */
    private val loadingState = MutableStateFlow(QaSettings())
    val loadingFlow: StateFlow<QaSettings> = loadingState.asStateFlow()

    private val refreshEvents = MutableSharedFlow<Unit>()
    override val refreshFlow = refreshEvents.asSharedFlow()

    /**
     * The one list that every reader observes. It is written through update, plus and
     * compareAndSet from several coroutines, so each write replaces the whole immutable list and
     * never mutates it in place.
     */
    private val questionList = MutableStateFlow(emptyList<Question2>())
    var questionListFlow: StateFlow<List<Question2>> = questionList


    private fun getCurrentMember(): MeetingMember {
        return currentMember()
    }

    override suspend fun submitQuestion(
        token: String,
        question: String,
        isAnonymous: Boolean?,
        questionType: QuestionType,
    ): MeetingResult<Unit> {
        val sessionInfo = getSessionInfo()
        val meetingDetails = sessionInfo.meetingDetails
        // On success the server may echo the stored question back in data.answer. That echo is
        // what gets added locally and relayed.
        val result = meetingAPIDataSource.submitQuestion(meetingDetails.meetingKey, meetingDetails.instanceId, token, question, isAnonymous, questionType)
        return when (result) {
            is MeetingResult.Success -> {
                val data = result.data
                // When answer is null, nothing is added or relayed, but the call still returns
                // Success(Unit).
                data.answer?.let { answer ->
                    questionList.update { ls -> ls + answer }
                    // The relay's own Success or Failure is logged inside the helper and does not
                    // change what submitQuestion returns. toString() turns a null questionedBy
                    // into the text "null".
                    sendQuestioninWsDetailed(
                        answer.questionId,
                        answer.question,
                        answer.questionedBy.toString(),
                        answer.questionedById,
                        answer.questionTime,
                        answer.isAnonymous,
                    )
                }
                SdkLogger.debug(
                    tag,
                    "method : submitQuestion - Success   result - ${result.data}",
                )
                MeetingResult.Success(Unit)
            }

            is MeetingResult.Failure -> {
                SdkLogger.error(
                    tag,
                    "method : submitQuestion - Error ${result.error}",
                    result.error.cause,
                )
                MeetingResult.Failure(result.error)
            }
        }
    }

    private fun sendQuestioninWs(message: String): MeetingResult<Unit> {
        // The elvis return short-circuits before the when block. A missing remote source is
        // therefore returned as a failure without being logged.
        val result = rDatSource?.sendChatMessage(message) ?: return MeetingResult.Failure(MeetingError2.MediaServerUnsupportedError)
        when (result) {
            is MeetingResult.Success ->
                SdkLogger.debug(
                    tag,
                    "method : sendQuestioninWs - Success   result - ${result.data}",
                )

            is MeetingResult.Failure ->
                SdkLogger.error(
                    tag,
                    "method : sendQuestioninWs - Error ${result.error}",
                    result.error.cause,
                )
        }
        return result
    }

    /**
     * Works the same way as sendQuestioninWs, but sends the question's separate fields through
     * sendQuestion instead of one chat string.
     */
    private fun sendQuestioninWsDetailed(questionId: String, question: String, questionedBy: String, questionedById: String, questionTime: String, anonymous: Boolean): MeetingResult<Unit> {
        val result = (
            rDatSource?.sendQuestion(
                questionId,
                question,
                questionedBy,
                questionedById,
                questionTime,
                anonymous,
            )
                ?: return MeetingResult.Failure(MeetingError2.MediaServerUnsupportedError)
            )
        when (result) {
            is MeetingResult.Success ->
                SdkLogger.debug(
                    tag,
                    "method : sendQuestioninWs - Success   result - ${result.data}",
                )

            is MeetingResult.Failure ->
                SdkLogger.error(
                    tag,
                    "method : sendQuestioninWs - Error ${result.error}",
                    result.error.cause,
                )
        }
        return result
    }

    /**
     * answerMutex serializes merges across all questions. The per-question locks in questionLocks
     * only serialize messages that share one id.
     */
    private val answerMutex = Mutex()
    private val messageMutex = Mutex()

    /**
     * Thread-safe update for answer handling using a Mutex and a compare-and-set loop on the StateFlow.
     */
    private suspend fun updateAnswerForQuestionSerialized(question: Question2) {
        // Even under the mutex, questionList can still be changed by update calls that do not take
        // this lock, such as addBroadcastQuestion. The snapshot is therefore written with
        // compareAndSet, and the merge is rebuilt from fresh state whenever another writer got in
        // first.
        answerMutex.withLock {
            while (true) {
                val current = questionList.value
                val idx = current.indexOfFirst { it.questionId == question.questionId }
                // An unknown questionId is appended as a new entry. Blank answer ids are dropped
                // and repeated ids are kept once. For example, incoming ids [a1, a1, ""] are
                // stored as [a1].
                val newList = if (idx == -1) {
                    val answers = (question.answers ?: emptyList()).asSequence()
                        .filter { !it.answerId.isNullOrBlank() }
                        .distinctBy { it.answerId }
                        .toList()
                    (current + question.copy(answers = answers))
                } else {
                    // Merges into the existing entry. With existing ids {a1} and incoming [a1, a2,
                    // a2, ""], uniqueNewAnswers becomes [a2].
                    val currentQuestion = current[idx]
                    val currentAnswers = currentQuestion.answers ?: emptyList()

                    // Build set of existing non-blank answer IDs
                    val currentAnswerIds = currentAnswers.asSequence()
                        .filter { !it.answerId.isNullOrBlank() }
                        .map { it.answerId }
                        .toHashSet()

                    // Filter incoming answers to only those with non-blank IDs and not already present
                    val uniqueNewAnswers = (question.answers ?: emptyList()).asSequence()
                        .filter { !it.answerId.isNullOrBlank() }
                        .filter { it.answerId !in currentAnswerIds }
                        .distinctBy { it.answerId }
                        .toList()

                    // True only when the stored value is false and the incoming value is true. A
                    // stored true stays true, so a message cannot mark an answered question as
                    // unanswered.
                    val isAnsweredChanged = currentQuestion.isAnswered != (currentQuestion.isAnswered || question.isAnswered)

                    // Leaves the lock without writing, so duplicate deliveries do not emit a new
                    // list to collectors.
                    if (uniqueNewAnswers.isEmpty() && !isAnsweredChanged) {
                        // Nothing to change
                        return@withLock
                    }

                    // Existing answers keep their order, and new answers are added after them.
                    val mergedAnswers = if (uniqueNewAnswers.isNotEmpty()) currentAnswers + uniqueNewAnswers else currentAnswers

                    val updatedQuestion = currentQuestion.copy(
                        isAnswered = currentQuestion.isAnswered || question.isAnswered,
                        answers = mergedAnswers,
                    )

                    // Replaces only the matched index on a copy. Other entries and their positions
                    // are left unchanged.
                    current.toMutableList().apply { this[idx] = updatedQuestion }
                }

                // If we cannot replace the state atomically, retry
                if (questionList.compareAndSet(current, newList)) break
            }
        }
    }

    /**
     * Maps a question id (or the text used as a fallback key) to its lock. Entries are removed
     * after each message.
     */
    private val questionLocks = ConcurrentHashMap<String, Mutex>()

    /**
     * computeIfAbsent is atomic, so concurrent callers that use the same id get the same Mutex.
     */
    private fun getMutexForKey(id: String): Mutex = questionLocks.computeIfAbsent(id) { Mutex() }


    /**
     * The two-argument remove deletes the entry only while it still maps to this mutex. It will
     * not remove a newer mutex that another caller created after an earlier removal.
     */
    private fun removeMutex(id: String, mx: Mutex) {
        questionLocks.remove(id, mx)
    }

    override suspend fun getQuestionList(): MeetingResult<Unit> {
        val sessionInfo = getSessionInfo()
        val meetingDetails = sessionInfo.meetingDetails
        val result = meetingAPIDataSource.getQuestionList(meetingDetails.meetingKey, meetingDetails.instanceId, meetingDetails.token)
        return when (result) {
            is MeetingResult.Success -> {
                // Server questions replace every non-broadcast entry, while local broadcast
                // entries are kept. The combined list is sorted by questionTime. When participants
                // is null, the list is left unchanged.
                result.data.participants?.let { list ->
                    questionList.update { current ->
                        val currentBroadCastList = current.filter { it.isBroadCastQuestion }
                        (currentBroadCastList + list).sortedWith(QuestionTimeComparator())
                    }
                }
                SdkLogger.debug(
                    tag,
                    "method : getQuestionList - Success   result - ${result.data.participants}",
                )
                MeetingResult.Success(Unit)
            }

            is MeetingResult.Failure -> {
                SdkLogger.error(
                    tag,
                    "method : getQuestionList - Error ${result.error}",
                    result.error.cause,
                )
                MeetingResult.Failure(result.error)
            }
        }
    }

    override fun getQAObject(): MeetingResult<StateFlow<QaSettings>> {
        SdkLogger.debug(
            tag,
            "method : getQAObject - Success   result - $loadingFlow",
        )
        return MeetingResult.Success(loadingFlow)
    }

    override suspend fun setLoading(isLoading: Boolean) {
        // The anonymous-Q&A switch (QaEnabler, from the socket); this replaces the whole QaSettings.
        loadingState.value = QaSettings(isAnonymousQaEnabled = isLoading)
    }

    override suspend fun emitRefresh() {
        refreshEvents.emit(Unit)
    }

    override fun getQuestions(): MeetingResult<StateFlow<List<Question2>>> {
        SdkLogger.debug(
            tag,
            "method : getQuestions - Success   result - $questionListFlow",
        )
        return MeetingResult.Success(questionListFlow)
    }

    override suspend fun sendBroadCastMessage(message: String): MeetingResult<Unit> {
        val sessionInfo = getSessionInfo()
        // A session that is not visible in the layout sends the text as a chat message over the
        // socket. Otherwise the text is submitted through REST as a BROADCAST question, which can
        // also add the server's echo.
        val result = if (!sessionInfo.meetingDetails.isVisibleInLayout) {
            sendQuestioninWs(message)
        } else {
            submitQuestion(sessionInfo.tokenParams.token, message, null, QuestionType.BROADCAST)
        }

        // The local broadcast entry is added only after a successful send. It is attributed to the
        // current member.
        if (result is MeetingResult.Success) {
            addBroadcastQuestion(message, getCurrentMember().userId, getCurrentMember().name)
        }
        return result
    }

    override suspend fun addBroadcastQuestion(message: String, raisedById: String, raisedBy: String?) {
        // The empty questionId means this entry never matches a merge lookup by id.
        // isBroadCastQuestion keeps it through getQuestionList refreshes.
        val broadCastQuestion = Question2(
            questionId = "",
            question = message,
            isAnswered = false,
            questionedById = raisedById,
            questionType = QuestionType.BROADCAST.type,
            questionTime = System.currentTimeMillis().toString(),
            questionedBy = raisedBy,
            isBroadCastQuestion = true,
        )
        // Broadcast entries are appended and are not re-sorted until the next getQuestionList
        // call.
        questionList.update {
            it + broadCastQuestion
        }
    }

    override suspend fun onMsMessageReceived(questionId: String, qnaJson: JsonObject) {
        // When questionId is blank, the question text becomes the lock key. For example, an empty
        // id with "question": "When?" locks on "When?". A message with neither an id nor text is
        // dropped.
        val qid = if (questionId.isBlank()) (qnaJson["question"]?.jsonPrimitive?.contentOrNull ?: "") else questionId
        if (qid.isBlank()) return
        // Messages for the same key run one at a time. The answerMutex inside
        // updateAnswerForQuestionSerialized then orders them against messages for other keys.
        val mutex = getMutexForKey(qid)
        try {
            mutex.withLock {
                val updatedQuestion = parseQuestion(qnaJson)
                updateAnswerForQuestionSerialized(updatedQuestion)
            }
        } finally {
            // Runs even when parsing throws, so a failed message does not leave its lock in the
            // map.
            removeMutex(qid, mutex)
        }
    }

    override suspend fun onWmsMessageReceived(questionId: String, qnaJson: JsonObject, isBroadCastMessage: Boolean) {
        // Broadcast payloads may carry "message" instead of "question". That field is the second
        // fallback for the lock key.
        val qid = if (questionId.isBlank()) (qnaJson["question"]?.jsonPrimitive?.contentOrNull ?: qnaJson["message"]?.jsonPrimitive?.contentOrNull ?: "") else questionId
        if (qid.isBlank()) return

        val mutex = getMutexForKey(qid)
        try {
            mutex.withLock {
                // Non-broadcast payloads go through the same parse-and-merge path as
                // onMsMessageReceived.
                if (!isBroadCastMessage) {
                    val updatedQuestion = parseQuestion(qnaJson)
                    updateAnswerForQuestionSerialized(updatedQuestion)
                } else {
                    val msg = qnaJson["message"]?.jsonPrimitive?.contentOrNull
                    val raisedByZvp = qnaJson["raisedByZVPId"]?.jsonPrimitive?.contentOrNull
                    // Skips the local user's own broadcast, which sendBroadCastMessage has already
                    // added. Payloads that lack message or raisedByZVPId are also ignored.
                    if (msg != null && raisedByZvp != null && getCurrentMember().userId != raisedByZvp) {
                        val raisedBy = qnaJson["raisedBy"]?.jsonPrimitive?.contentOrNull
                        addBroadcastQuestion(msg, raisedByZvp, raisedBy)
                    }
                }
            }
        } finally {
            removeMutex(qid, mutex)
        }
    }

    /**
     * Helper to parse a [JsonObject] into a [Question2].
     */
    fun parseQuestion(qnaJson: JsonObject): Question2 {
        val answers = mutableListOf<Answer2>()
        // "answers" takes precedence over the single-answer fields. When present, it must be a
        // JSON array; a non-array value makes jsonArray throw. Its elements are decoded by Gson
        // into Answer2.
        if (qnaJson.containsKey("answers")) {
            qnaJson["answers"]?.jsonArray?.let {
                answers.addAll(Gson().fromJson(it.toString(), Array<Answer2>::class.java))
            }
        } else if (qnaJson.containsKey("answer")) {
            // A flat payload becomes one answer built from top-level fields, with missing fields
            // set to empty strings. A blank answerId is later filtered out by the merge.
            answers.add(
                Answer2(
                    qnaJson["mode"]?.jsonPrimitive?.contentOrNull ?: "",
                    qnaJson["answerId"]?.jsonPrimitive?.contentOrNull ?: "",
                    qnaJson["answeredBy"]?.jsonPrimitive?.contentOrNull ?: "",
                    qnaJson["answer"]?.jsonPrimitive?.contentOrNull ?: "",
                    qnaJson["answeredById"]?.jsonPrimitive?.contentOrNull ?: "",
                    qnaJson["answerType"]?.jsonPrimitive?.contentOrNull ?: "",
                    qnaJson["answerTime"]?.jsonPrimitive?.contentOrNull ?: "",
                ),
            )
        }
        // Each field falls back to an alternate key, for example questionedBy to raisedBy and then
        // to "Attendee". Every parsed question is marked answered and typed "public", whatever the
        // payload says.
        return Question2(
            question = qnaJson["question"]?.jsonPrimitive?.contentOrNull ?: qnaJson["message"]?.jsonPrimitive?.contentOrNull ?: "",
            questionId = qnaJson["questionId"]?.jsonPrimitive?.contentOrNull ?: "",
            questionedBy = qnaJson["questionedBy"]?.jsonPrimitive?.contentOrNull ?: qnaJson["raisedBy"]?.jsonPrimitive?.contentOrNull ?: "Attendee",
            questionedById = qnaJson["questionedById"]?.jsonPrimitive?.contentOrNull ?: qnaJson["raisedById"]?.jsonPrimitive?.contentOrNull ?: "",
            questionTime = qnaJson["questionTime"]?.jsonPrimitive?.contentOrNull ?: qnaJson["raisedAt"]?.jsonPrimitive?.contentOrNull ?: "",
            answers = answers,
            isAnswered = true,
            questionType = "public",
        )
    }

    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()
}

/**
 * Compares questionTime as strings, which is lexicographic order. Millisecond timestamps of equal
 * length, such as the ones addBroadcastQuestion writes, therefore sort chronologically.
 */
private class QuestionTimeComparator : Comparator<Question2> {
    override fun compare(q1: Question2, q2: Question2): Int = q1.questionTime compareTo q2.questionTime
}

package app.meeting.repository

import app.meeting.request.HandoutRequestUseCase
import app.meeting.request.PollDataUseCase
import app.meeting.request.PollRequest2
import app.meeting.request.PollRequest3
import app.meeting.request.PollResultsUseCase
import app.meeting.request.ServerAuthRequest
import app.meetings.data.MeetingsDataManager
import app.network3.Result2
import app.session.model.MeetingDetails
import app.session.model.ParticipantRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingError
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import org.json.JSONArray
import org.json.JSONObject
import poll.Poll
import poll.PollCategory
import poll.PollDetail
import poll.PollSubmitResponse
import meeting.request.PollRequest3 as PollResultRequest
import meeting.request.PollVoteRequest

/**
 * The session's polls over the meeting API (the data manager's poll calls): the list kept for the screens, a
 * poll loaded when it starts, its results, the member's answers and the host's publish or hide of the results.
 * [session] gives the session's details (key, organisation, token, instance) once they are loaded; [role] the
 * member's role. Every call fails with SessionInfoNotInitialized before the details are there.
 */
class PollRepositoryImpl(
    private val dataManager: MeetingsDataManager,
    private val session: () -> MeetingDetails?,
    private val role: () -> ParticipantRole,
) : PollRepository {

    private val polls = MutableStateFlow<List<PollDetail>>(emptyList())

    /** The polls as they change; collecting them loads the meeting's list first. */
    override fun observePolls(): MeetingResult<Flow<List<PollDetail>>> = MeetingResult.Success(polls.onStart { loadPolls() })

    private suspend fun loadPolls() {
        val details = session() ?: return
        val reply = HandoutRequestUseCase(dataManager)(ServerAuthRequest(null, details.meetingKey, details.instanceId, details.token, role())).first()
        if (reply is Result2.Success) reply.response.items?.forEach(::put)
    }

    /** The session's details arrived (MeetingRepositoryRTCPImpl.updateSessionInfo): a list watched before them is loaded now. */
    internal suspend fun onSessionDetails() {
        if (polls.subscriptionCount.value > 0) loadPolls()
    }

    /** The poll replaces the one of its id, or joins the list; its answer and result stay. */
    private fun put(poll: Poll) = polls.update { list ->
        if (list.any { it.pollId == poll.pollId }) list.map { if (it.pollId == poll.pollId) it.copy(poll = poll) else it }
        else list + PollDetail(poll.pollId, poll)
    }

    private fun change(pollId: String, change: (PollDetail) -> PollDetail) =
        polls.update { list -> list.map { if (it.pollId == pollId) change(it) else it } }

    /**
     * The member's answer: the options chosen (a star poll's rating), sent new, or as a change of the answer
     * given before ([isUpdate], the sheet's update). The answer the server keeps is the poll's response.
     */
    override suspend fun submitPollVote(
        pollId: String,
        category: PollCategory,
        optionIds: List<String>,
        isUpdate: Boolean,
    ): MeetingResult<Unit> {
        val details = session() ?: return noSession()
        val body = JSONObject().put("pollResponse", JSONArray(optionIds.map { JSONObject().put("response", it) })).toString()
        val request = PollVoteRequest(pollId, category == PollCategory.MULTIPLE_CHOICE, details.meetingKey, details.instanceId, body)
        val reply = (if (isUpdate) dataManager.fetchInvitations(request) else dataManager.fetchMembers(request)).first()
        return when (reply) {
            is Result2.Success -> {
                val answer = reply.response.action ?: PollSubmitResponse(pollId, optionIds)
                change(pollId) { it.copy(response = answer, poll = it.poll.copy(isAnswered = true)) }
                MeetingResult.Success(Unit)
            }
            is Result2.Failure -> MeetingResult.Failure(reply.errorMessage)
        }
    }

    /** A single choice (or star) answer of one option, then the poll's result; with no option only the result. */
    override suspend fun vote(pollId: String, pollOptionId: String?): MeetingResult<Unit> {
        if (pollOptionId != null) {
            val category = polls.value.firstOrNull { it.pollId == pollId }?.poll?.category ?: PollCategory.SINGLE_CHOICE
            val answered = submitPollVote(pollId, category, listOf(pollOptionId), polls.value.any { it.pollId == pollId && it.poll.isAnswered })
            if (answered is MeetingResult.Failure) return answered
        }
        return when (val result = fetchPollResult(pollId, null)) {
            is MeetingResult.Success -> MeetingResult.Success(Unit)
            is MeetingResult.Failure -> result
        }
    }

    /**
     * The host's publish ([showResults] true) or hide of the poll's results to the participants; it waits for
     * the server's answer, so it is called off the main thread (the use cases' IO dispatcher).
     */
    override fun vote(pollId: String, showResults: Boolean): MeetingResult<Unit> {
        val details = session() ?: return noSession()
        val reply = runBlocking { PollResultsUseCase(dataManager)(PollRequest2(pollId, details.zsoid, details.meetingKey, details.token, showResults)).first() }
        return when (reply) {
            is Result2.Success -> {
                change(pollId) { it.copy(poll = it.poll.copy(pollResultsShown = reply.response.enabled)) }
                MeetingResult.Success(Unit)
            }
            is Result2.Failure -> MeetingResult.Failure(reply.errorMessage)
        }
    }

    /**
     * Loads the poll (a started one joins the list) and its result; a given option is the member's answer
     * (kept as its response). Success(null) when the server holds no such poll.
     */
    override suspend fun fetchPollResult(pollId: String, optionId: String?): MeetingResult<Unit?> {
        val details = session() ?: return noSession()
        val poll = when (val reply = PollDataUseCase(dataManager)(PollRequest3(pollId, details.meetingKey, details.instanceId, details.token)).first()) {
            is Result2.Success -> reply.response.poll ?: return MeetingResult.Success(null)
            is Result2.Failure -> return MeetingResult.Failure(reply.errorMessage)
        }
        put(poll)
        optionId?.let { change(pollId) { detail -> detail.copy(response = PollSubmitResponse(pollId, listOf(it))) } }
        val result = dataManager.fetchWidgets(PollResultRequest(pollId, details.zsoid, details.meetingKey, details.instanceId, details.token, role())).first()
        return when (result) {
            is Result2.Success -> {
                change(pollId) { it.copy(result = result.response.target) }
                MeetingResult.Success(Unit)
            }
            is Result2.Failure -> MeetingResult.Failure(result.errorMessage)
        }
    }

    private fun noSession() =
        MeetingResult.Failure(MeetingError2(MeetingError.SessionInfoNotInitialized, "The session's details are not loaded"))
}

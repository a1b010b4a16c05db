package app.meeting.repository

import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult
import poll.PollCategory
import poll.PollDetail

/**
 * The session's polls as the in-meeting use cases call them: the live list, votes and results.
 */
interface PollRepository {
    fun observePolls(): MeetingResult<Flow<List<PollDetail>>>

    suspend fun submitPollVote(
        pollId: String,
        category: PollCategory,
        optionIds: List<String>,
        /** A change of the answer given before (the poll sheet's update), else a new answer. */
        isUpdate: Boolean,
    ): MeetingResult<Unit>

    /** A vote for one option of a single-choice poll. */
    suspend fun vote(pollId: String, pollOptionId: String?): MeetingResult<Unit>

    /** The host's publish (true) or hide of the poll's results; called outside a coroutine too. */
    fun vote(pollId: String, showResults: Boolean): MeetingResult<Unit>

    suspend fun fetchPollResult(pollId: String, optionId: String?): MeetingResult<Unit?>
}

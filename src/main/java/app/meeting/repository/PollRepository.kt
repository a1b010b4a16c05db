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
        anonymous: Boolean,
    ): MeetingResult<Unit>

    /** A vote for one option of a single-choice poll. */
    suspend fun vote(pollId: String, pollOptionId: String?): MeetingResult<Unit>

    /** Called outside a coroutine too; anonymous is the vote's anonymity flag. */
    fun vote(pollId: String, anonymous: Boolean): MeetingResult<Unit>

    suspend fun fetchPollResult(pollId: String, optionId: String?): MeetingResult<Unit?>
}

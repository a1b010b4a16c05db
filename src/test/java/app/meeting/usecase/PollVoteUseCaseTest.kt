package app.meeting.usecase

import app.meeting.repository.PollRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import meeting.result.ApiException
import meeting.result.MeetingResult
import org.junit.Assert.assertTrue
import org.junit.Test

class PollVoteUseCaseTest {
    @Test
    fun aRefusedVoteComesBackAsFailure() {
        val repo = object : PollRepository {
            override fun observePolls() = throw UnsupportedOperationException()
            override suspend fun submitPollVote(pollId: String, category: poll.PollCategory, optionIds: List<String>, anonymous: Boolean) = throw UnsupportedOperationException()
            override suspend fun vote(pollId: String, pollOptionId: String?) = throw UnsupportedOperationException()
            override fun vote(pollId: String, anonymous: Boolean): MeetingResult<Unit> = throw ApiException()
            override suspend fun fetchPollResult(pollId: String, optionId: String?) = throw UnsupportedOperationException()
        }
        val result = runBlocking { PollVoteUseCase("p1", true, repo, Dispatchers.Unconfined).invoke() }
        assertTrue((result as MeetingResult.Failure).error.cause is ApiException)
    }
}

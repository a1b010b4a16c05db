package app.meeting.usecase

import app.meeting.repository.PollRepository
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.ApiException
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class PollVoteUseCase(
    private val pollId: String,
    private val anonymous: Boolean,
    private val meetingRepository: PollRepository,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    /**
     * The annotation exposes ApiException to Java callers; the repository's vote failure
     * propagates unchanged.
     */
    @Throws(ApiException::class)
    override suspend fun execute(): MeetingResult<Unit> {
        // Both the poll id and the flag (the host shows the results, or hides them) are fixed when the use case is constructed.
        return meetingRepository.vote(pollId, anonymous)
    }
}

/*
 * Runs as a BaseSuspendUseCase that submits a poll vote through PollRepository.submitPollVote,
 * using the poll id, category and selected option ids fixed at construction.
 */
package app.meeting.usecase

import app.meeting.repository.PollRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingException
import meeting.result.MeetingResult
import poll.PollCategory

/**
 * selectedOptions is passed as optionIds without a copy in this class, so any change the caller
 * makes to that ArrayList before execute runs is what gets sent.
 */
class SubmitPollVoteAction constructor(
    private val meetingRepository: PollRepository,
    private val pollId: String,
    private val category: PollCategory,
    private val selectedOptions: ArrayList<String>,
    private val anonymous: Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    @Throws(MeetingException::class)
    override suspend fun execute(): MeetingResult<Unit> {
        // anonymous (false by default) sends a new answer; true changes the answer given before.
        return meetingRepository.submitPollVote(
            pollId = pollId,
            category = category,
            optionIds = selectedOptions,
            isUpdate = anonymous
        )
    }
}

package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase

/**
 * Runs the repository's resetSession through BaseSuspendUseCase on the given dispatcher,
 * defaulting to Dispatchers.IO.
 */
class MeetingSyncWorker(
    val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute() = meetingRepository.resetSession()

}

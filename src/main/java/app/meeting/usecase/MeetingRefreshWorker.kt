package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase

class MeetingRefreshWorker(
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<Unit>(dispatcher) {
    /**
     * Runs observeStatusMessage through BaseSuspendUseCase on the given dispatcher, defaulting to
     * Dispatchers.IO.
     */
    override suspend fun execute() = meetingRepository.observeStatusMessage()
}

package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase

class ToggleWorker(
    private val enabled: Boolean,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<Unit>(dispatcher) {
    /**
     * Passes the enabled flag to setHostControl through BaseSuspendUseCase on the given
     * dispatcher, defaulting to Dispatchers.IO.
     */
    override suspend fun execute() = meetingRepository.setHostControl(enabled)

}

/*
 * Suspend use case that retries the connection through the controller and returns its
 * MeetingResult; the dispatcher, defaulting to Dispatchers.Default, is only forwarded to
 * BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class MeetingSyncAction(
    private val meetingRepository: MeetingController, dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.retryConnection()
    }
}

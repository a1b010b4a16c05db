/*
 * Suspend use case that asks the controller to reconnect and returns its MeetingResult; the
 * dispatcher, Dispatchers.Default by default, is only passed to BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class MeetingRefreshAction(
    private val meetingRepository: MeetingController, dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.reconnect()
    }
}

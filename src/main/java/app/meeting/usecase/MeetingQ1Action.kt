/*
 * Suspend use case whose execute requests control through the controller and returns its
 * MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class MeetingQ1Action(
    val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.requestControl()
    }
}

/*
 * Wraps MeetingController.refreshToken as a suspend use case that returns its MeetingResult of
 * Unit unchanged, handing the dispatcher, IO unless one is given, to BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class EndSessionUseCase(
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.refreshToken()
}

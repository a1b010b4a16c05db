/*
 * Wraps MeetingController.observeLocalParticipant as a suspend use case that returns its
 * MeetingResult of Unit unchanged, giving BaseSuspendUseCase the dispatcher, IO unless one is
 * passed.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class RefreshSessionUseCase(
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.observeLocalParticipant()
}

/*
 * Runs the controller's updateVideoState with the stored enabled and force flags as a
 * BaseSuspendUseCase on the given dispatcher, which defaults to Dispatchers.IO; force defaults to
 * true.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase

class MediaStateWorker(
    private val enabled: Boolean,
    private val force: Boolean = true,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute() = meetingRepository.updateVideoState(enabled, force)

}

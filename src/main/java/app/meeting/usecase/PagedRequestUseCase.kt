/*
 * Carries page and pageSize, public and set at construction, and on execute passes both in that
 * order to MeetingController.setGridSize, with the dispatcher, IO by default, handed to
 * BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class PagedRequestUseCase(
    val page: Int,
    val pageSize: Int,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.setGridSize(page, pageSize)
}

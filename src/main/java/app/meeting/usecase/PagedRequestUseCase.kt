package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * Page and page size go to setGridSize as given; no range check happens here.
 */
class PagedRequestUseCase(
    val page: Int,
    val pageSize: Int,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = vf0.l1_2.c()
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.setGridSize(page, pageSize)
}

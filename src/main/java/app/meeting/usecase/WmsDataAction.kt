/*
 * Suspend use case that passes a MeetingEvent.ZvpToHls event, given at construction, to the
 * controller's executeEndCommand and returns its MeetingResult.
 */
package app.meeting.usecase

import app.event.MeetingEvent
import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class WmsDataAction(
    private val wmsData: MeetingEvent.ZvpToHls,
    private val meetingRepository: MeetingController, dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.executeEndCommand(wmsData)
    }
}

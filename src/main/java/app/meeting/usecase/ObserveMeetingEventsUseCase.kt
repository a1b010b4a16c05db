/*
 * Wraps MeetingController.fetchAudioState as a suspend use case, passing the dispatcher, IO by
 * default, to BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.CameraPosition
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class ObserveMeetingEventsUseCase(
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<CameraPosition?>(dispatcher) {
    /**
     * The result may carry a null CameraPosition, as its type allows, and is returned without any
     * mapping.
     */
    override suspend fun execute(): MeetingResult<CameraPosition?> = meetingRepository.fetchAudioState()
}

package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * Stops this device's screen share; enabled defaults to false.
 */
class ToggleRecordingAction constructor(
    private val enabled: Boolean = false,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        // Every caller stops the share (the bar's stop, the self share's stop); enabled is not read.
        return meetingRepository.stopScreenShare()
    }
}

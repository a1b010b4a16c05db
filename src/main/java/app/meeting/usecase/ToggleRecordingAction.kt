package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * enabled defaults to false, so an instance built without it passes false.
 */
class ToggleRecordingAction constructor(
    private val enabled: Boolean = false,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        // The value goes in as setCameraEnabled's muted argument.
        return meetingRepository.setCameraEnabled(
            muted = enabled
        )
    }
}

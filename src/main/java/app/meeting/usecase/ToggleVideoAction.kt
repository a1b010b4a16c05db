/*
 * Runs as a BaseSuspendUseCase whose execute passes enabled to MeetingController.setAudioEnabled
 * as its muted argument and returns the MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * With enabled = true the call becomes setAudioEnabled(muted = true). The dispatcher defaults to
 * Main and goes only to the base class.
 */
class ToggleVideoAction constructor(
    private val enabled: Boolean,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.setAudioEnabled(
            muted = enabled
        )
    }
}

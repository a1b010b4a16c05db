/*
 * Runs as a BaseSuspendUseCase whose execute passes enabled to MeetingController.setMuteOnEntry as
 * its muted argument and returns the MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * With enabled = true the call becomes setMuteOnEntry(muted = true). The dispatcher defaults to
 * Main and goes only to the base class.
 */
class ToggleAudioAction constructor(
    private var enabled: Boolean,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.setMuteOnEntry(
            muted = enabled
        )
    }
}

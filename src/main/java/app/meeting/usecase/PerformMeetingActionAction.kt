/*
 * Runs as a BaseSuspendUseCase whose execute hands the LockAction from the constructor to
 * MeetingController.updateMedia and returns its MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.LockAction
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * The dispatcher defaults to Dispatchers.Main and is only passed on to BaseSuspendUseCase.
 */
class PerformMeetingActionAction constructor(
    private var action: LockAction,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.updateMedia(action)
    }
}

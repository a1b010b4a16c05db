/*
 * Suspend use case that hands a RecordingAction to the controller's performParticipantAction and
 * returns that MeetingResult.
 */
package app.meeting.usecase

import app.meeting.api.RecordingAction
import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class RecordingActionExecutor(
    private var recordingAction: RecordingAction,
    private val meetingRepository: MeetingController, dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.performParticipantAction(recordingAction)
    }
}

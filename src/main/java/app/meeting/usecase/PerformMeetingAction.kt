package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PerformMeetingAction(
    private val action: HandRaiseState,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    /**
     * The HandRaiseState goes through sendCaption, and the result comes back as the controller's MeetingResult.
     */
    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.sendCaption(action)
    }

}

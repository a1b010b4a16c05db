/*
 * Suspend use case that unmutes a participant through the controller, passing userName as the
 * identifier, and returns its MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class UserMeetingAction(private val userName: String, private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.unmuteParticipant(userName)
    }
}

/*
 * Starts a meeting through the controller using the title and user name fixed at construction; the
 * dispatcher, Dispatchers.IO unless given, goes to BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CreateMeetingAction(
    private val meetingTitle: String,
    private val userName: String,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.startMeeting(meetingTitle, userName)
    }

}

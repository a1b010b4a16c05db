package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.BaseSuspendUseCase
import vf0.l1_2
import vf0.n0_2

/**
 * Title and user name are fixed at construction, so every execute call passes the same pair.
 */
class CreateMeetingAction(
    private val meetingTitle: String,
    private val userName: String,
    private val meetingRepository: MeetingController,
    dispatcher: n0_2 = l1_2.c(),
) : BaseSuspendUseCase(dispatcher) {
    override suspend fun execute(): Any? {
        return meetingRepository.startMeeting(meetingTitle, userName)
    }

}

package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.BaseSuspendUseCase
import vf0.l1_2
import vf0.n0_2

/**
 * The dispatcher is handed to BaseSuspendUseCase and defaults to l1_2.c() when omitted.
 */
class FetchClientMeetingAction(
    private val clientId: String,
    private val meetingRepository: MeetingController,
    dispatcher: n0_2 = l1_2.c(),
) : BaseSuspendUseCase(dispatcher) {
    override suspend fun execute(): Any? {
        return meetingRepository.fetchLeaveOptions(clientId)
    }

}

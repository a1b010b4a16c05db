package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.BaseSuspendUseCase
import vf0.l1_2
import vf0.n0_2

class PerformMeetingAction(
    private val action: HandRaiseState,
    private val meetingRepository: MeetingController,
    dispatcher: n0_2 = l1_2.c()
) : BaseSuspendUseCase(dispatcher) {
    /**
     * The HandRaiseState goes through sendCaption, and the result comes back untyped as Any?.
     */
    override suspend fun execute(): Any? {
        return meetingRepository.sendCaption(action)
    }

}

package app.meeting.request

import app.rpc.StageDataManager
import meeting.request.FlowUseCase
import meeting.request.PollRequest2
import zf0.i_2
import xi0.d_2
import vf0.n0_2
import app.network3.Result2

class PollDataUseCase(
    private val dataManager: StageDataManager ,
    dispatcher: n0_2 = d_2.c() ,
) : FlowUseCase<PollRequest3 , ServerStatusResult>(dispatcher) {
    /**
     * Nothing is fetched until the returned flow is collected on the injected dispatcher.
     */
    override fun createFlow(request: PollRequest3): i_2<Result2<ServerStatusResult>> {
        // Maps the app-side poll request field by field into PollRequest2; the order of
        // constructor arguments matters.
        val pollRequest2 = PollRequest2(request.pollId , request.meetingKey , request.instanceId , request.token)
        return dataManager.fetchStages(pollRequest2)
    }
}

package app.meeting.request

import app.rpc.MetricsDataManager
import meeting.request.FlowUseCase
import meeting.request.MeetingUserRequest2
import vf0.n0_2
import xi0.d_2
import zf0.i_2
import app.network3.Result2

class MeetingFetchUseCase(
    private val dataManager : MetricsDataManager ,
    dispatcher : n0_2 = d_2.c() ,
) : FlowUseCase<MeetingTypedRequest , IxvaLorInfo>(dispatcher) {

    /**
     * Fetches dial-in info through the metrics data manager; the flow runs on the injected
     * dispatcher.
     */
    override fun createFlow(request : MeetingTypedRequest) : i_2<Result2<IxvaLorInfo>> {
        val meetingUserRequest2 =
            MeetingUserRequest2(request.type , request.zsoid , request.meetingKey , request.zuid)
        return dataManager.fetchMetrics(meetingUserRequest2)
    }
}

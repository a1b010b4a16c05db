/*
 * Gives FlowUseCase a metrics flow for a meeting request. The dispatcher, Dispatchers.IO unless
 * given, goes to FlowUseCase. The repository's flow is returned unchanged.
 */
package app.meeting.request

import app.rpc.MetricsRepository
import meeting.request.FlowUseCase
import meeting.request.MeetingUserRequest2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import app.network3.Result2

class MeetingFetchUseCase(
    private val dataManager : MetricsRepository ,
    dispatcher : CoroutineDispatcher = Dispatchers.IO ,
) : FlowUseCase<IxvaLorRequest , IxvaLorInfo>(dispatcher) {

    override fun createFlow(request : IxvaLorRequest) : Flow<Result2<IxvaLorInfo>> {
        // MeetingUserRequest2 takes request type first, then zsoid, meeting key and zuid, unlike
        // the order of the fields on the incoming request.
        val meetingUserRequest2 =
            MeetingUserRequest2(request.requestType , request.zsoid , request.meetingKey , request.zuid)
        return dataManager.fetchMetrics(meetingUserRequest2)
    }
}

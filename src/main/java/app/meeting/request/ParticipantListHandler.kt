package app.meeting.request

import app.network3.Result2
import app.rpc.MeetingStatusRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

class ParticipantListHandler(private val dataManager: MeetingStatusRepository,
                 dispatcher: CoroutineDispatcher = Dispatchers.IO): FlowUseCase<ApiUrlRequest, MeetingStatusResponse>(dispatcher) {
    /**
     * Builds URL parameters from the request's zuid, zsoid and url and returns the meeting status
     * flow typed as MeetingStatusResponse.
     */
    override fun createFlow(request: ApiUrlRequest): Flow<Result2<MeetingStatusResponse>>{
        val parameters = meeting.request.ApiUrlRequest(request.zuid,request.zsoid,request.url,request.apiRequestType)
        return dataManager.fetchMeetingStatus(parameters)
    }
}

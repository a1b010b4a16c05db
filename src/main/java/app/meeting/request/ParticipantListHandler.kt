package app.meeting.request

import app.network3.Result2
import app.rpc.LabelDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.ApiUrlParameters
import meeting.request.FlowUseCase

class ParticipantListHandler(private val dataManager: LabelDataManager,
                 dispatcher: CoroutineDispatcher = Dispatchers.IO): FlowUseCase<ApiUrlRequest, MeetingStatusResponse>(dispatcher) {
    /**
     * Builds URL parameters from the request's zuid, zsoid and url and returns the label fetch
     * flow typed as MeetingStatusResponse.
     */
    override fun createFlow(request: ApiUrlRequest): Flow<Result2<MeetingStatusResponse>>{
        val parameters = ApiUrlParameters(request.requestZuid(),request.zsoid,request.url,meeting.request.RequestType)
        return dataManager.fetchLabels(parameters)
    }
}

/*
 * Converts a SessionRequest4 into a SessionOptionsRequest and returns the column repository's
 * result flow, typed as RequestTypeResponse.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.ColumnRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.SessionOptionsRequest

class SessionJoinHandler(private val dataManager: ColumnRepository,
                         dispatcher: CoroutineDispatcher = Dispatchers.IO):FlowUseCase<SessionRequest4, RequestTypeResponse>(dispatcher){
    override fun createFlow(request: SessionRequest4): Flow<Result2<RequestTypeResponse>>{
        // Arguments are positional, so their order must match SessionOptionsRequest; optionalId
        // may be null, and the zuid comes from requestZuid().
        val parameters = SessionOptionsRequest(request.meetingKey,request.token,
            request.instanceId,request.zsoid,request.requestZuid(),
            request.optionalId,request.enabled,request.sessionType
        )
        return dataManager.fetchColumns(parameters)
    }
}

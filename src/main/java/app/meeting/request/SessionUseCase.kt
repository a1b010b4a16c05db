/*
 * Maps this package's HandoutRequest into the meeting.request HandoutRequest and returns the list
 * repository's history flow unchanged.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.ListRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

class SessionUseCase(
    private val dataManager: ListRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.IO
) : FlowUseCase<HandoutRequest, RequestStatusEvent>(dispatcher){
    override fun createFlow(request: HandoutRequest): Flow<Result2<RequestStatusEvent>> {
        // The fully qualified name is needed because the parameter's type has the same simple
        // name, HandoutRequest.
        val handoutRequest = meeting.request.HandoutRequest(request.zuid, request.zsoid, request.sessionId, request.handoutId, request.token)
        return dataManager.fetchHistory(handoutRequest)
    }
}

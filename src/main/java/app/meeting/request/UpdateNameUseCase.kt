/*
 * Gives FlowUseCase a flow of update results for a name change. The dispatcher, Dispatchers.IO by
 * default, goes to FlowUseCase. The repository's flow is returned unchanged.
 */
package app.meeting.request

import app.rpc.FilterRepository
import meeting.request.ClientUpdateRequest
import meeting.request.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import app.network3.Result2

class UpdateNameUseCase(
    private val dataManager : FilterRepository ,
    dispatcher : CoroutineDispatcher = Dispatchers.IO ,
) : FlowUseCase<UpdateNameRequest, RequestTypeStatusRequest>(dispatcher) {

    override fun createFlow(request : UpdateNameRequest) : Flow<Result2<RequestTypeStatusRequest>> {
        // ClientUpdateRequest takes clientId before updatedName, the reverse of this request's
        // field order; alternateValue passes through even when null.
        val clientUpdateRequest = ClientUpdateRequest(request.clientId , request.updatedName , request.token,
            request.zuid  , request.alternateValue)
        return dataManager.fetchFilters(clientUpdateRequest)
    }
}

package app.meeting.request

import app.rpc.FilterDataManager
import meeting.request.ClientUpdateRequest
import meeting.request.FlowUseCase
import vf0.n0_2
import xi0.d_2
import zf0.i_2
import app.network3.Result2

class UpdateNameUseCase(
    private val dataManager : FilterDataManager ,
    dispatcher : n0_2 = d_2.c() ,
) : FlowUseCase<UpdateNameRequest, RequestTypeStatus>(dispatcher) {

    /**
     * Forwards the rename through the filter data manager and returns its flow without changing
     * results.
     */
    override fun createFlow(request : UpdateNameRequest) : i_2<Result2<RequestTypeStatus>> {
        // alternateValue may be null, which is its default in UpdateNameRequest; clientId goes
        // before updatedName here.
        val clientUpdateRequest = ClientUpdateRequest(request.clientId , request.updatedName , request.token,
            request.zuid  , request.alternateValue)
        return dataManager.fetchFilters(clientUpdateRequest)
    }
}

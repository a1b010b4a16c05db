/*
 * Turns a named session request into a TaxRequest and returns the repository's flow of responses.
 * The dispatcher, IO by default, is handed to the FlowUseCase base.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.TaxRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.TaxRequest

class ParticipantListFetcher(
    private val dataManager: TaxRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<NamedSessionRequest, BaseResponse>(dispatcher) {

    override fun createFlow(params: NamedSessionRequest): Flow<Result2<BaseResponse>> {
        // Arguments are positional in the order meetingKey, token, instanceId, name, zsoid;
        // displayName from the parameters is not passed on.
        val request = TaxRequest(
            params.meetingKey,
            params.token,
            params.instanceId,
            params.name,
            params.zsoid
        )
        return dataManager.fetchTax(request)
    }
}

/*
 * Maps server token parameters to a ParamRequest and returns the contract repository's flow of
 * results. The dispatcher, IO by default, is handed to the FlowUseCase base.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.ContractRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.ParamRequest

class RecordingFetcher(
    val dataManager: ContractRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<ServerTokenParams, MeetingParamsState>(dispatcher) {
    override fun createFlow(params: ServerTokenParams): Flow<Result2<MeetingParamsState>> {
        // Named arguments, so field order does not matter here.
        val request = ParamRequest(
            requestType = params.requestType,
            token = params.token,
            paramType = params.paramType,
            zuid = params.zuid
        )
        return dataManager.fetchContract(request)
    }
}

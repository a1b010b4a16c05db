/*
 * Use case that looks up by zuid alone: only the request's zuid string reaches the name
 * repository, whose flow is returned unchanged.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.NameRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

class ZuidFetchUseCase(
    private val dataManager: NameRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<ZuidRequest, StatusResponse>(dispatcher) {
    override fun createFlow(request: ZuidRequest): Flow<Result2<StatusResponse>> {
        return dataManager.fetchByName(request.zuid)
    }
}

/*
 * Turns an UpdateTitleRequest into an InventoryRequest and returns
 * InventoryRepository.fetchInventory's flow unchanged as the use case's Result2 stream. The
 * dispatcher, defaulting to defaultDispatcher(), is handed to FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.InventoryRepository
import app.coroutines.defaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.InventoryRequest

class UpdateTitleHandler(
    private val dataManager: InventoryRepository,
    dispatcher: CoroutineDispatcher = defaultDispatcher()
) : FlowUseCase<UpdateTitleRequest, TypedStatusRequest>(dispatcher) {
    override fun createFlow(request: UpdateTitleRequest): Flow<Result2<TypedStatusRequest>> {
        // Fields are matched to slots rather than by name: meetingKey fills requestType,
        // updatedTitle fills status, zuid fills presenterKey and the nullable passcode fills
        // accessCode.
        val updateTitleParams = InventoryRequest(
            requestType = request.meetingKey,
            status = request.updatedTitle,
            token = request.token,
            instanceId = request.instanceId,
            zsoid = request.zsoid,
            presenterKey = request.zuid,
            sessionType = request.sessionType,
            accessCode = request.passcode
        )
        return dataManager.fetchInventory(updateTitleParams)
    }

}

package app.meeting.request

import app.network3.Result2
import app.rpc.InventoryDataManager
import app.coroutines.defaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.UpdateTitleParams

/**
 * Sends a meeting title change through the inventory data manager.
 */
class UpdateTitleHandler(
    private val dataManager: InventoryDataManager,
    dispatcher: CoroutineDispatcher = defaultDispatcher()
) : FlowUseCase<UpdateTitleRequest, TypedStatusRequest>(dispatcher) {
    override fun createFlow(request: UpdateTitleRequest): Flow<Result2<TypedStatusRequest>> {
        // Field names do not line up: meetingKey goes into requestType, updatedTitle into status,
        // zuid into presenterKey and passcode into accessCode.
        val updateTitleParams = UpdateTitleParams(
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

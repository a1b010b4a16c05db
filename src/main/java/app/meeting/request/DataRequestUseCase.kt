/*
 * Use case whose flow comes straight from the repository's shipment fetch for the given room
 * access request.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.ShipmentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

class DataRequestUseCase(
    private val dataManager: ShipmentRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO) : FlowUseCase<RoomAccessRequest, WhiteBoardRequest>(dispatcher) {

    /**
     * The results are returned as is, with no mapping or error handling here, and the dispatcher
     * is only handed to the base class.
     */
    override fun createFlow(request: RoomAccessRequest): Flow<Result2<WhiteBoardRequest>>
    {
        return dataManager.fetchShipment(request)
    }

}

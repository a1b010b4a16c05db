/*
 * Maps a JoinWmsNotificationRequest into a SendBodyRequest and returns the refund repository's
 * flow, typed only as BaseResponse.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.RefundRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.SendBodyRequest

/** Join meeting room usecase */
class MeetingRoomUseCase(val dataManager: RefundRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<JoinWmsNotificationRequest, BaseResponse>(dispatcher) {
    override fun createFlow(request: JoinWmsNotificationRequest): Flow<Result2<BaseResponse>> {
        // baseUrl is carried in the alias field, while zuid, instanceId and requestBody copy
        // across by name.
        val sendBodyRequest = SendBodyRequest(
            alias = request.baseUrl,
            zuid = request.zuid,
            instanceId = request.instanceId,
            requestBody = request.requestBody
        )
        // Returned without mapping or error handling.
        return dataManager.fetchRefund(sendBodyRequest)
    }
}

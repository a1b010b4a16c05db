package app.meeting.request

import app.coroutines.Dispatchers
import app.rpc.DiscountDataManager
import app.network3.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingInfoRequest

class DataFetchUseCase(
    val dataManager: DiscountDataManager,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<ApiRequest, AttachmentStorage>(dispatcher) {
    override fun createFlow(request: ApiRequest): Flow<Result2<AttachmentStorage>> {

        // Only zuid and zsoid are forwarded; no other field of ApiRequest is used.
        val meetingRequest = MeetingInfoRequest(request.zuid, request.zsoid)
        return dataManager.fetchDiscount(meetingRequest)
    }

}

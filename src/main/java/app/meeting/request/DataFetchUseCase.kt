/*
 * Turns an ApiRequest into a MeetingInfoRequest holding its requestType and meetingKey, and
 * returns the Result2 flow that DiscountRepository.fetchDiscount yields; the dispatcher,
 * Dispatchers.IO by default, goes to FlowUseCase.
 */
package app.meeting.request

import app.rpc.DiscountRepository
import kotlinx.coroutines.Dispatchers
import app.network3.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingInfoRequest

class DataFetchUseCase(
    val dataManager: DiscountRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<ApiRequest, CountryDetailsResponse>(dispatcher) {
    override fun createFlow(request: ApiRequest): Flow<Result2<CountryDetailsResponse>> {

        val meetingRequest = MeetingInfoRequest(request.requestType, request.meetingKey)
        return dataManager.fetchDiscount(meetingRequest)
    }

}

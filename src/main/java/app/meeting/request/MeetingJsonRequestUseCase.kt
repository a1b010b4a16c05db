/*
 * Wraps a meeting URL and its ReportField-to-String map in a MeetingUrlRequest. It returns the
 * billing repository's flow of BaseResponse results, collected on the FlowUseCase dispatcher.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.BillingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.MeetingUrlRequest

class MeetingJsonRequestUseCase(
    private val dataManager: BillingRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<MeetingJsonRequest, BaseResponse>(dispatcher) {

    override fun createFlow(request: MeetingJsonRequest): Flow<Result2<BaseResponse>> {
        val requestJson = request.requestJson
        val meetingUrl = request.meetingUrl

        // MeetingUrlRequest takes the URL first and the map second, by position.
        return dataManager.fetchBilling(MeetingUrlRequest(meetingUrl, requestJson))
    }
}

/*
 * Copies a ConferenceRequest into a ConferenceJoinRequest and returns the subscription
 * repository's flow of Result2-wrapped responses. The dispatcher, IO by default, is passed to
 * FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.SubscriptionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.ConferenceJoinRequest
import meeting.request.FlowUseCase

class AttendeeListUseCase(
    private val dataManager: SubscriptionRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<ConferenceRequest, BaseResponse>(dispatcher) {

    override fun createFlow(request: ConferenceRequest): Flow<Result2<BaseResponse>> {
        // All five values are Strings and are passed by position, so the compiler would not catch
        // a change in order.
        val req = request.run {
            ConferenceJoinRequest(
                meetingKey,
                token,
                instanceId,
                confKey,
                zsoid,
            )
        }
        return dataManager.fetchSubscription(req)
    }
}

/*
 * Converts HandoutListParams into a HandoutsRequest and returns the flow of RequestStatusEvent
 * results from the list repository's fetchSettings.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.ListRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.HandoutsRequest

/** Handout file list api call */
class HandoutListUseCase(private val dataManager: ListRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<HandoutListParams, RequestStatusEvent>(dispatcher) {
    override fun createFlow(request: HandoutListParams): Flow<Result2<RequestStatusEvent>> {
        // All five fields copy across by name with no checks, so an empty handoutIds list is
        // forwarded as is.
        val handoutsRequest = HandoutsRequest(
            zsoid = request.zsoid,
            zuid = request.zuid,
            sessionId = request.sessionId,
            handoutIds = request.handoutIds,
            token = request.token
        )
        // This use case calls fetchSettings, while HandoutUpdateUseCase calls fetchPreferences on
        // the same repository type.
        return dataManager.fetchSettings(handoutsRequest)
    }
}

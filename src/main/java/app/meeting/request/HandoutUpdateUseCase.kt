/*
 * Turns HandoutDownloadParams into a HandoutRequest2 and returns the flow of RequestStatusEvent
 * results from the list repository's fetchPreferences.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.ListRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.HandoutRequest2

class HandoutUpdateUseCase(private val dataManager: ListRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<HandoutDownloadParams, RequestStatusEvent>(dispatcher) {
    override fun createFlow(request: HandoutDownloadParams): Flow<Result2<RequestStatusEvent>> {
        // Builds from the same five fields as HandoutListUseCase, copied without checks, but into
        // HandoutRequest2.
        val handoutRequest = HandoutRequest2(
            zsoid = request.zsoid,
            zuid = request.zuid,
            sessionId = request.sessionId,
            handoutIds = request.handoutIds,
            token = request.token
        )
        // Returned without mapping, so results and errors arrive exactly as the repository emits
        // them.
        return dataManager.fetchPreferences(handoutRequest)
    }
}

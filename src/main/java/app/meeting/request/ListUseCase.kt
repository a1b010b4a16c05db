/*
 * Rebuilds a HandoutRequest2 as a HandoutRequest3 and returns the list repository's fetchNotes
 * flow of RequestStatusEvent results, using the background dispatcher unless another is given.
 */
package app.meeting.request

import app.rpc.ListRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.HandoutRequest3
import app.network3.Result2

class ListUseCase(
    private val dataManager: ListRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<HandoutRequest2, RequestStatusEvent>(dispatcher) {
    override fun createFlow(request: HandoutRequest2): Flow<Result2<RequestStatusEvent>> {
        // Only zsoid, zuid, sessionId, handoutIds and token are carried over, so any other
        // HandoutRequest2 data does not reach the repository.
        return dataManager.fetchNotes(
            HandoutRequest3(
                zsoid = request.zsoid,
                zuid = request.zuid,
                sessionId = request.sessionId,
                handoutIds = request.handoutIds,
                token = request.token,

            )
        )
    }
}

/*
 * Repackages a JoinRoomRequest as a HandoutRequest4 and returns the list repository's flow of
 * StatusRequest2 results.
 */
package app.meeting.request

import app.coroutines.defaultDispatcher
import app.network3.Result2
import app.rpc.ListRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.HandoutRequest4

class MeetingUpdateUseCase(
        private val dataManager: ListRepository,
        dispatcher: CoroutineDispatcher = defaultDispatcher())
    : FlowUseCase<JoinRoomRequest, StatusRequest2>(dispatcher) {
    override fun createFlow(parameters: JoinRoomRequest): Flow<Result2<StatusRequest2>> {
        val handoutRequest = with(parameters) {
            // Named arguments keep the fields aligned; zuid comes from getUserId() rather than a
            // field, so it takes whatever that method returns when the flow is created.
            HandoutRequest4(zuid = getUserId(), zsoid = zsoid, sessionId = sessionId, handoutId = handoutId, token = token, displayName = displayName)
        }
        return dataManager.fetchFeed(handoutRequest)
    }
}

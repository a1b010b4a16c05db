/*
 * Copies a session join request into a UserSessionRequest2 and returns the list repository's flow
 * of handout download states. The dispatcher, IO by default, is handed to the FlowUseCase base.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.ListRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.UserSessionRequest2

class SessionStatusFetcher(
    private val dataManager: ListRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<SessionJoinRequest, HandoutDownloadState>(dispatcher) {

    override fun createFlow(params: SessionJoinRequest): Flow<Result2<HandoutDownloadState>> {
        // Fields are passed by position in the same order as SessionJoinRequest declares them.
        val request = UserSessionRequest2(
            params.zuid,
            params.requestType,
            params.zsoid,
            params.sessionId,
            params.token,
            params.userType
        )
        return dataManager.fetchAlerts(request)
    }

}

/*
 * Builds SessionJoinInfo from a ServerRequest and returns the audit repository's flow of
 * StatusUpdate results without changing it. The dispatcher, IO by default, is handed to
 * FlowUseCase along with the request and result types.
 */
package app.meeting.request

import app.rpc.AuditRepository
import app.network3.Result2
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.SessionJoinInfo

class ContactUseCase(
    private val dataManager: AuditRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.IO
) : FlowUseCase<ServerRequest, StatusUpdate>(dispatcher){
    override fun createFlow(request: ServerRequest): Flow<Result2<StatusUpdate>> {
        val sessionJoinInfo = SessionJoinInfo(
            jsonData = request.jsonData,
            sessionID = request.sessionId,
            attendeeId = request.attendeeId,
            role = request.userRole,
            gatewayName = request.gatewayName,
            token = request.displayName,
            baseDomain = request.baseDomain
        )
        // The flow is returned as is, so any error or status mapping happens in the repository
        // rather than here.
        return dataManager.fetchAudit(sessionJoinInfo)
    }
}

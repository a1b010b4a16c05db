/*
 * Converts a JoinMeetingOptionsRequest into a MeetingSessionRequest and returns the catalog
 * repository's flow of RequestTypeStatusRequest results, keeping no state beyond the repository.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.CatalogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingSessionRequest

/** Record usecase */
class SessionRecordUseCase(private val dataManager: CatalogRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<JoinMeetingOptionsRequest, RequestTypeStatusRequest>(dispatcher) {
    override fun createFlow(request: JoinMeetingOptionsRequest): Flow<Result2<RequestTypeStatusRequest>> {
        // Two fields change name: enabled travels as audioOnly and passcode as meetingPassword,
        // while the rest copy across by name.
        val meetingSessionRequest = MeetingSessionRequest(
            meetingKey = request.meetingKey,
            audioOnly = request.enabled,
            token = request.token,
            instanceId = request.instanceId,
            zsoid = request.zsoid,
            zuid = request.zuid,
            sessionType = request.sessionType,
            meetingPassword = request.passcode
        )
        // Returned without mapping or error handling.
        return dataManager.fetchCatalog(meetingSessionRequest)
    }
}

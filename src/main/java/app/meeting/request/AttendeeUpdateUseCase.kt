/*
 * Turns a JoinMeetingRequest into a SessionRequest and returns the session repository's flow as
 * the use case result; the class keeps no state beyond its repository.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.SessionRequest

/** Attendee Update usecase */
class AttendeeUpdateUseCase(private val dataManager: SessionRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<JoinMeetingRequest, RequestTypeRequest>(dispatcher) {
    override fun createFlow(request: JoinMeetingRequest): Flow<Result2<RequestTypeRequest>> {
        // Fields copy one to one, except passcode, which travels as optionalValue.
        val sessionRequest = SessionRequest(
            meetingKey = request.meetingKey,
            token = request.token,
            instanceId = request.instanceId,
            zsoid = request.zsoid,
            zuid = request.zuid,
            rtcpUserId = request.rtcpUserId,
            optionalValue = request.passcode,
            sessionType = request.sessionType
        )
        // The repository's flow is returned without mapping or error handling.
        return dataManager.fetchSessions(sessionRequest)
    }
}

/*
 * Builds a SessionRequest2 from MeetingSessionParams and returns the link repository's flow of
 * BaseResponse results; the class holds nothing but its repository.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.LinkRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.SessionRequest2

class MeetingStartUseCase(private val dataManager: LinkRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<MeetingSessionParams, BaseResponse>(dispatcher) {
    override fun createFlow(request: MeetingSessionParams): Flow<Result2<BaseResponse>> {
        // Two fields change name: recordingEnabled travels as active, and the optional extraId
        // travels as alias, which stays null when the caller omits it.
        val sessionRequest = SessionRequest2(
            meetingKey = request.meetingKey,
            active = request.recordingEnabled,
            token = request.token,
            instanceId = request.instanceId,
            zsoid = request.zsoid,
            zuid = request.zuid,
            sessionType = request.sessionType,
            alias = request.extraId
        )
        // The flow is returned unchanged.
        return dataManager.fetchLinks(sessionRequest)
    }
}

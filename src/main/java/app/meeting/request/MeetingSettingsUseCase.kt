/*
 * Builds an ActionSessionRequest from a MeetingSessionRequest and returns the timeline
 * repository's flow of ConnectionStatusEvent results, running on the dispatcher passed to
 * FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.TimelineRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.ActionSessionRequest
import meeting.request.FlowUseCase

class MeetingSettingsUseCase(
    private val dataManager: TimelineRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<MeetingSessionRequest, ConnectionStatusEvent>(dispatcher) {
    override fun createFlow(request: MeetingSessionRequest): Flow<Result2<ConnectionStatusEvent>> {
        val extra = request.extra
        val zsoid = request.zsoid
        val zuid = request.zuid
        val meetingKey = request.meetingKey
        val newToken = request.token
        val instanceId = request.instanceId
        val action = request.action
        val sessionType = request.sessionType
        // The locals are read in a different order from how they are passed. The positional order
        // is meetingKey, token, instanceId, zsoid, zuid, extra, action, sessionType, so keep it
        // when either class changes.
        return dataManager.fetchTimeline(ActionSessionRequest(meetingKey, newToken, instanceId, zsoid, zuid, extra, action, sessionType))
    }
}

/*
 * Turns a ServerAuthRequest into a MeetingRoleRequest and returns the repository's workflow flow
 * of content-list results. The flow runs on the dispatcher given to FlowUseCase, which defaults to
 * IO.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.StageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingRoleRequest

class HandoutRequestUseCase(
    private val dataManager: StageRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<ServerAuthRequest, ContentListEvent>(dispatcher) {

    override fun createFlow(request: ServerAuthRequest): Flow<Result2<ContentListEvent>> {
        // The values are passed by position in this order: alias, meeting key, instance id, token,
        // role.
        return dataManager.fetchWorkflow(MeetingRoleRequest(request.alias,
            request.meetingKey, request.instanceId, request.token,
            request.role))
    }
}

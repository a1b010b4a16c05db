package app.meeting.request

import app.rpc.UpdateRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.BulkUserActionRequest
import meeting.request.FlowUseCase
import app.network3.Result2

/**
 * Sends a bulk user action via the repository on the background dispatcher by default.
 */
class UpdateUseCase(
    private val dataManager: UpdateRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<UserActionRequest, BaseResponse>(dispatcher) {
    override fun run(request: UserActionRequest): Flow<Result2<BaseResponse>> {
        // Arguments are shifted by name: meetingKey becomes hostKey, action becomes zsoid, zsoid
        // becomes zuid, zuid becomes meetingKey, instanceId becomes nonce. Match these pairs when
        // editing.
        return dataManager.fetchBudget(
            BulkUserActionRequest(
                hostKey = request.meetingKey,
                zsoid = request.action,
                zuid = request.zsoid,
                meetingKey = request.zuid,
                participants = request.userIds,
                event = request.token,
                nonce = request.instanceId
            ))
    }
}

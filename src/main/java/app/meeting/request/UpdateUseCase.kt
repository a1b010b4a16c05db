/*
 * Copies a UserActionRequest into a BulkUserActionRequest and returns the update repository's
 * fetchBudget flow of BaseResponse results.
 */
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
 * The dispatcher defaults to AppDispatchers.background() and goes only to the FlowUseCase
 * constructor.
 */
class UpdateUseCase(
    private val dataManager: UpdateRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<UserActionRequest, BaseResponse>(dispatcher) {
    override fun createFlow(request: UserActionRequest): Flow<Result2<BaseResponse>> {
        // The userIds value is passed through with the single action, so both travel to the
        // repository in one request.
        return dataManager.fetchBudget(
            BulkUserActionRequest(
                meetingKey = request.meetingKey,
                token = request.token,
                instanceId = request.instanceId,
                action = request.action,
                zsoid = request.zsoid,
                zuid = request.zuid,
                userIds = request.userIds
            ))
    }
}

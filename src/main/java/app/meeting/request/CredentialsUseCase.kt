/*
 * Turns a SessionRequest3 into an ExtendedJoinRequest and hands it to the credentials repository,
 * whose fetchReceipt flow is returned as this use case's flow of BaseResponse results.
 */
package app.meeting.request

import app.rpc.CredentialsRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.ExtendedJoinRequest
import meeting.request.FlowUseCase
import app.network3.Result2

/**
 * The dispatcher defaults to AppDispatchers.background() and is only forwarded to the FlowUseCase
 * constructor.
 */
class CredentialsUseCase(
    private val dataManager: CredentialsRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<SessionRequest3, BaseResponse>(dispatcher) {
    /**
     * Every other field is copied under the same name with no check or default, so the values
     * reach the repository as the caller gave them.
     */
    override fun createFlow(request: SessionRequest3): Flow<Result2<BaseResponse>> {
        // The request's display name goes as the alias and its title as the nickname.
        return dataManager.fetchReceipt(
            ExtendedJoinRequest(
                meetingKey = request.meetingKey,
                enabled = request.enabled,
                token = request.token,
                instanceId = request.instanceId,
                zsoid = request.zsoid,
                zuid = request.zuid,
                alias = request.displayName,
                nickname = request.title,
                sessionType = request.sessionType

            )
        )
    }
}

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
 * Runs the credentials fetch on the background dispatcher unless another is given.
 */
class CredentialsUseCase(
    private val dataManager: CredentialsRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<SessionRequest3, BaseResponse>(dispatcher) {
    override fun run(request: SessionRequest3): Flow<Result2<BaseResponse>> {
        // Fields are mapped across names, not by matching name: meetingKey goes to webinarKey,
        // zsoid to rtcpUserId, zuid to zsoid, title to wasurl. Keep this mapping when renaming
        // either side.
        return dataManager.fetchReceipt(
            ExtendedJoinRequest(
                webinarKey = request.meetingKey,
                hostKey = request.enabled,
                accessToken = request.token,
                wbsurl = request.instanceId,
                rtcpUserId = request.zsoid,
                zsoid = request.zuid,
                wuname = request.displayName,
                wasurl = request.title,
                rawX = request.sessionType

            )
        )
    }
}

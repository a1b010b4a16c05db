/*
 * Maps a MeetingJoinRequest2 onto a MeetingInstanceRequest and returns the KnockDataManager's
 * fetchProduct flow, whose results carry an LsTokenRequest. Each field keeps its name except
 * passcode, which is sent as meetingPassword.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.KnockDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingInstanceRequest

class KnockRequestHandler(private val dataManager: KnockDataManager, dispatcher: CoroutineDispatcher = Dispatchers.Default) : FlowUseCase<MeetingJoinRequest2,LsTokenRequest>(dispatcher) {
    override fun createFlow(param: MeetingJoinRequest2): Flow<Result2<LsTokenRequest>> {
       // No checks or defaults are applied at this point: every value in param passes unchanged to
       // the data manager, and the uncollected flow goes back to the caller.
       return dataManager.fetchProduct(
               MeetingInstanceRequest(
                   meetingKey = param.meetingKey,
                   token = param.token,
                   instanceId = param.instanceId,
                   zsoid = param.zsoid,
                   zuid = param.zuid,
                   meetingPassword = param.passcode,
                   sessionType = param.sessionType
               )
       )
    }
}

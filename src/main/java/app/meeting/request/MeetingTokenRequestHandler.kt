/*
 * Forwards a ServerTokenRequest's meeting key, instance id and token as a MeetingTokenRequest. It
 * returns the TokenDataManager's fetchRows flow, whose results carry a ParticipantListRequest.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.TokenDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingTokenRequest

class MeetingTokenRequestHandler(private val dataManager: TokenDataManager, dispatcher: CoroutineDispatcher = Dispatchers.Default) : FlowUseCase<ServerTokenRequest,ParticipantListRequest>(dispatcher){
    override fun createFlow(param: ServerTokenRequest): Flow<Result2<ParticipantListRequest>> {
        val meetingTokenRequest = MeetingTokenRequest(meetingKey = param.meetingKey,
            instanceId = param.instanceId,
            token = param.token)
       // FlowUseCase receives the dispatcher; this method only builds the request and returns the
       // flow.
       return dataManager.fetchRows(meetingTokenRequest)
    }

}

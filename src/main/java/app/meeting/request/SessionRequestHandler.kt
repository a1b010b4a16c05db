/*
 * Converts a SessionRequest into a ClientSessionRequest and returns the SessionDataManager's
 * fetchLocations flow, whose results carry a RequestTypeStatusRequest2. The dispatcher defaults to
 * Dispatchers.Default and goes to FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.SessionDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.ClientSessionRequest
import meeting.request.FlowUseCase

class SessionRequestHandler(private val dataManager: SessionDataManager,
                            dispatcher: CoroutineDispatcher = Dispatchers.Default) : FlowUseCase<SessionRequest,
        RequestTypeStatusRequest2>
    (dispatcher){
    override fun createFlow(param: SessionRequest): Flow<Result2<RequestTypeStatusRequest2>> {
        // The fields are mapped by name one to one. The exception is passcode, which may be null;
        // it is passed as optionalValue.
        val clientRequest = ClientSessionRequest(meetingKey = param.meetingKey,
            clientId = param.clientId,
            zsoid = param.zsoid,
            optionalValue = param.passcode,
            token = param.token,
            instanceId = param.instanceId,
            sessionType = param.sessionType,
            zuid = param.zuid)
        return dataManager.fetchLocations(clientRequest)
    }

}

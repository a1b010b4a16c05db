/*
 * Turns a ConnectRequest into the flow that connects to a meeting. createFlow builds a
 * TypedRequest from the request's fields and returns the data manager's fetchGroups flow of
 * MeetingStatusRequest results. The dispatcher defaults to Dispatchers.Default and is handed to
 * FlowUseCase.
 */
package app.meeting.request

import app.network3.ErrorType
import app.network3.Result2
import app.rpc.MeetingDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.TypedRequest

class ConnectRequestHandler(private val dataManager: MeetingDataManager, dispatcher: CoroutineDispatcher = Dispatchers.Default) : FlowUseCase<ConnectRequest,MeetingStatusRequest>(dispatcher){
    override fun createFlow(param: ConnectRequest): Flow<Result2<MeetingStatusRequest>> {
        val typedRequest = TypedRequest(param.zuid,
            param.requestType,
            param.zsoid,
            param.meetingKey,
            enabled = param.waiting,
            note = param.nickname)
        // a non-empty token is sent as the request's alias
        if (!param.token.isNullOrEmpty()) {
            typedRequest.alias = param.token
        }
        // The flow is returned without being collected here, so nothing is sent until a caller
        // collects it.
        return dataManager.fetchGroups(typedRequest)
    }
    companion object {
        /**
         * Lists the ErrorType values defined for this handler; INVALID_KEY is its only entry.
         */
        enum class ErrorCode2 : ErrorType{
            INVALID_KEY

        }
    }
}

/*
 * Turns a MeetingJoinRequest3 into a MeetingKeyRequest and returns the page repository's result
 * flow, typed as NullableStatusResponse. The dispatcher, Dispatchers.IO unless given, goes to the
 * FlowUseCase constructor.
 */
package app.meeting.request

import app.network3.ErrorType
import app.network3.Result2
import app.rpc.PageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingKeyRequest

class KeyValidationHandler(private val dataManager: PageRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,):FlowUseCase< MeetingJoinRequest3, NullableStatusResponse>(dispatcher) {
    companion object {
        enum class ErrorCode2(): ErrorType {
            INVALID_KEY,UNKNOWN_ERROR
        }
    }
    override fun createFlow(request: MeetingJoinRequest3): Flow<Result2<NullableStatusResponse>>{
        // Arguments are positional: zuid, meetingKey, baseURL, isMeeting. baseURL may be null, and
        // isMeeting is false unless the request set it.
        val parameters = MeetingKeyRequest(request.zuid,request.meetingKey,request.baseURL,request.isMeeting)
        return dataManager.fetchPage(parameters)
    }
}

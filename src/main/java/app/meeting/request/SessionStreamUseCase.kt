/*
 * Converts a SessionJoinRequest2 into a MeetingUserRequest and returns the summary repository's
 * flow of Result2-wrapped RtcpMeetingCredentialsResponse values. The dispatcher, IO by default, is
 * passed to FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.SummaryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingUserRequest

class SessionStreamUseCase(
    private val dataManager: SummaryRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<SessionJoinRequest2, RtcpMeetingCredentialsResponse>(dispatcher) {

    override fun createFlow(request: SessionJoinRequest2): Flow<Result2<RtcpMeetingCredentialsResponse>> {
        // The seven fields are passed by position in SessionJoinRequest2's declaration order, so
        // this depends on MeetingUserRequest declaring its parameters in that same order.
        val req = request.run {
            MeetingUserRequest(
                meetingKey,
                token,
                zuid,
                name,
                zsoid,
                sessionType,
                userType,
            )
        }
        return dataManager.fetchSummary(req)
    }
}

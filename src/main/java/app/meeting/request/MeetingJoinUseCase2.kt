/*
 * Copies a MeetingJoinRequest4 into a JoinMeetingRequest field by field and passes it to the
 * permission repository. The repository's flow of BaseResponse results becomes this use case's
 * output, running on the configured dispatcher.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.PermissionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.JoinMeetingRequest

/**
 * Sends the post-session feedback (rating, comment, the user's email) to the session's server.
 * */
class MeetingJoinUseCase2(
    private val dataManager: PermissionRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<MeetingJoinRequest4, BaseResponse>(dispatcher) {

    override fun createFlow(request: MeetingJoinRequest4): Flow<Result2<BaseResponse>> {
        // The arguments are positional, and their order differs from MeetingJoinRequest4: here
        // encodedSubject comes after role instead of after passcode. Both are Strings, so a slip
        // in either list swaps the two values without a compile error.
        val it = JoinMeetingRequest(
            request.meetingUrl,
            request.sessionKey,
            request.token,
            request.appVersion,
            request.alternateToken,
            request.passcode,
            request.clientBuild,
            request.appType,
            request.role,
            request.encodedSubject,
            request.rtcpUserId,
            request.confKey,
            request.orgId,
            request.osDetails,
            request.secure
        )
        return dataManager.fetchPermissions(it)
    }
}

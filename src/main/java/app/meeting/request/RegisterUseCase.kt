/*
 * Converts the app-level MeetingRequest into the network-level MeetingRequest and returns the
 * typed-request repository's flow of Result2-wrapped TypedRequest values. The dispatcher, IO by
 * default, is passed to FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.TypedRequestRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingRequest

class RegisterUseCase(
    private val dataManager: TypedRequestRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<app.meeting.request.MeetingRequest, TypedRequest>(dispatcher) {

    /**
     * The parameter type is fully qualified because the imported meeting.request.MeetingRequest
     * has the same simple name and is the type built in the body.
     */
    override fun createFlow(request: app.meeting.request.MeetingRequest): Flow<Result2<TypedRequest>> {
        val req = MeetingRequest(
            request.zuid,
            request.zsoid,
            request.meetingKey,
            token = request.passcode
        )
        // The password is only sent when a PIN was supplied
        if (request.pin.isNullOrEmpty().not()) {
            // A PIN that is null or empty skips this assignment, so password is not set here.
            req.password = request.pin
        }
        return dataManager.fetchTypedRequest(req)
    }
}

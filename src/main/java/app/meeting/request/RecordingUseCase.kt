/*
 * Converts a MeetingAccessRequest into a JoinRequest and returns the payment repository's flow of
 * SessionStatus results unchanged.
 */
package app.meeting.request

import app.network3.ErrorType
import app.network3.Result2
import app.rpc.PaymentRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.JoinRequest

class RecordingUseCase(
    private val dataManager: PaymentRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.IO
) : FlowUseCase<MeetingAccessRequest, SessionStatus>(dispatcher){
    override fun createFlow(request: MeetingAccessRequest): Flow<Result2<SessionStatus>> {
        // The arguments are positional, so zuid, meeting key, moderator and alternate id must stay
        // in the order of JoinRequest's constructor.
        val joinRequest = JoinRequest(request.zuid, request.meetingKey, request.moderator, request.alternateId)
        return dataManager.fetchPayment(joinRequest)
    }

    companion object {
        /**
         * Error type with a single INVALID_KEY entry, nested in the companion object.
         */
        enum class ErrorCode2: ErrorType {
            INVALID_KEY
        }
    }
}

/*
 * Builds a StartMeetingRequest from a SessionSetupRequest and returns the job repository's flow of
 * Result2-wrapped BaseResponse values. The dispatcher, IO by default, is passed to FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.JobRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.StartMeetingRequest

class SessionSetupUseCase(
    private val dataManager: JobRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<SessionSetupRequest, BaseResponse>(dispatcher) {

    override fun createFlow(request: SessionSetupRequest): Flow<Result2<BaseResponse>> {
        // Arguments are positional and follow the StartMeetingRequest parameter order, not this
        // class's field order, in which muted comes first.
        val req = request.run {
            StartMeetingRequest(
                meetingKey,
                muted,
                token,
                instanceId,
                zsoid,
                zuid,
                hostKey,
                sessionType
            )
        }
        return dataManager.fetchJobs(req)
    }
}

/*
 * Use case that copies a session request into a MeetingAccessRequest and returns the schedule
 * repository's flow of viewer responses unchanged.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.ScheduleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.MeetingAccessRequest

class MeetingSessionUseCase2(
    private val dataManager: ScheduleRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<MeetingSessionRequest3, ViewersResponse>(dispatcher) {
    override fun createFlow(request: MeetingSessionRequest3): Flow<Result2<ViewersResponse>> {
        // The arguments are positional, so their order must match the MeetingAccessRequest
        // constructor, and a null alternateId passes through as is.
        val accessRequest = MeetingAccessRequest(
            request.meetingKey,
            request.token,
            request.instanceId,
            request.zsoid,
            request.zuid,
            request.alternateId
        )
        return dataManager.fetchSchedule(accessRequest)
    }
}

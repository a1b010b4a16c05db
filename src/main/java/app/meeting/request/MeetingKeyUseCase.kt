/*
 * Wraps a meeting key lookup: it builds a UserMeetingRequest from MeetingKeyParams and returns the
 * settings repository's flow of MeetingSettingsRequest results.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.MeetingSettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.UserMeetingRequest

class MeetingKeyUseCase(val dataManager: MeetingSettingsRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<MeetingKeyParams, MeetingSettingsRequest>(dispatcher) {
    override fun createFlow(request: MeetingKeyParams): Flow<Result2<MeetingSettingsRequest>> {
        // The case changes here: the params field is meetingkey and the request field is
        // meetingKey.
        val userMeetingRequest = UserMeetingRequest(meetingKey = request.meetingkey, zuid = request.zuid)
        return dataManager.fetchMeetingSettings(userMeetingRequest)
    }
}

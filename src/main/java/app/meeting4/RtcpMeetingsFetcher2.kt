package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.meeting3.RtcpMeetingsMember
import kotlinx.coroutines.flow.Flow
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

// Queries the conference's screen share member (its newest share row) and, on success, wraps the resulting flow so
// each emitted member carries the screen downstream's stream (FilteringFlow).
class RtcpMeetingsFetcher2(
    private val rtcpMeetingsRepository: MeetingController,
) {
    @Suppress("UNCHECKED_CAST")
    fun loadMeetings(): MeetingsClientResult<Flow<RtcpMeetingsMember?>> {
        val repo = rtcpMeetingsRepository.repository
        // Throws when the conference id has not been set.
        val userId = rtcpMeetingsRepository.state.meetingName.value!!
        // Failures while building the flow are captured as a Result instead of thrown.
        val result = try {
            val participantJoinedFlow =
                repo.conferenceDao.selectParticipants(userId, ParticipantInfoFactory2(repo)).asFlow()
                    .mapToOneOrNull(kotlinx.coroutines.Dispatchers.IO)
            Result.success(participantJoinedFlow)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        val results = result.toResult()
        val status = results.isSuccess
        return if (status) {
            val flowResult = results.valueOrNull
            // On success the raw flow is wrapped in a FilteringFlow bound to the controller;
            // failure results are returned unchanged.
            results.map { FilteringFlow(flowResult, rtcpMeetingsRepository) as Flow<RtcpMeetingsMember?> }
        } else results as MeetingsClientResult<Flow<RtcpMeetingsMember?>>
    }
}

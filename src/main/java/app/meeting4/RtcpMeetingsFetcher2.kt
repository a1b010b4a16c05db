package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.ResultsKt

// Queries the participants for the current id and, on success, wraps the resulting flow.
class RtcpMeetingsFetcher2(
    private val rtcpMeetingsRepository: MeetingController,
) {
    fun loadMeetings(): MeetingsClientResult<*> {
        val repo = rtcpMeetingsRepository.repository
        // Throws when the user id has not been set.
        val userId = rtcpMeetingsRepository.state.userId.value!!
        // Failures while building the flow are captured as a Result instead of thrown.
        val result = try {
            val participantJoinedFlow =
                ii.b_2.e(
                    ii.b_2.f(repo.conferenceDao.selectParticipants(userId, ParticipantInfoFactory2(repo))),
                    kotlinx.coroutines.Dispatchers.IO,
                )
            Result.success(participantJoinedFlow)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        val results = ResultsKt.toResult(result)
        val status = results.isSuccess()
        return if (status) {
            val flowResult = results.getValueOrNull()
            // On success the raw flow is wrapped in a FilteringFlow bound to the controller;
            // failure results are returned unchanged.
            results.map { FilteringFlow(flowResult, rtcpMeetingsRepository) }
        } else results
    }
}

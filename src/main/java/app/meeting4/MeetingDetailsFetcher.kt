package app.meeting4

import app.result.RtcpResult
import app.result.toRtcpResult
import ii.b_2
import kotlinx.coroutines.Dispatchers

/**
 * Handles retrieving meeting details from the repository.
 */
class MeetingDetailsFetcher(
    private val rtcpMeetingsRepository: RtcpMeetingsRepository
) {
    fun fetchMeetingDetails(): RtcpResult {
        // Both !! lookups sit outside runCatching. A missing meeting id or user id throws
        // NullPointerException instead of becoming a failed result.
        val meetingId = rtcpMeetingsRepository.state.meetingId.value!!
        val userId = rtcpMeetingsRepository.state.meetingInfo?.userId!!
        return runCatching {
            b_2.e(
                b_2.f(rtcpMeetingsRepository.meetingsApiHandler.queries.getMeetingDetails(meetingId, userId)),
                Dispatchers.Default
            )
        }.toRtcpResult()
    }
}

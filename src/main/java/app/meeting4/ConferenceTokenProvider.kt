/*
 * Requests a token for the current meeting from the repository, using the meeting name and the
 * user id. Any exception thrown by that call becomes a MeetingsClientResult.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

class ConferenceTokenProvider(
    private val rtcpMeetingsRepository: MeetingController,
) {
    fun fetchToken(): MeetingsClientResult<String> {
        // These two reads sit outside runCatching, so a null meeting name or user id throws
        // instead of producing a failed result.
        val conferenceId = rtcpMeetingsRepository.state.meetingName.value!!
        val userName = rtcpMeetingsRepository.state.meetingInfo?.userId!!
        return runCatching {
            rtcpMeetingsRepository.repository.getTokenFormAppApp(
                conferenceId = conferenceId,
                userName = userName
            )
        }.toResult()
    }
}

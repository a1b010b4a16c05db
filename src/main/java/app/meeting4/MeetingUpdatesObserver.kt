package app.meeting4

import rtcp.meetings.result.toResult

/**
 * Thin wrapper exposing repository meeting updates as a result type.
 */
internal class MeetingUpdatesObserver(
    private val rtcpMeetingsRepository: MeetingsRepository
) {
    // Wraps the flow for the current meeting in a result
    fun observe() = rtcpMeetingsRepository.observeMeetingUpdates().toResult()
}

package app.meeting4

/**
 * Refreshes the meeting session through the repository each time load is called.
 */
class RtcpMeetingsLoader(private val rtcpMeetingsRepository: MeetingsRepository) {
        suspend fun load() =
            rtcpMeetingsRepository.refreshMeetingSession()
    }

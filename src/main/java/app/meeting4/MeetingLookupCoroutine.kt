package app.meeting4

/**
 * The cast throws ClassCastException unless the repository passed in is a MeetingController.
 */
suspend fun meetingLookup(rtcpMeetingsRepository: MarkerInterface, confId: String): MarkerResult {
    return (rtcpMeetingsRepository as MeetingController).ring(confId)
}

/*
 * Sends the settings' media types, enabled flag and mode quota to the repository for the current
 * meeting.
 */
package app.meeting4

class ApplyMeetingSettings(
    private val state: MeetingController,
    private val request: RtcpMeetingsRequest2,
    private val settings: MediaSettings
) {
    suspend operator fun invoke() {
        val repository = state.repository2
        // Throws NullPointerException when no meeting name is set.
        val meetingName = state.state.meetingName.value!!
        val mediaTypes = settings.mediaTypes
        repository.updateMediaTypes(
            meetingName,
            request,
            mediaTypes,
            true,
            settings.isEnabled,
            ConferenceAnalytics.getQuota(settings.mode)
        )
    }
}

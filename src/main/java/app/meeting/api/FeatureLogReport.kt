package app.meeting.api

import app.meetings.data.MeetingsDataManager
import app.session.model.ParticipantRole

/**
 * Reports the session a start has just opened to the feature log: its key becomes the key every
 * later line carries, its server's domain the domain, and one line records the role, server,
 * network preset and whether the media is encrypted.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AnalyticsLogger.FeatureLogger.report(
    meetingsDataManager: MeetingsDataManager,
    role: ParticipantRole,
    meetingKey: String,
    baseUrl: String,
    networkPreset: String,
    isEncrypted: Boolean
) {
    updateMeetingKey(meetingKey)
    setDomain(baseUrl)
    log(
        AnalyticsLogger.LogLevel.INFO,
        "SESSION_REPORT",
        "Role = $role, BaseUrl = $baseUrl, NetworkPreset = $networkPreset, Encrypted = $isEncrypted"
    )
}

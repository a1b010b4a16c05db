package meeting.reportabuse

import app.session.model.ReportField

/**
 * Events the Report Abuse screen sends to its host.
 */
sealed interface ReportAbuseEvent {
    /** Emitted with the full form [data] and the current [meetingId]. */
    data class OnDone(
        val data: Map<ReportField, String>,
        val meetingId: String
    ) : ReportAbuseEvent
}

/*
 * Pairs a meeting URL with ReportField-keyed string values for a server request.
 */
package meeting.request

import app.session.model.ReportField

class MeetingUrlRequest(
    val meetingUrl: String,
    val requestJson: Map<ReportField, String>
) : ServerRequest(RequestType.server)

package app.meeting.request

import app.session.model.ReportField
import meeting.request.ClientRequest
import meeting.request.RequestType

/**
 * Class that holds url and request json parameters
 * */
open class MeetingJsonRequest(
    val meetingUrl: String,
    val requestJson: @JvmSuppressWildcards Map<ReportField, String>
) : ClientRequest(requestType = RequestType.server)

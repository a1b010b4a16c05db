/*
 * Request carrying the recording edit body, zsoid and domain URL, and passing zuid and the
 * caller's type to the base.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class EditRecordingRequest(
    override var zuid: String,
    type: RequestType,
    var zsoid:String,
    var requestBody: EditRecordingDetails,
    var meetingsDomainUrl: String
) : AbstractRequest2(zuid, type)

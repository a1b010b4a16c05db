/*
 * Bundles a meetings domain url, zsoid and EditRecordingDetails body; the caller picks the
 * RequestType passed to AuthorizedRequest.
 */
package meeting.request

import app.meeting.request.EditRecordingDetails

class MeetingDomainRequest(var meetingsDomainUrl: String,
                           override var zuid: String,
                           var zsoid: String,
                           requestType: RequestType,
                           var requestBody: EditRecordingDetails) : AuthorizedRequest(zuid, requestType)

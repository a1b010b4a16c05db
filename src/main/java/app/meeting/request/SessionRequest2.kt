/*
 * Request in which every field is mutable. zuid and requestType override the base properties and
 * go to the AbstractRequest2 constructor, so the caller chooses the request type.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class SessionRequest2(
    override var zuid: String,
    override var requestType: RequestType,
    var meetingKey: String,
    var zsoid: String,
    var alternateId: String? = null,
    var alternateToken: String? = null
) : AbstractRequest2(zuid, requestType)

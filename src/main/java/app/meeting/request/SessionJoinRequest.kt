/*
 * Mutable parameters for joining a session; zuid and requestType are also passed to
 * AbstractRequest2.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class SessionJoinRequest(
    override var zuid: String,
    override var requestType: RequestType,
    var zsoid: String,
    var sessionId: String,
    var token: String,
    var userType: UserType
) : AbstractRequest2(zuid, requestType) {
}

/*
 * An open paged request with a mutable user type, session id and register key, which passes zuid
 * and requestType to PagedRequest.
 */
package meeting.request

import app.meeting.request.UserType

open class UserSessionRequest (
    override var zuid: String,
    override var requestType: RequestType,
    var userType: UserType,
    var sessionId: String,
    var registerKey: String,
    var optionalValue: String? = null
) : PagedRequest(zuid, requestType)

/*
 * A mutable paged request keyed by a session ID; the caller sets the request type.
 */
package meeting.request

class SessionIdRequest constructor(
    override var zuid: String,
    override var requestType: RequestType,
    var zsoid: String,
    var sessionID: String,
) : PagedRequest(zuid, requestType)

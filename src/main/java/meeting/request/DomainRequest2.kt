/*
 * A paged request that holds a domain URL, a zsoid and client info, and overrides limits as a
 * nullable pair.
 */
package meeting.request

class DomainRequest2 (
    var meetingsDomainUrl: String,
    override var zuid: String,
    override var requestType: RequestType,
    override var limits: Pair<Int, Int>?,
    var zsoid: String,
    var clientInfo: String
) : PagedRequest(zuid, requestType)

package meeting.request

import util.Pair2

/**
 * Paged request where limits may be null; zuid and requestType override the parent's properties.
 */
class DomainRequest2 (
    var meetingsDomainUrl: String,
    override var zuid: String,
    override var requestType: RequestType,
    override var limits: Pair2<Int, Int>?,
    var zsoid: String,
    var enabled: Boolean
) : PagedRequest(zuid, requestType)

/*
 * Paged request listing items for one EventTimeframe; page bounds live in pageRange.
 */
package meeting.request

import app.meeting.request.EventTimeframe

class PagedListRequest(
    override var zuid: String,
    override var requestType: RequestType,
    private var pageRange: Pair<Int, Int>?,
    var zsoid: String,
    var listType: EventTimeframe
) : PagedRequest(zuid, requestType) {
    /**
     * Reads and writes pageRange directly; null passes through.
     */
    override var limits: Pair<Int, Int>?
        get() = pageRange
        set(value) {
            pageRange = value
        }

}

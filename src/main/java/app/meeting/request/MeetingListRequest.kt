/*
 * Input to PageFetchUseCase, which copies every field into a PagedListRequest; limits may be null,
 * and setUserId replaces zuid.
 */
package app.meeting.request

import meeting.request.LimitedRequest
import meeting.request.RequestType

class MeetingListRequest(
    override var zuid: String,
    override var requestType: RequestType,
    override var limits: Pair<Int, Int>?,
    var zsoid: String,
    var listtype: EventTimeframe
) :
    LimitedRequest(zuid, requestType, limits) {

    fun setUserId(zuid: String) {
        this.zuid = zuid
    }
}

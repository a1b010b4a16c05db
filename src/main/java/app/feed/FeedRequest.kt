package app.feed

import ge0.b1_2
import meeting.request.LimitedRequest
import meeting.request.RequestType

class FeedRequest(
    zuid: String,
    type: RequestType,
    zsoid: String,
    query: String,
    range: b1_2<Int, Int>? = b1_2(0, 20),
    val baseUrl: String
) : LimitedRequest(
    zuid, type
) {
    /**
     * These fields are var, so values may change after the request is built.
     */
    override var zuid: String = zuid
    override var type: RequestType = type
    var zsoid: String = zsoid
    var query: String = query
    /**
     * When no range is given, limits defaults to the pair 0 and 20; passing null explicitly leaves
     * limits null.
     */
    override var limits: b1_2<Int, Int>? = range
}

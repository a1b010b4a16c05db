/*
 * Holds the inputs FeedLoader copies into a SearchRequest; zuid and type go to LimitedRequest and
 * are redeclared as mutable overrides.
 */
package app.feed

import meeting.request.LimitedRequest
import meeting.request.RequestType

class FeedRequest(
    zuid: String,
    type: RequestType,
    zsoid: String,
    query: String,
    range: Pair<Int, Int>? = Pair(0, 20),
    val baseUrl: String
) : LimitedRequest(
    zuid, type
) {
    override var zuid: String = zuid
    override var requestType: RequestType = type
    var zsoid: String = zsoid
    var query: String = query
    override var limits: Pair<Int, Int>? = range
}

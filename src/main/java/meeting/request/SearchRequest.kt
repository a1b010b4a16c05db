/*
 * Paged search request holding a query, an optional page range and a base URL for a user's
 * organisation.
 */
package meeting.request

class SearchRequest(
    override var zuid : String,
    override var requestType: RequestType,
    zsoid : String,
    query : String = "",
    pageRange : Pair<Int, Int>? = null,
    baseUrl : String
) : PagedRequest(zuid = zuid, requestType =  requestType) {
    var orgId = zsoid
    var query : String = query
    /**
     * The page range replaces the inherited limits and stays null when no range is given.
     */
    override var limits: Pair<Int, Int>? = pageRange
    val baseUrl = baseUrl
}

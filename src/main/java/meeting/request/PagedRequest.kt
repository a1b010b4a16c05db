/*
 * Like LimitedRequest but authorized and mutable: zuid and limits are vars.
 */
package meeting.request

open class PagedRequest(override var zuid: String,
                        requestType: RequestType,
                        open var limits: Pair<Int, Int>? = null) : AuthorizedRequest(zuid, requestType)

/*
 * Server-typed paging request for a base URL; limit, cursor and offset are each optional and
 * default to null.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class PagedRequest(
    override val zuid: String,
    val zsoid: String,
    val limit: Int? = null,
    val cursor: String? = null,
    val offset: Int? = null,
    val baseUrl: String
) :
    AbstractRequest2(zuid, RequestType.server) {
    fun getUserId(): String {
        return zuid
    }
}

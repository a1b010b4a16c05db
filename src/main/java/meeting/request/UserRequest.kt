/*
 * Paged request with the same fields as ProfileRequest: a user id, a request type and an
 * organisation id.
 */
package meeting.request

class UserRequest(
    override var zuid : String,
    override var requestType: RequestType,
    zsoid : String
) : PagedRequest(zuid = zuid, requestType = requestType) {

    var orgId = zsoid
}

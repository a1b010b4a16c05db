/*
 * Paged request that carries a user id, a request type and an organisation id.
 */
package meeting.request

class ProfileRequest(
    override var zuid : String,
    override var requestType: RequestType,
    zsoid : String
) : PagedRequest(zuid = zuid, requestType =  requestType) {
    var orgId = zsoid
}

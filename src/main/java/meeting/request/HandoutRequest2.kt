/*
 * Bundles a session's handout identifiers with user, organisation and token for an authorized
 * server-type request.
 */
package meeting.request

class HandoutRequest2(zuid: String, zsoid: String, sessionId: String, handoutIds : List<String>, token: String) :
    AuthorizedRequest(
        zuid = zuid,
        requestType = RequestType.server
    ) {
    override val zuid: String = zuid
    val orgId = zsoid
    val sessionId = sessionId
    val handoutIds = handoutIds
    val token = token
}

/*
 * Server-type authorized request for a list of handouts in one session.
 */
package meeting.request

class HandoutsRequest(
    override val zuid: String,
    val zsoid: String,
    val sessionId: String,
    val handoutIds: List<String>,
    val token: String
) : AuthorizedRequest(zuid, RequestType.server)

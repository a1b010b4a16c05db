/*
 * Authorized server-type request naming one handout within a session, with its token.
 */
package meeting.request

class HandoutRequest(
    override val zuid: String,
    val zsoid: String,
    val sessionId: String,
    val handoutId: String,
    val token: String
) : AuthorizedRequest(zuid, RequestType.server)

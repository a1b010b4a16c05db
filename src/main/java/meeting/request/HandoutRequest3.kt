/*
 * Carries zsoid, session id, handout ids and token in an AuthorizedRequest fixed to
 * RequestType.server.
 */
package meeting.request

class HandoutRequest3(override val zuid: String,
                      val zsoid: String,
                      val sessionId: String,
                      val handoutIds: List<String>,
                      val token: String) : AuthorizedRequest(zuid, RequestType.server)

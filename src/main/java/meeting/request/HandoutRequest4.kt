/*
 * Names a handout in a session, together with the user, token and display name, and is typed
 * RequestType.server.
 */
package meeting.request

class HandoutRequest4(override val zuid: String, val zsoid: String,
                      val sessionId: String, val handoutId: String,
                      val token: String, val displayName: String) : AuthorizedRequest(zuid, RequestType.server)

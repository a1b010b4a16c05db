/*
 * Server-typed access request; roomNo defaults to "100", and accessCode and hostKey may be null.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class RoomAccessRequest(
    val sessionId: String,
    val token: String,
    val roomNo: String = "100",
    val accessCode: String? = null,
    val hostKey: String? = null
) : ClientRequest(RequestType.server)

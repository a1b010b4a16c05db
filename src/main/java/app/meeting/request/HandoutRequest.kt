/*
 * Server-typed request carrying zsoid, session, handout and token values; zuid overrides the base
 * property and is also forwarded to its constructor.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class HandoutRequest(
    val zsoid: String,
    val sessionId: String,
    val handoutId: String,
    val token: String,
    override val zuid: String
) : AbstractRequest2(zuid, RequestType.server)

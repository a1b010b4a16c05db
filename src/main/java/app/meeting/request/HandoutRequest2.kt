/*
 * Bundles the organisation and session ids, the handout ids, a token and the user id into a
 * server-type request about handouts.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class HandoutRequest2(
        val zsoid: String,
        val sessionId: String,
        val handoutIds: List<String>,
        val token: String,
        override val zuid: String
) : AbstractRequest2(zuid = zuid, requestType = RequestType.server)

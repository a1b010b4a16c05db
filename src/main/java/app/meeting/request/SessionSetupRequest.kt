/*
 * Open, server-typed request holding mute state, meeting key, token, instance id, zsoid, zuid and
 * session type. hostKey is the one optional field and defaults to null.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.ClientRequest
import meeting.request.RequestType

open class SessionSetupRequest(
    val muted: Boolean,
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    val zuid: String,
    val hostKey: String? = null,
    val sessionType: SessionType
) : ClientRequest(RequestType.server)

/*
 * Open parameters for a server request that names something within a meeting; displayName may be
 * null and defaults to null.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

open class NamedSessionRequest(
    val name: String,
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    val displayName: String? = null,
) : ClientRequest(RequestType.server)

/*
 * Parameters for a server request tied to a participant role; alias may be null and defaults to
 * null.
 */
package app.meeting.request

import app.session.model.ParticipantRole
import meeting.request.ClientRequest
import meeting.request.RequestType

class ServerAuthRequest(
    val alias: String? = null,
    val meetingKey: String,
    val instanceId: String,
    val token: String,
    val role: ParticipantRole
) : ClientRequest(RequestType.server)

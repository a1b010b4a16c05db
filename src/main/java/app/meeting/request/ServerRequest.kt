/*
 * Open, server-typed request with attendee, session, JSON payload, role, gateway and base-domain
 * values. displayName is the only nullable field, and no field has a default.
 */
package app.meeting.request

import app.session.model.ParticipantRole
import meeting.request.ClientRequest
import meeting.request.RequestType

open class ServerRequest(
    val attendeeId: String,
    val sessionId: String,
    val jsonData: String,
    val userRole: ParticipantRole,
    val gatewayName: String,
    val displayName: String?,
    val baseDomain: String
) : ClientRequest(RequestType.server)

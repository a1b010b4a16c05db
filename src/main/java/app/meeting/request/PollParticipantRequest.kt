/*
 * Server-typed request naming a poll within a meeting instance, along with the caller's token and
 * participant role.
 */
package app.meeting.request

import app.session.model.ParticipantRole
import meeting.request.ClientRequest
import meeting.request.RequestType

class PollParticipantRequest(
    val pollId: String,
    val zsoid: String,
    val meetingKey: String,
    val instanceId: String,
    val token: String,
    val role: ParticipantRole,
) : ClientRequest(RequestType.server)

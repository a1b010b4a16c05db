/*
 * Names one participant client within a meeting session, with token, instance and session type;
 * alias is optional and the type is server.
 */
package meeting.request

import meeting.model.SessionType

class ParticipantSessionRequest constructor(
    val meetingKey: String,
    val participantClientId: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val alias: String? = null,
    val sessionType: SessionType
) : AuthorizedRequest(zuid, RequestType.server)

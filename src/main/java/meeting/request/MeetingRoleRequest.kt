/*
 * ClientRequest without a zuid, keyed by meeting key, instance id and token; pollId is optional,
 * defaulting to null.
 */
package meeting.request

import app.session.model.ParticipantRole

class MeetingRoleRequest(val pollId: String? = null,
                         val meetingKey: String,
                         val instanceId: String,
                         val token: String,
                         val role: ParticipantRole) : ClientRequest(RequestType.server)

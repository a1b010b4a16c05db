/*
 * Same fields as MeetingRoleRequest plus zsoid, except that pollId is required rather than
 * nullable.
 */
package meeting.request

import app.session.model.ParticipantRole

class PollRequest3(val pollId: String,
                   val zsoid: String,
                   val meetingKey: String,
                   val instanceId: String,
                   val token: String,
                   val role: ParticipantRole) : ClientRequest(RequestType.server)

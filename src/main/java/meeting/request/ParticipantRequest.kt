/*
 * Participant data typed RequestType.server; nickname is nullable but has no default, so it must
 * always be passed.
 */
package meeting.request

class ParticipantRequest(val zsoid: String,
                         val userName: String,
                         val meetingKey: String,
                         val nickname: String?) : ServerRequest(RequestType.server)

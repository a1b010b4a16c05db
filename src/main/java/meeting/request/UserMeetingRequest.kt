/*
 * Pairs a mutable meetingKey with a zuid and is always typed RequestType.server.
 */
package meeting.request

class UserMeetingRequest(var meetingKey: String,
                         val zuid: String) : ServerRequest(RequestType.server)

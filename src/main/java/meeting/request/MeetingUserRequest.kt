/*
 * Describes a meeting user by zuid, name, zsoid, SessionType and UserType; meetingKey and userType
 * are mutable, and zuid is a plain field because ClientRequest gets only the request type.
 */
package meeting.request

import app.meeting.request.UserType
import meeting.model.SessionType

class MeetingUserRequest(var meetingKey: String,
                         val token: String,
                         val zuid: String,
                         val name: String,
                         val zsoid: String,
                         val sessionType: SessionType,
                         var userType: UserType) : ClientRequest(RequestType.server)

/*
 * Holds a meeting key, zsoid, user name and optional password as a client request of type server.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class MeetingJoinRequest(var meetingKey: String,

                         var zsoid: String,

                         var userName: String,

                         var password: String? = null,):ClientRequest(RequestType.server) {

    }

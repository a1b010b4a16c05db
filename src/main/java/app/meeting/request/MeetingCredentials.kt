/*
 * Holds a meeting id, a password, an optional alias and an auto-join flag as a server-type client
 * request.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class MeetingCredentials(
        var alias: String? = null,
        var meetingId: String,
        var password: String,
        var autoJoin: Boolean
) : ClientRequest(requestType = RequestType.server)

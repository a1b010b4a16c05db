/*
 * Server-typed client request holding a poll id, zsoid, meeting key, token and enabled flag.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class PollRequest2(
    val pollId: String,
    val zsoid: String,
    val meetingKey: String,
    val token: String,
    val enabled: Boolean
) : ClientRequest(RequestType.server) {

}

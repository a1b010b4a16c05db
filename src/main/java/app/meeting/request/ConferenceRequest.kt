/*
 * Server-typed request holding a meeting key, token, instance id, conference key and zsoid; only
 * meetingKey can be reassigned.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class ConferenceRequest(
    var meetingKey: String,
    val token: String,
    val instanceId: String,
    val confKey: String,
    val zsoid: String
) : ClientRequest(RequestType.server)

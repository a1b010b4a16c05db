/*
 * Holds the meeting key, instance id and token that MeetingTokenRequestHandler forwards as a
 * MeetingTokenRequest.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class ServerTokenRequest(

                         val meetingKey: String,
                         val instanceId: String,
                         val token: String) : ClientRequest(RequestType.server)

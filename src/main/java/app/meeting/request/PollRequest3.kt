/*
 * Poll id, meeting key, instance id and token, always sent as a server-typed client request.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class PollRequest3(
    val pollId : String ,
    val meetingKey : String ,
    val instanceId : String ,
    val token : String
) : ClientRequest(RequestType.server)

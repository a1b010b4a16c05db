/*
 * Identifies one poll within a meeting instance, together with a token, as a client request of
 * server type.
 */
package meeting.request

class PollRequest2(pollId : String, meetingKey : String, instanceId : String, token : String) :
    ClientRequest(requestType = RequestType.server) {
    val pollId = pollId
    val meetingKey = meetingKey
    val instanceId = instanceId
    val token = token
}

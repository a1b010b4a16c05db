/*
 * Carries a poll's identifiers and raw JSON body as a server-typed ClientRequest.
 */
package meeting.request

class PollRequest4 constructor(
    val pollId: String,
    val zsoid: String,
    val meetingKey: String,
    val token: String,
    val requestJson: String) : ClientRequest(RequestType.server)

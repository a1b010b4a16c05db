/*
 * Server-typed vote for a poll, holding the chosen option strings, the poll category and a
 * multi-select flag that defaults to false.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType
import poll.PollCategory

class PollVoteRequest(
    val pollId: String,
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val category: PollCategory,
    val selectedOptions: ArrayList<String>,
    val multiSelect: Boolean = false,
) : ClientRequest(RequestType.server)

/*
 * Poll response data that, unlike PollResponse, also carries the responding stream member id and
 * poll id.
 */
package session.signaling

data class ResponsePoll(
    var pollResultId: String,
    var response: String,
    var streamMemberId: String,
    var pollId: String
) {
    override fun toString(): String {
        return "ResponsePoll(pollResultId=$pollResultId, response=$response, streamMemberId=$streamMemberId, pollId=$pollId)"
    }
}

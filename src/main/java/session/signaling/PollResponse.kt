/*
 * Data holder pairing a poll result id with its chosen response text.
 */
package session.signaling

data class PollResponse(
    var pollResultId: String,
    var response: String
) {
    override fun toString(): String {
        return "PollResponse(pollResultId=$pollResultId, response=$response)"
    }
}

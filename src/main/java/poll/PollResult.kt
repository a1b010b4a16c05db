/*
 * Outcome of one poll: a total vote count and a tally for each response.
 */
package poll

data class PollResult(
    val pollId: String,
    val isResultShown: Boolean = false,
    val totalVotes: Int,
    val responses: List<ResultResponse>
)

/*
 * Answers submitted for one poll, as a list of strings that can hold several answers.
 */
package poll

data class PollSubmitResponse(
    val pollId: String,
    val responses: List<String>
)

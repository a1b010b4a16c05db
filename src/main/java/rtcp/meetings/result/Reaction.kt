/*
 * Reaction code with a count that defaults to one and an optional user id.
 */
package rtcp.meetings.result

data class Reaction(
    val code: String,
    val count: Int = 1,
    val userId: String? = null
)

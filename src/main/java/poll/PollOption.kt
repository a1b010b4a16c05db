/*
 * One selectable poll answer, with its index held as a string.
 */
package poll

data class PollOption(
    val id: String,
    val index: String,
    val text: String
)

/*
 * Describes one poll: its question, category, start status and options, plus star-rating and label
 * text that default to empty strings.
 */
package poll

data class Poll(
    val zuid: String,
    val pollId: String,
    val category: PollCategory,
    val pollStatus: PollStatus,
    val question: String,
    val isAnswered: Boolean = false,
    val pollResultsShown: Boolean = false,
    val totalStars: String = "",
    val minLabel: String = "",
    val maxLabel: String = "",
    val options: List<PollOption>
)

package meeting

/**
 * Meeting reaction information
 *
 * Represents information about meeting reactions (emoji responses during the meeting).
 *
 * @property emojiName The name of the emoji reaction
 * @property count The number of times this reaction was used
 * @property userName The name of the user who sent the reaction
 */
data class MeetingReaction(
    private val emojiName: String,
    private val count: Int = 1,
    private val userName: String? = null
) {
    /**
     * Returns the number of times this reaction was used
     */
    fun getCountValue(): Int {
        // Defaults to 1 when not given; the value is not checked, so zero or negatives pass
        // through.
        return count
    }

    /**
     * Returns the name of the emoji reaction
     */
    fun getEmojiNameValue(): String {
        return emojiName
    }

    /**
     * Returns the name of the user who sent the reaction
     */
    fun getUserNameValue(): String? {
        // Null when no sender was supplied, which is the default.
        return userName
    }

    /**
     * The output contains the sender's user name, so logging it exposes that name.
     */
    override fun toString(): String {
        return "MeetingReaction(emojiName=$emojiName, count=$count, userName=$userName)"
    }
}

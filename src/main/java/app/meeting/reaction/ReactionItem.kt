package app.meeting.reaction

/** One floating reaction tile: its own id (the tile counter), the emoji's name and who sent it. */
data class ReactionItem(
    val id: Long,
    val emojiName: String,
    val userName: String?,
)

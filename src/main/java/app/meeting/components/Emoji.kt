package app.meeting.components

/**
 * A data class for Emojis
 */
data class Emoji(val id: String, val value: String, var isComplete: Boolean = false)

/*
 * Pairs an optional chat id with a received flag, defaulting to null and false.
 */
package app.meeting.repository

data class NewChatMessageState(val chatId: String? = null, val received: Boolean = false)

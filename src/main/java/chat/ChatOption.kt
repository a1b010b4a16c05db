package chat

/**
 * Which chat a chat action opens: the one everybody in the session reads, or the private one with
 * the organizers.
 */
enum class ChatOption {
    EVERYONE_CHAT,
    ORGANIZER_CHAT
}

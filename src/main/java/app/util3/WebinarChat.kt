/*
 * Holds the public and organizer chat details, both null by default.
 */
package app.util3

data class WebinarChat(
    var publicChat: WebinarChatDetails? = null,
    var organizerChat: WebinarChatDetails? = null
)

/*
 * Holds immutable flags for whether the chat option popup shows and whether the everyone-chat and
 * admin-chat badges show.
 */
package app.meeting.toolbar

data class ChatOptionMenuState(
    val showPopup: Boolean = false,
    val showEveryoneChatBadge: Boolean = false,
    val showAdminChatBadge: Boolean = false,
) {
    override fun toString(): String {
        return "ChatOptionMenu(showPopup=$showPopup, " +
                "showEveryoneChatBadge=$showEveryoneChatBadge, " +
                "showAdminChatBadge=$showAdminChatBadge)"
    }
}

package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.chat.sync.UserSessionStore
import app.chatsdk.ChatSdk
import chat.ChatOption
import com.zoho.meeting.view.activity.ChatWrapperActivity
import meeting.model.ChatParams

/**
 * The session's chat for the app's chat screen (ChatWrapperActivity): the chats the meeting service set up for this
 * user (cliqAction: the session's public chat and, for a webinar's organisers, their moderator chat), handed to the app
 * when the session connected (MeetingCustomActions.onMeetingConnectionEstablished), and the one the screen shows.
 */
object CliqChatManager {
    /** The chat the chat screen shows; null while the session has none. */
    var chatId: String? = null

    /** The session's chat details named a chat. */
    var isChatEnabled = false

    private var chatParams: ChatParams? = null

    /** Keeps the session's chat details; its public chat is the one shown until another is chosen. */
    fun setChatParams(params: ChatParams?) {
        chatParams = params
        chatId = params?.publicChat?.chatId
        isChatEnabled = chatId != null
    }

    /**
     * The session's chat button (MeetingCustomActions.chatClicked): the chosen chat, the public one or the organisers',
     * opens in the chat screen; without chat details nothing opens.
     */
    fun openChat(option: ChatOption, context: Context) {
        val params = chatParams ?: return
        val organizerChat = option == ChatOption.ORGANIZER_CHAT
        val id = (if (organizerChat) params.moderatorChat?.chatId else params.publicChat?.chatId) ?: return
        chatId = id
        // The chat's messages are sent to the guest chat ChatSdk names (SendMessageRequest).
        ChatSdk.teamId = id
        // The session made this user the chat's guest (cliqAction): the chat's requests go by the guest route under
        // its guest id (x-cliq-guid, NetworkTask), and the chat screen's store and sender are that guest's.
        // The reply's own guestId is its public chat's.
        val guestId = if (organizerChat) params.moderatorChat?.guestId else params.publicChat?.guestId ?: params.guestId
        if (guestId != null) {
            ChatSdk.zuid = guestId
            ChatSdk.gdprAccepted = true
            // The guest's name (the chat's sender name, ChatHelper.getUserName) as the session gave it.
            val guestName = if (organizerChat) params.moderatorChat?.guestName else params.publicChat?.guestName
            if (guestName != null) UserSessionStore.getMeetingPrefsForUser(context, guestId).edit().putString("name", guestName).apply()
            UserSessionStore.setCurrentUser(guestId)
        }
        val intent = Intent(context, ChatWrapperActivity::class.java)
            .putExtra(ChatWrapperActivity.IS_ORGANIZER_CHAT_EXTRA, organizerChat)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

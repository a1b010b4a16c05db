package app.chatapi

import app.chat.sync.ChatMessageHandler
import app.chatapi.ChatRequests.ChatType
import app.reporting.IdleRequestCallbacks
import app.reporting.StubRequestCallbacks

/**
 * Registers a session's message handlers under the chat type whose frames they take: the session
 * handler for custom chats, the poll handler for collaboration chats, the chat module's message handler for the
 * session's chat (the meeting's chat, bound to its entity: an entity chat).
 */
object ChatHandlerRegistry {
    private val chatHandler = ChatMessageHandler()

    fun setSessionHandler(sessionKey: String, handler: StubRequestCallbacks) {
        ChatSessionManager.getOrCreateChat(sessionKey).addListener(ChatType.CUSTOMCHAT, handler)
    }

    fun setPollHandler(sessionKey: String, handler: IdleRequestCallbacks) {
        ChatSessionManager.getOrCreateChat(sessionKey).addListener(ChatType.COLLABORATION, handler)
    }

    fun setChatHandler(sessionKey: String) {
        ChatSessionManager.getOrCreateChat(sessionKey).addListener(ChatType.ENTITYCHAT, chatHandler)
    }
}

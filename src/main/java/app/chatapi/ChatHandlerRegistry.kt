package app.chatapi

import app.chatapi.ChatRequests.ChatType
import app.reporting.IdleRequestCallbacks
import app.reporting.StubRequestCallbacks

/**
 * Registers a session's message handlers under the chat type whose frames they take: the session
 * handler for custom chats, the poll handler for collaboration chats.
 */
object ChatHandlerRegistry {
    fun setSessionHandler(sessionKey: String, handler: StubRequestCallbacks) {
        ChatSessionManager.getOrCreateChat(sessionKey).addListener(ChatType.CUSTOMCHAT, handler)
    }

    fun setPollHandler(sessionKey: String, handler: IdleRequestCallbacks) {
        ChatSessionManager.getOrCreateChat(sessionKey).addListener(ChatType.COLLABORATION, handler)
    }
}

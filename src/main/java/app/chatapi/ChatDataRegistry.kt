package app.chatapi

import app.reporting.EventRecorder

/** Registers the recorder that a session's custom and untyped frames are handed to. */
object ChatDataRegistry {
    fun setDataHandler(sessionKey: String, handler: EventRecorder) {
        ChatSessionManager.getOrCreateChat(sessionKey).setEventListener(handler)
    }
}

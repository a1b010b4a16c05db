package app.meeting.request;

import meeting.model.Session2;

/**
 * Callbacks for a chat session's start, its end and each incoming message.
 */
public interface ChatEventListener {
    void onSessionStarted(@org.jetbrains.annotations.Nullable Session2 session);

    void onSessionEnded(@org.jetbrains.annotations.NotNull Session2 session);

    void onMessageReceived(@org.jetbrains.annotations.NotNull Session2 session, @org.jetbrains.annotations.NotNull String message);
}

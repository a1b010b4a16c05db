/*
 * Listener for chat session events; only onSessionStarted is declared to accept a null Session,
 * while the end and message callbacks are declared non-null.
 */
package app.meeting.request;

import meeting.model.Session;

public interface ChatEventListener {
    void onSessionStarted(@org.jetbrains.annotations.Nullable Session session);

    void onSessionEnded(@org.jetbrains.annotations.NotNull Session session);

    void onMessageReceived(@org.jetbrains.annotations.NotNull Session session, @org.jetbrains.annotations.NotNull String message);
}

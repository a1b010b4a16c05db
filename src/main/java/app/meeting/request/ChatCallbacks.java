/*
 * Callback interface with three string-only notifications: a chat closing with a reason, an
 * incoming message, and an error.
 */
package app.meeting.request;

public interface ChatCallbacks {
    void onChatClosed(@org.jetbrains.annotations.NotNull String reason);

    void onChatMessage(@org.jetbrains.annotations.NotNull String message);

    void onChatError(@org.jetbrains.annotations.NotNull String error);
}

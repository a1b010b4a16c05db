package app.meeting.request;

/**
 * Receives chat close, message and error events, each as a plain string.
 */
public interface ChatCallbacks {
    void onChatClosed(@pi0.l_2 String reason);

    void onChatMessage(@pi0.l_2 String message);

    void onChatError(@pi0.l_2 String error);
}

/*
 * Holds the single chat action name chatCreate as a constant, with a shared INSTANCE built in the
 * static block.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class ChatActions {
    @NotNull
    public static final ChatActions INSTANCE;
    @NotNull
    public static final String chatCreateAction = "chatCreate";

    static {
        ChatActions localChatActions = new ChatActions(0);
        INSTANCE = localChatActions;
    }

    public ChatActions() {
    }

    public ChatActions(int i) {
    }
}

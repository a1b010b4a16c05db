/*
 * Enumerates the two chat roles, each paired with a string key for chat invocation that getKey
 * returns.
 */
package app.meeting.request;

public enum ChatInvoke {
    PARTICIPANT_CHAT("participantChatInvoke"),
    PRESENTER_CHAT("presenterChatInvoke");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<ChatInvoke> getEntries() {
        return ENTRIES;
    }

    /**
     * Set once for each constant by the constructor: PARTICIPANT_CHAT maps to
     * participantChatInvoke and PRESENTER_CHAT to presenterChatInvoke.
     */
    private final @org.jetbrains.annotations.NotNull String key;

    ChatInvoke(String key) {
        this.key = key;
    }

    @org.jetbrains.annotations.NotNull
    public final String getKey() {
        return key;
    }
}

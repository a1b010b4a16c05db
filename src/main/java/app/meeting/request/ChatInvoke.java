package app.meeting.request;

public enum ChatInvoke {
    PARTICIPANT_CHAT("participantChatInvoke"),
    PRESENTER_CHAT("presenterChatInvoke");

    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    @pi0.l_2
    public static re0.a_2<ChatInvoke> getEntries() {
        return ENTRIES;
    }

    private final @pi0.l_2 String key;

    /**
     * Each constant carries a fixed key, e.g. PRESENTER_CHAT gives "presenterChatInvoke".
     */
    ChatInvoke(String key) {
        this.key = key;
    }

    @pi0.l_2
    public final String getKey() {
        return key;
    }
}

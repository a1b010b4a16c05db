package app.meeting.request;

public enum UserType {
    PRESENTER("presenter"),
    PARTICIPANT("participant");

    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    @pi0.l_2
    public static re0.a_2<UserType> getEntries() {
        return ENTRIES;
    }

    private final @pi0.l_2 String type;

    /**
     * The stored string is lowercase, e.g. PARTICIPANT.getType() returns "participant", unlike
     * name().
     */
    UserType(String type) {
        this.type = type;
    }

    @pi0.l_2
    public final String getType() {
        return type;
    }
}

package app.meeting.request;

public enum UpdateMode {
    ACCEPT,
    REJECT;

    /**
     * Created once at class initialisation and returned unchanged afterwards.
     */
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    @pi0.l_2
    public static re0.a_2<UpdateMode> getEntries() {
        return ENTRIES;
    }
}

package app.meeting.request;

public enum AppType {
    ANDROID,
    IOS,
    MAC,
    DESKTOP,
    WEB;

    /**
     * Built once from values() when the enum class is initialised.
     */
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    @pi0.l_2
    public static re0.a_2<AppType> getEntries() {
        return ENTRIES;
    }
}

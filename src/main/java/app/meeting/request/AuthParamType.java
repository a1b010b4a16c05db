package app.meeting.request;

public enum AuthParamType {
    PARAM,
    AUTH_PARAM;

    /**
     * Computed once at class initialisation; every call returns that same instance.
     */
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    public static @pi0.l_2 re0.a_2<AuthParamType> getEntries() {
        return ENTRIES;
    }
}

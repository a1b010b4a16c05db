/*
 * Two-value enum, PARAM or AUTH_PARAM, whose getEntries exposes a Kotlin EnumEntries list built
 * once at class load.
 */
package app.meeting.request;

public enum AuthParamType {
    PARAM,
    AUTH_PARAM;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static @org.jetbrains.annotations.NotNull kotlin.enums.EnumEntries<AuthParamType> getEntries() {
        return ENTRIES;
    }
}

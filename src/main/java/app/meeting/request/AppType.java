/*
 * Enumerates five client platforms; getEntries returns a Kotlin EnumEntries list created once from
 * values() when the class loads.
 */
package app.meeting.request;

public enum AppType {
    ANDROID,
    IOS,
    MAC,
    DESKTOP,
    WEB;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<AppType> getEntries() {
        return ENTRIES;
    }
}

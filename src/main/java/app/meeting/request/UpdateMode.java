/*
 * Two-value enum, ACCEPT or REJECT, that exposes its constants as a Kotlin EnumEntries list
 * through getEntries.
 */
package app.meeting.request;

public enum UpdateMode {
    ACCEPT,
    REJECT;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<UpdateMode> getEntries() {
        return ENTRIES;
    }
}

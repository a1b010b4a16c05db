/*
 * Enumerates presenter and participant users, each holding a lowercase type string that getType
 * returns.
 */
package app.meeting.request;

public enum UserType {
    PRESENTER("presenter"),
    PARTICIPANT("participant");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<UserType> getEntries() {
        return ENTRIES;
    }

    /**
     * Assigned once in the constructor and equal to the lowercase constant name; for example,
     * PRESENTER gives presenter.
     */
    private final @org.jetbrains.annotations.NotNull String type;

    UserType(String type) {
        this.type = type;
    }

    @org.jetbrains.annotations.NotNull
    public final String getType() {
        return type;
    }
}

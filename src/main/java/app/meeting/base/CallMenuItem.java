/*
 * Lists five call menu choices, starting with NONE. getEntries returns one EnumEntries list, built
 * from values() when the class loads.
 */
package app.meeting.base;

import org.jetbrains.annotations.NotNull;

public enum CallMenuItem {
    NONE,
    INVITE_PARTICIPANT,
    MORE,
    REQUEST_TO_UNMUTE,
    KNOCK_REQUESTS_LIST;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<CallMenuItem> getEntries() {
        return $ENTRIES;
    }
}

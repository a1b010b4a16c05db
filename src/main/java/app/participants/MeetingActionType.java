/*
 * Enumerates three meeting action kinds, two network conditions plus NONE, and builds their
 * entries list once at class load for getEntries.
 */
package app.participants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeetingActionType {
    BETTER_NETWORK,
    POOR_NETWORK,
    NONE;

    private static final EnumEntries<MeetingActionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingActionType> getEntries() {
        return ENTRIES;
    }
}

/*
 * Two-value enum, JOIN or START, whose getEntries returns a cached list of both in declaration
 * order.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeetingAction {
    JOIN,
    START;

    private static final EnumEntries<MeetingAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingAction> getEntries() {
        return $ENTRIES;
    }
}

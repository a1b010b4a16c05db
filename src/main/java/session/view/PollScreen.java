/*
 * Three-constant enum, NONE, POLL_DETAIL and POLL_RESULT; getEntries returns one list, built once
 * from values() in declaration order.
 */
package session.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PollScreen {
    NONE,
    POLL_DETAIL,
    POLL_RESULT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PollScreen> getEntries() {
        return $ENTRIES;
    }

}

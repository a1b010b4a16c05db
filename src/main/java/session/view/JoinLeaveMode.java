/*
 * Two-constant enum, JOIN and LEFT; getEntries returns one list, built once from values() in
 * declaration order.
 */
package session.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum JoinLeaveMode {
    JOIN,
    LEFT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<JoinLeaveMode> getEntries() {
        return $ENTRIES;
    }

}

/*
 * Two view modes, DETAIL and RESULT, whose constants are also available as an EnumEntries list in
 * declaration order.
 */
package app.meeting.action;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewMode {
    DETAIL,
    RESULT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewMode> getEntries() {
        return $ENTRIES;
    }
}

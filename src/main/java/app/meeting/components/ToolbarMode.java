/*
 * Three toolbar modes, FIXED, NOT_FIXED and NONE; getEntries returns the entries list that is made
 * once from values() in that order.
 */
package app.meeting.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@SuppressWarnings("ALL")
public enum ToolbarMode {
    FIXED,
    NOT_FIXED,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static EnumEntries<ToolbarMode> getEntries() {
        return $ENTRIES;
    }

}

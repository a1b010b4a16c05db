package app.meeting.action;

import annotations.NotNull;

import enums.EnumEntries;
import enums.EnumEntriesKt;

/**
 * Two display modes; getEntries() lists them in declaration order.
 */
public enum ViewMode {
    DETAIL,
    RESULT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewMode> getEntries() {
        return $ENTRIES;
    }
}

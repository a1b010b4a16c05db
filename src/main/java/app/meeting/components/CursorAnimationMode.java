/*
 * Two cursor animation modes; getEntries returns an entries list that is built once from values()
 * when the class loads, in declaration order.
 */
package app.meeting.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@SuppressWarnings("ALL")
public enum CursorAnimationMode {
    MOVE_AND_HIDE,
    MOVE_WAIT_AND_HIDE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static EnumEntries<CursorAnimationMode> getEntries() {
        return $ENTRIES;
    }
}

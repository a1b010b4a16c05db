/*
 * Two-value enum, BOTTOM_BAR and MORE_OPTIONS, with a cached list of its constants in declaration
 * order from getEntries.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BottomBarItem {
    BOTTOM_BAR,
    MORE_OPTIONS;

    private static final EnumEntries<BottomBarItem> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BottomBarItem> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two theme colors, DARK_BLUE (ordinal 0) then BLACK (ordinal 1); getEntries returns one list
 * built from values() once, when the class loads.
 */
package app.util3;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeColor {
    DARK_BLUE,
    BLACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ThemeColor> getEntries() {
        return $ENTRIES;
    }
}

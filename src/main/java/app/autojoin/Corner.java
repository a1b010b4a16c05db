/*
 * Five corner values, NONE among them, with one EnumEntries list built from values() at class load
 * and returned by getEntries.
 */
package app.autojoin;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull public static EnumEntries<Corner> getEntries() { return $ENTRIES; }
}

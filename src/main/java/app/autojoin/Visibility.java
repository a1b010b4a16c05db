/*
 * Two visibility states with one EnumEntries list built from values() at class load and returned
 * by getEntries without being rebuilt.
 */
package app.autojoin;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Visibility {
    VISIBLE,
    HIDDEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull public static EnumEntries<Visibility> getEntries() { return $ENTRIES; }
}

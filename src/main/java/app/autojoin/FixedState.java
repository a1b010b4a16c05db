/*
 * Three states, FIXED, NOT_FIXED and NONE; getEntries returns one EnumEntries list built from
 * values() when the class loads.
 */
package app.autojoin;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FixedState {
    FIXED,
    NOT_FIXED,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    public static EnumEntries<FixedState> getEntries() {
        return $ENTRIES;
    }
}

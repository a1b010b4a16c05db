/*
 * Two-value enum, NOT_RESTRICTED or RESTRICTED_FOR_YOU, whose getEntries returns one list of both,
 * built when the class loads.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RestrictionState {
    NOT_RESTRICTED,
    RESTRICTED_FOR_YOU;

    private static final EnumEntries<RestrictionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RestrictionState> getEntries() {
        return $ENTRIES;
    }
}

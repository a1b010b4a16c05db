/*
 * Three connection phases ordered NONE, CONNECTING, CONNECTED, so ordinal comparisons follow that
 * progression; getEntries returns the cached constant list.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ConnectionState {
    NONE,
    CONNECTING,
    CONNECTED;

    private static final EnumEntries<ConnectionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ConnectionState> getEntries() {
        return $ENTRIES;
    }
}

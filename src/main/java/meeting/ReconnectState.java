/*
 * Connection phases like ConnectionState plus RECONNECTING between CONNECTING and CONNECTED, so
 * the CONNECTED ordinal differs from ConnectionState's.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReconnectState {
    NONE,
    CONNECTING,
    RECONNECTING,
    CONNECTED;

    private static final EnumEntries<ReconnectState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReconnectState> getEntries() {
        return $ENTRIES;
    }
}

/*
 * ICE connection states plus a trailing Count constant; getEntries returns the constant list built
 * once at class load, Count included.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IceConnectionState {
    New,
    Checking,
    Connected,
    Completed,
    Failed,
    Disconnected,
    Closed,
    Count;

    public static EnumEntries<IceConnectionState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<IceConnectionState> ENTRIES = EnumEntriesKt.enumEntries(IceConnectionState.values());
}

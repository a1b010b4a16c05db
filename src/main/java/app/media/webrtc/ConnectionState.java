/*
 * Six states of a peer connection; getEntries hands out one list built from values() at class load
 * rather than a fresh array per call.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Platform-agnostic overall peer connection state.
 */
public enum ConnectionState {
    New,
    Connecting,
    Connected,
    Disconnected,
    Failed,
    Closed;

    public static EnumEntries<ConnectionState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ConnectionState> ENTRIES = EnumEntriesKt.enumEntries(ConnectionState.values());
}

/*
 * Four life-cycle states of a data channel; getEntries returns a list of the constants built once
 * when the class loads.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataChannelState {
    Connecting,
    Open,
    Closing,
    Closed;

    public static EnumEntries<DataChannelState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<DataChannelState> ENTRIES = EnumEntriesKt.enumEntries(DataChannelState.values());
}

/*
 * Three ICE gathering states; getEntries returns the cached constant list in the order New,
 * Gathering, Complete.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IceGatheringState {
    New,
    Gathering,
    Complete;

    public static EnumEntries<IceGatheringState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<IceGatheringState> ENTRIES = EnumEntriesKt.enumEntries(IceGatheringState.values());
}

/*
 * Four session description types in offer and answer order, with getEntries returning the constant
 * list built at class load.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SdpType {
    Offer,
    Pranswer,
    Answer,
    Rollback;

    public static EnumEntries<SdpType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<SdpType> ENTRIES = EnumEntriesKt.enumEntries(SdpType.values());
}

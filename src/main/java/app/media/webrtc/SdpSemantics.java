/*
 * Two SDP semantics, PLAN_B and UNIFIED_PLAN, listed through getEntries from a list built once at
 * class load.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SdpSemantics {
    PLAN_B,
    UNIFIED_PLAN;

    public static EnumEntries<SdpSemantics> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<SdpSemantics> ENTRIES = EnumEntriesKt.enumEntries(SdpSemantics.values());
}

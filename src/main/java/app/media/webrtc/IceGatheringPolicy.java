/*
 * Two ICE gathering choices, once or continually, exposed through getEntries as a list built once
 * when the class loads.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Controls how ICE candidates are gathered.
 */
public enum IceGatheringPolicy {
    GatherOnce,
    GatherContinually;

    public static EnumEntries<IceGatheringPolicy> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<IceGatheringPolicy> ENTRIES = EnumEntriesKt.enumEntries(IceGatheringPolicy.values());
}

/*
 * Enumerates toggleable live-streaming features, each with an int code that getValue exposes.
 */
package com.zoho.rtcp_player.liveStreaming.domain.constants;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiveStreamingFeature {
    /**
     * The codes 1, 2 and 4 are separate bits, so one int can hold a set of features. For example,
     * 1 | 4 = 5, and 5 & 2 = 0 shows BRANDING is absent.
     */
    REACTIONS(1),
    BRANDING(2),
    PUNCH_CLIENT_STATS(4);

    private static final EnumEntries<LiveStreamingFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    LiveStreamingFeature(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<LiveStreamingFeature> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}

package com.zoho.rtcp_player.liveStreaming.domain.constants;

import pi0.l_2;

import re0.a_2;
import re0.c_2;

/**
 * Values are distinct powers of two, so features combine as bit flags. For example, REACTIONS plus
 * PUNCH_CLIENT_STATS gives 1 | 4 = 5.
 */
public enum LiveStreamingFeature {
    REACTIONS(1),
    BRANDING(2),
    PUNCH_CLIENT_STATS(4);

    private static final a_2<LiveStreamingFeature> $ENTRIES = c_2.c(values());
    private final int value;

    LiveStreamingFeature(int value) {
        this.value = value;
    }

    @l_2
    public static a_2<LiveStreamingFeature> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}

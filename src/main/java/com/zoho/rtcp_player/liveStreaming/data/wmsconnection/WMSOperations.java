package com.zoho.rtcp_player.liveStreaming.data.wmsconnection;

import pi0.l_2;

import re0.a_2;
import re0.c_2;

/**
 * Kinds of socket callbacks that get dispatched.
 */
public enum WMSOperations {
    ON_MESSAGE,
    ON_CUSTOM_MESSAGE;

    /**
     * Built once from values(), so getEntries never allocates.
     */
    private static final a_2<WMSOperations> $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<WMSOperations> getEntries() {
        return $ENTRIES;
    }
}

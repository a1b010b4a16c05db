/*
 * Enumerates two operation kinds; getEntries returns one shared list of both, built once when the
 * enum loads.
 */
package com.zoho.rtcp_player.liveStreaming.data.wmsconnection;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WMSOperations {
    ON_MESSAGE,
    ON_CUSTOM_MESSAGE;

    private static final EnumEntries<WMSOperations> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WMSOperations> getEntries() {
        return $ENTRIES;
    }
}

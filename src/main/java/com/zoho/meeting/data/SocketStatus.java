/*
 * Lists three connection states; getEntries returns them as an immutable list in declaration
 * order: CONNECTED, DISCONNECTED, RECONNECTING.
 */
package com.zoho.meeting.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocketStatus {
    CONNECTED,
    DISCONNECTED,
    RECONNECTING;

    @NotNull
    public static EnumEntries<SocketStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

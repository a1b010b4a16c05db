/*
 * Holds three string status constants behind a private constructor, and the static initializer
 * creates the single INSTANCE. The values are compile-time constants that get inlined where used.
 * Matching is case-sensitive, and SEC_SERVER_WAIT is lower-case unlike the other two.
 */
package com.zoho.meeting.data;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SecondaryServerStatus {
    public static final int $stable = 0;
    @NotNull
    public static final SecondaryServerStatus INSTANCE;
    @NotNull
    public static final String NOT_FOUND = "NOT_FOUND";
    @NotNull
    public static final String SERVER_RECEIVED = "SERVER_RECEIVED";
    @NotNull
    public static final String SEC_SERVER_WAIT = "sec_server_wait";

    static {
        SecondaryServerStatus secondaryServerStatus = new SecondaryServerStatus();
        INSTANCE = secondaryServerStatus;
    }

    private SecondaryServerStatus() {
    }
}

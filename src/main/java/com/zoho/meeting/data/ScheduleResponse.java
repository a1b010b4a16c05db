/*
 * Decodes a response that can carry an "error" object, a "session" object or both, and each is
 * null when absent. Nothing here requires exactly one of them to be set, so readers must check
 * both. The class is not Serializable.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScheduleResponse {
    public static final int $stable = 8;
    @Expose
    @SerializedName("error")
    @Nullable
    private Error error;
    @Expose
    @SerializedName("session")
    @Nullable
    private Session session;

    @Nullable
    public final Error getError() {
        return this.error;
    }

    @Nullable
    public final Session getSession() {
        return this.session;
    }

    public final void setError(@Nullable Error error) {
        this.error = error;
    }

    public final void setSession(@Nullable Session session) {
        this.session = session;
    }
}

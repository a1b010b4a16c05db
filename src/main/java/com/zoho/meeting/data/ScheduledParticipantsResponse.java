/*
 * Decodes an "error" object and a "participants" array, and each is null when its key is absent.
 * An empty JSON array gives an empty list, which is not the same as null. Nothing here makes the
 * two fields exclusive, so callers must check both getters.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScheduledParticipantsResponse {
    public static final int $stable = 8;
    @Expose
    @SerializedName("error")
    @Nullable
    private Error error;
    @Expose
    @SerializedName("participants")
    @Nullable
    private List<Participant> participants;

    @Nullable
    public final Error getError() {
        return this.error;
    }

    @Nullable
    public final List<Participant> getParticipants() {
        return this.participants;
    }

    public final void setError(@Nullable Error error) {
        this.error = error;
    }

    public final void setParticipants(@Nullable List<Participant> participants) {
        this.participants = participants;
    }
}

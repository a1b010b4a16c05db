package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pi0.m_2;

import r4.c0_2;

/**
 * This is the participant list reply for a scheduled meeting. The error and participants fields
 * are both nullable, so a failed call can leave participants null.
 */
@c0_2(parameters = 0)
public final class ScheduledParticipantsResponse {
    public static final int $stable = 8;
    @Expose
    @SerializedName("error")
    @m_2
    private Error error;
    @Expose
    @SerializedName("participants")
    @m_2
    private List<Participant> participants;

    @m_2
    public final Error getError() {
        return this.error;
    }

    @m_2
    public final List<Participant> getParticipants() {
        return this.participants;
    }

    public final void setError(@m_2 Error error) {
        this.error = error;
    }

    public final void setParticipants(@m_2 List<Participant> participants) {
        this.participants = participants;
    }
}

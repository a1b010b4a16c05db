package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pi0.m_2;

import r4.c0_2;

/**
 * This is the scheduling reply. Callers should check error before using session, because either
 * one may be null.
 */
@c0_2(parameters = 0)
public final class ScheduleResponse {
    public static final int $stable = 8;
    @Expose
    @SerializedName("error")
    @m_2
    private Error error;
    @Expose
    @SerializedName("session")
    @m_2
    private Session session;

    @m_2
    public final Error getError() {
        return this.error;
    }

    @m_2
    public final Session getSession() {
        return this.session;
    }

    public final void setError(@m_2 Error error) {
        this.error = error;
    }

    public final void setSession(@m_2 Session session) {
        this.session = session;
    }
}

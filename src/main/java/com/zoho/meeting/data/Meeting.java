package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pi0.m_2;

import r4.c0_2;

@c0_2(parameters = 0)
public final class Meeting {
    public static final int $stable = 8;
    @Expose
    @SerializedName("usedCount")
    @m_2
    private Integer usedCount;
    @Expose
    @SerializedName("userCount")
    @m_2
    private Integer userCount;

    @m_2
    public final Integer getUsedCount() {
        return this.usedCount;
    }

    @m_2
    public final Integer getUserCount() {
        return this.userCount;
    }

    public final void setUsedCount(@m_2 Integer usedCount) {
        this.usedCount = usedCount;
    }

    public final void setUserCount(@m_2 Integer userCount) {
        this.userCount = userCount;
    }
}

package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pi0.m_2;

import r4.c0_2;

/**
 * This class wraps the "session" array of a meeting list reply. The list is null, not empty, when
 * the key is absent.
 */
@c0_2(parameters = 0)
public final class MeetingList {
    public static final int $stable = 8;
    @SerializedName("session")
    @m_2
    private List<ListModelPojo> meetinglist;

    @m_2
    public final List<ListModelPojo> getMeetinglist() {
        return this.meetinglist;
    }

    public final void setMeetinglist(@m_2 List<ListModelPojo> meetinglist) {
        this.meetinglist = meetinglist;
    }
}

package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pi0.m_2;

import r4.c0_2;

/**
 * This is the plan's feature flags. Every boxed field stays null when its key is absent, so
 * callers must treat null separately from false.
 */
@c0_2(parameters = 0)
public final class MeetingFeatures implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("chooseMeetingDuration")
    @m_2
    private Boolean chooseMeetingDuration;
    /**
     * This is a primitive int, so a missing "coHostLimit" key gives 0. That cannot be told apart
     * from an explicit limit of 0.
     */
    @Expose
    @SerializedName("coHostLimit")
    private int coHostLimit;
    @Expose
    @SerializedName("lockMeeting")
    @m_2
    private Boolean lockMeeting;
    @Expose
    @SerializedName("meetingPhoneAudio")
    @m_2
    private Boolean meetingPhoneAudio;
    @Expose
    @SerializedName("meetingPolls")
    @m_2
    private Boolean meetingPolls;
    @Expose
    @SerializedName("meetingRecording")
    @m_2
    private Boolean meetingRecording;
    /**
     * This field is boxed, so null means the reply gave no limit. The unit is not fixed here.
     */
    @Expose
    @SerializedName("sessionDurationLimit")
    @m_2
    private Long sessionDurationLimit;

    @m_2
    public final Boolean getChooseMeetingDuration() {
        return this.chooseMeetingDuration;
    }

    public final int getCoHostLimit() {
        return this.coHostLimit;
    }

    @m_2
    public final Boolean getLockMeeting() {
        return this.lockMeeting;
    }

    @m_2
    public final Boolean getMeetingPhoneAudio() {
        return this.meetingPhoneAudio;
    }

    @m_2
    public final Boolean getMeetingPolls() {
        return this.meetingPolls;
    }

    @m_2
    public final Boolean getMeetingRecording() {
        return this.meetingRecording;
    }

    @m_2
    public final Long getSessionDurationLimit() {
        return this.sessionDurationLimit;
    }

    public final void setChooseMeetingDuration(@m_2 Boolean chooseMeetingDuration) {
        this.chooseMeetingDuration = chooseMeetingDuration;
    }

    public final void setCoHostLimit(int coHostLimit) {
        this.coHostLimit = coHostLimit;
    }

    public final void setLockMeeting(@m_2 Boolean lockMeeting) {
        this.lockMeeting = lockMeeting;
    }

    public final void setMeetingPhoneAudio(@m_2 Boolean meetingPhoneAudio) {
        this.meetingPhoneAudio = meetingPhoneAudio;
    }

    public final void setMeetingPolls(@m_2 Boolean meetingPolls) {
        this.meetingPolls = meetingPolls;
    }

    public final void setMeetingRecording(@m_2 Boolean meetingRecording) {
        this.meetingRecording = meetingRecording;
    }

    public final void setSessionDurationLimit(@m_2 Long sessionDurationLimit) {
        this.sessionDurationLimit = sessionDurationLimit;
    }
}

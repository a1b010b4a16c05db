/*
 * Holds feature switches and limits decoded by Gson from keys that match the field names. The
 * flags are boxed Booleans, so each one can be true, false or null when its key is absent, and
 * callers decide how to treat null. Every field carries @Expose, so Gson still reads and writes it
 * when built to skip fields without that annotation. No accessor checks a value or relates it to
 * another.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MeetingFeatures implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("chooseMeetingDuration")
    @Nullable
    private Boolean chooseMeetingDuration;
    /**
     * This field is a primitive int, so an absent key or a JSON null leaves 0. Unlike the nullable
     * fields, zero cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("coHostLimit")
    private int coHostLimit;
    @Expose
    @SerializedName("lockMeeting")
    @Nullable
    private Boolean lockMeeting;
    @Expose
    @SerializedName("meetingPhoneAudio")
    @Nullable
    private Boolean meetingPhoneAudio;
    @Expose
    @SerializedName("meetingPolls")
    @Nullable
    private Boolean meetingPolls;
    @Expose
    @SerializedName("meetingRecording")
    @Nullable
    private Boolean meetingRecording;
    /**
     * This is a boxed Long that stays null when the key is absent. The value is stored exactly as
     * received, with no unit conversion or range check.
     */
    @Expose
    @SerializedName("sessionDurationLimit")
    @Nullable
    private Long sessionDurationLimit;

    @Nullable
    public final Boolean getChooseMeetingDuration() {
        return this.chooseMeetingDuration;
    }

    public final int getCoHostLimit() {
        return this.coHostLimit;
    }

    @Nullable
    public final Boolean getLockMeeting() {
        return this.lockMeeting;
    }

    @Nullable
    public final Boolean getMeetingPhoneAudio() {
        return this.meetingPhoneAudio;
    }

    @Nullable
    public final Boolean getMeetingPolls() {
        return this.meetingPolls;
    }

    @Nullable
    public final Boolean getMeetingRecording() {
        return this.meetingRecording;
    }

    @Nullable
    public final Long getSessionDurationLimit() {
        return this.sessionDurationLimit;
    }

    public final void setChooseMeetingDuration(@Nullable Boolean chooseMeetingDuration) {
        this.chooseMeetingDuration = chooseMeetingDuration;
    }

    public final void setCoHostLimit(int coHostLimit) {
        this.coHostLimit = coHostLimit;
    }

    public final void setLockMeeting(@Nullable Boolean lockMeeting) {
        this.lockMeeting = lockMeeting;
    }

    public final void setMeetingPhoneAudio(@Nullable Boolean meetingPhoneAudio) {
        this.meetingPhoneAudio = meetingPhoneAudio;
    }

    public final void setMeetingPolls(@Nullable Boolean meetingPolls) {
        this.meetingPolls = meetingPolls;
    }

    public final void setMeetingRecording(@Nullable Boolean meetingRecording) {
        this.meetingRecording = meetingRecording;
    }

    public final void setSessionDurationLimit(@Nullable Long sessionDurationLimit) {
        this.sessionDurationLimit = sessionDurationLimit;
    }
}

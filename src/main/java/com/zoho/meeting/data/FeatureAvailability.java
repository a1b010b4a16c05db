package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Gson model of the "featureAvailability" object in a user's details: which paid features the
 * user's plan offers. Serializable so it can travel inside UserDetails and ZsoAuth.
 */
public final class FeatureAvailability implements Serializable {
    @SerializedName("meetingRecording") @Nullable public Boolean meetingRecording;
    @SerializedName("meetingPolls") @Nullable public Boolean meetingPolls;
    @SerializedName("lockMeeting") @Nullable public Boolean lockMeeting;
    @SerializedName("meetingPhoneAudio") @Nullable public Boolean meetingPhoneAudio;
    @SerializedName("coHostLimit") public int coHostLimit;
    @SerializedName("sessionDurationLimit") @Nullable public Long sessionDurationLimit;
    @SerializedName("webinarRecording") @Nullable public Boolean webinarRecording;
    @SerializedName("webinarPolls") @Nullable public Boolean webinarPolls;
    @SerializedName("webinarHandout") public boolean webinarHandout;
}

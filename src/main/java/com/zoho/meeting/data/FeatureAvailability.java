package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import annotations.Nullable;

import runtime.StabilityInferred;

/**
 * Wraps the feature flags under the JSON key "meeting"; null when that key is missing.
 */
@StabilityInferred(parameters = 0)
public final class FeatureAvailability implements Serializable {
    public static final int $stable = 8;

    /**
     * The JSON key is "meeting" while the field is meetingFeatures; renaming the field keeps the
     * mapping, changing the annotation breaks it.
     */
    @SerializedName("meeting")
    @Expose
    @Nullable
    private MeetingFeatures meetingFeatures;

    @Nullable
    public final MeetingFeatures getMeetingFeatures() {
        return meetingFeatures;
    }

    public final void setMeetingFeatures(@Nullable MeetingFeatures meetingFeatures) {
        this.meetingFeatures = meetingFeatures;
    }
}

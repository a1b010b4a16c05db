/*
 * Wraps the JSON "session" array and decodes each element into a ListModelPojo. A missing key
 * leaves the list null rather than empty, so callers must check before iterating. Unlike its
 * elements, this class is not Serializable.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MeetingList {
    public static final int $stable = 8;
    @SerializedName("session")
    @Nullable
    private List<ListModelPojo> meetinglist;

    @Nullable
    public final List<ListModelPojo> getMeetinglist() {
        return this.meetinglist;
    }

    public final void setMeetinglist(@Nullable List<ListModelPojo> meetinglist) {
        this.meetinglist = meetinglist;
    }
}

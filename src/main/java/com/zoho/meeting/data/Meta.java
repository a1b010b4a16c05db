/*
 * Groups a license type string, a user count and two nested objects, Meeting under "meeting" and
 * Webinar under "webinar", as decoded from the "meta" key of MemberDetails. All four fields are
 * nullable, so code reading into meeting or webinar must null-check each level.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Meta implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("licenseType")
    @Nullable
    private String licenseType;
    @Expose
    @SerializedName("meeting")
    @Nullable
    private Meeting meeting;
    /**
     * The JSON key is "usersCount", with an s, while the field and getter say userCount. Meeting
     * reads its own separate "userCount" key, so the two counts come from different places.
     */
    @Expose
    @SerializedName("usersCount")
    @Nullable
    private Integer userCount;
    @Expose
    @SerializedName("webinar")
    @Nullable
    private Webinar webinar;

    @Nullable
    public final String getLicenseType() {
        return this.licenseType;
    }

    @Nullable
    public final Meeting getMeeting() {
        return this.meeting;
    }

    @Nullable
    public final Integer getUserCount() {
        return this.userCount;
    }

    @Nullable
    public final Webinar getWebinar() {
        return this.webinar;
    }

    public final void setLicenseType(@Nullable String licenseType) {
        this.licenseType = licenseType;
    }

    public final void setMeeting(@Nullable Meeting meeting) {
        this.meeting = meeting;
    }

    public final void setUserCount(@Nullable Integer userCount) {
        this.userCount = userCount;
    }

    public final void setWebinar(@Nullable Webinar webinar) {
        this.webinar = webinar;
    }
}

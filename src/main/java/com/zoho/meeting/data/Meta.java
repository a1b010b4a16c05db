package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pi0.m_2;

import r4.c0_2;

/**
 * This class carries license and usage metadata. The nested meeting and webinar objects are null
 * when their keys are missing.
 */
@c0_2(parameters = 0)
public final class Meta {
    public static final int $stable = 8;
    @Expose
    @SerializedName("licenseType")
    @m_2
    private String licenseType;
    @Expose
    @SerializedName("meeting")
    @m_2
    private Meeting meeting;
    /**
     * The JSON key is "usersCount" with an s, while the field is userCount. Meeting, by contrast,
     * uses the key "userCount".
     */
    @Expose
    @SerializedName("usersCount")
    @m_2
    private Integer userCount;
    @Expose
    @SerializedName("webinar")
    @m_2
    private Webinar webinar;

    @m_2
    public final String getLicenseType() {
        return this.licenseType;
    }

    @m_2
    public final Meeting getMeeting() {
        return this.meeting;
    }

    @m_2
    public final Integer getUserCount() {
        return this.userCount;
    }

    @m_2
    public final Webinar getWebinar() {
        return this.webinar;
    }

    public final void setLicenseType(@m_2 String licenseType) {
        this.licenseType = licenseType;
    }

    public final void setMeeting(@m_2 Meeting meeting) {
        this.meeting = meeting;
    }

    public final void setUserCount(@m_2 Integer userCount) {
        this.userCount = userCount;
    }

    public final void setWebinar(@m_2 Webinar webinar) {
        this.webinar = webinar;
    }
}

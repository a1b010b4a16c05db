package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pi0.m_2;

import r4.c0_2;

/**
 * Gson fills this class from one entry of the JSON "session" array. Each field is read under the
 * key in its SerializedName, so renaming a field is harmless but changing a key drops that value.
 */
@c0_2(parameters = 0)
public final class ListModelPojo implements Serializable {
    public static final int $stable = 8;
    @SerializedName("conferenceType")
    @m_2
    private String conferenceType;
    @SerializedName("creatorZuid")
    @m_2
    private String creatorZuid;
    @SerializedName("duration")
    @m_2
    private String duration;
    @SerializedName("encryptPwd")
    @m_2
    private String encryptPwd;
    @SerializedName("endTime")
    @m_2
    private String endTime;
    @SerializedName("firstName")
    @m_2
    private String firstName;
    @SerializedName("joinLink")
    @m_2
    private String joinLink;
    @SerializedName("lastName")
    @m_2
    private String lastName;
    /**
     * The JSON key is lowercase "meetingkey". A server reply using "meetingKey" would leave this
     * field null.
     */
    @SerializedName("meetingkey")
    @m_2
    private String meetingKey;
    @SerializedName("presenterAvatar")
    @m_2
    private String presenterAvatar;
    @SerializedName("presenterEmail")
    @m_2
    private String presenterEmail;
    @SerializedName("presenterFullName")
    @m_2
    private String presenterFullName;
    @SerializedName("presenterZuid")
    @m_2
    private String presenterZuid;
    @SerializedName("pwd")
    @m_2
    private String pwd;
    /**
     * The key is lowercase "starttime", unlike the camel-case "startTimeMillisec" below. Both keys
     * must stay as written.
     */
    @SerializedName("starttime")
    @m_2
    private String startTime;
    /**
     * This is the numeric counterpart of startTime. It is boxed, so it stays null when the reply
     * omits it, and callers must check it before unboxing.
     */
    @SerializedName("startTimeMillisec")
    @m_2
    private Long startTimeinMilliSec;
    @SerializedName("sysId")
    @m_2
    private String sysId;
    /**
     * The default false holds when the object is built with a constructor. An explicit JSON null
     * still sets the field to null, so callers should not assume it is non-null.
     */
    @SerializedName("isStaticMeeting")
    @m_2
    private Boolean isStaticMeeting = false;
    @SerializedName("timezone")
    @m_2
    private String timezone;
    @SerializedName("type")
    @m_2
    private String type;
    /**
     * The JSON key "topic" maps here. The leading underscore only marks this as the stored title
     * field and has no effect on parsing.
     */
    @SerializedName("topic")
    @m_2
    private String _meetingTitle;
    /**
     * This is a primitive, so a missing "isRecurring" key reads as false rather than null.
     */
    @SerializedName("isRecurring")
    private boolean isRecurring;

    @m_2
    public final String getConferenceType() {
        return this.conferenceType;
    }

    @m_2
    public final String getCreatorZuid() {
        return this.creatorZuid;
    }

    @m_2
    public final String getDuration() {
        return this.duration;
    }

    @m_2
    public final String getEncryptPwd() {
        return this.encryptPwd;
    }

    @m_2
    public final String getEndTime() {
        return this.endTime;
    }

    @m_2
    public final String getFirstName() {
        return this.firstName;
    }

    @m_2
    public final String getJoinLink() {
        return this.joinLink;
    }

    @m_2
    public final String getLastName() {
        return this.lastName;
    }

    @m_2
    public final String getMeetingKey() {
        return this.meetingKey;
    }

    @m_2
    public final String getPresenterAvatar() {
        return this.presenterAvatar;
    }

    @m_2
    public final String getPresenterEmail() {
        return this.presenterEmail;
    }

    @m_2
    public final String getPresenterFullName() {
        return this.presenterFullName;
    }

    @m_2
    public final String getPresenterZuid() {
        return this.presenterZuid;
    }

    @m_2
    public final String getPwd() {
        return this.pwd;
    }

    @m_2
    public final String getStartTime() {
        return this.startTime;
    }

    @m_2
    public final Long getStartTimeinMilliSec() {
        return this.startTimeinMilliSec;
    }

    @m_2
    public final String getSysId() {
        return this.sysId;
    }

    @m_2
    public final String getTimezone() {
        return this.timezone;
    }

    @m_2
    public final String getType() {
        return this.type;
    }

    @m_2
    public final String get_meetingTitle() {
        return this._meetingTitle;
    }

    /**
     * The getter is named isRecurring while the setter is setRecurring. Gson binds the field
     * directly, so the accessor names do not affect parsing.
     */
    public final boolean isRecurring() {
        return this.isRecurring;
    }

    @m_2
    public final Boolean isStaticMeeting() {
        return this.isStaticMeeting;
    }

    public final void setConferenceType(@m_2 String conferenceType) {
        this.conferenceType = conferenceType;
    }

    public final void setCreatorZuid(@m_2 String creatorZuid) {
        this.creatorZuid = creatorZuid;
    }

    public final void setDuration(@m_2 String duration) {
        this.duration = duration;
    }

    public final void setEncryptPwd(@m_2 String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    public final void setEndTime(@m_2 String endTime) {
        this.endTime = endTime;
    }

    public final void setFirstName(@m_2 String firstName) {
        this.firstName = firstName;
    }

    public final void setJoinLink(@m_2 String joinLink) {
        this.joinLink = joinLink;
    }

    public final void setLastName(@m_2 String lastName) {
        this.lastName = lastName;
    }

    public final void setMeetingKey(@m_2 String meetingKey) {
        this.meetingKey = meetingKey;
    }

    public final void setPresenterAvatar(@m_2 String presenterAvatar) {
        this.presenterAvatar = presenterAvatar;
    }

    public final void setPresenterEmail(@m_2 String presenterEmail) {
        this.presenterEmail = presenterEmail;
    }

    public final void setPresenterFullName(@m_2 String presenterFullName) {
        this.presenterFullName = presenterFullName;
    }

    public final void setPresenterZuid(@m_2 String presenterZuid) {
        this.presenterZuid = presenterZuid;
    }

    public final void setPwd(@m_2 String pwd) {
        this.pwd = pwd;
    }

    public final void setRecurring(boolean isRecurring) {
        this.isRecurring = isRecurring;
    }

    public final void setStartTime(@m_2 String startTime) {
        this.startTime = startTime;
    }

    public final void setStartTimeinMilliSec(@m_2 Long startTimeinMilliSec) {
        this.startTimeinMilliSec = startTimeinMilliSec;
    }

    public final void setStaticMeeting(@m_2 Boolean isStaticMeeting) {
        this.isStaticMeeting = isStaticMeeting;
    }

    public final void setSysId(@m_2 String sysId) {
        this.sysId = sysId;
    }

    public final void setTimezone(@m_2 String timezone) {
        this.timezone = timezone;
    }

    public final void setType(@m_2 String type) {
        this.type = type;
    }

    public final void set_meetingTitle(@m_2 String meetingTitle) {
        this._meetingTitle = meetingTitle;
    }
}

/*
 * Holds one element of the "session" array that MeetingList decodes. Gson fills the private fields
 * by reflection using the @SerializedName keys and bypasses the setters, and other code reads them
 * back through the getters. Every field except isRecurring may be null, so callers must null-check
 * each getter. No field is checked against or derived from another, and each setter simply
 * overwrites its field. Each field type is String, Long, Boolean or boolean, so the whole object
 * can go through Java serialization.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ListModelPojo implements Serializable {
    public static final int $stable = 8;
    @SerializedName("conferenceType")
    @Nullable
    private String conferenceType;
    @SerializedName("creatorZuid")
    @Nullable
    private String creatorZuid;
    @SerializedName("duration")
    @Nullable
    private String duration;
    @SerializedName("encryptPwd")
    @Nullable
    private String encryptPwd;
    @SerializedName("endTime")
    @Nullable
    private String endTime;
    @SerializedName("firstName")
    @Nullable
    private String firstName;
    @SerializedName("joinLink")
    @Nullable
    private String joinLink;
    @SerializedName("lastName")
    @Nullable
    private String lastName;
    /**
     * The JSON key is all lower-case "meetingkey" while the field is camel-cased. Gson matches the
     * key exactly, so a payload that sends "meetingKey" leaves this field null.
     */
    @SerializedName("meetingkey")
    @Nullable
    private String meetingKey;
    @SerializedName("presenterAvatar")
    @Nullable
    private String presenterAvatar;
    @SerializedName("presenterEmail")
    @Nullable
    private String presenterEmail;
    @SerializedName("presenterFullName")
    @Nullable
    private String presenterFullName;
    @SerializedName("presenterZuid")
    @Nullable
    private String presenterZuid;
    @SerializedName("pwd")
    @Nullable
    private String pwd;
    /**
     * The key is lower-case "starttime" and the value is kept as a raw string with no parsing. It
     * is filled separately from startTimeinMilliSec, and nothing keeps the two in step.
     */
    @SerializedName("starttime")
    @Nullable
    private String startTime;
    /**
     * This is a boxed Long, so a missing "startTimeMillisec" key leaves null rather than 0.
     * Unboxing the getter's result without a check throws NullPointerException.
     */
    @SerializedName("startTimeMillisec")
    @Nullable
    private Long startTimeinMilliSec;
    @SerializedName("sysId")
    @Nullable
    private String sysId;
    /**
     * The class has no declared constructor, so Gson uses the implicit no-arg one and this
     * initializer runs, which leaves false when the key is absent. An explicit JSON null still
     * overwrites it with null, which is why the type is a boxed Boolean.
     */
    @SerializedName("isStaticMeeting")
    @Nullable
    private Boolean isStaticMeeting = false;
    @SerializedName("timezone")
    @Nullable
    private String timezone;
    @SerializedName("type")
    @Nullable
    private String type;
    /**
     * Gson fills this field from the "topic" key and reaches it through get_meetingTitle and
     * set_meetingTitle. Renaming the field or its accessors does not change the JSON mapping while
     * the annotation stays.
     */
    @SerializedName("topic")
    @Nullable
    private String _meetingTitle;
    /**
     * This field is primitive, so both an absent key and a JSON null leave it false, because Gson
     * does not assign null to primitive fields. Its accessors are isRecurring() and
     * setRecurring().
     */
    @SerializedName("isRecurring")
    private boolean isRecurring;

    @Nullable
    public final String getConferenceType() {
        return this.conferenceType;
    }

    @Nullable
    public final String getCreatorZuid() {
        return this.creatorZuid;
    }

    @Nullable
    public final String getDuration() {
        return this.duration;
    }

    @Nullable
    public final String getEncryptPwd() {
        return this.encryptPwd;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getJoinLink() {
        return this.joinLink;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getMeetingKey() {
        return this.meetingKey;
    }

    @Nullable
    public final String getPresenterAvatar() {
        return this.presenterAvatar;
    }

    @Nullable
    public final String getPresenterEmail() {
        return this.presenterEmail;
    }

    @Nullable
    public final String getPresenterFullName() {
        return this.presenterFullName;
    }

    @Nullable
    public final String getPresenterZuid() {
        return this.presenterZuid;
    }

    @Nullable
    public final String getPwd() {
        return this.pwd;
    }

    @Nullable
    public final String getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final Long getStartTimeinMilliSec() {
        return this.startTimeinMilliSec;
    }

    @Nullable
    public final String getSysId() {
        return this.sysId;
    }

    @Nullable
    public final String getTimezone() {
        return this.timezone;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String get_meetingTitle() {
        return this._meetingTitle;
    }

    public final boolean isRecurring() {
        return this.isRecurring;
    }

    /**
     * The result can be null, either after an explicit JSON null or after setStaticMeeting(null),
     * and unboxing it in a condition then throws NullPointerException.
     */
    @Nullable
    public final Boolean isStaticMeeting() {
        return this.isStaticMeeting;
    }

    public final void setConferenceType(@Nullable String conferenceType) {
        this.conferenceType = conferenceType;
    }

    public final void setCreatorZuid(@Nullable String creatorZuid) {
        this.creatorZuid = creatorZuid;
    }

    public final void setDuration(@Nullable String duration) {
        this.duration = duration;
    }

    public final void setEncryptPwd(@Nullable String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public final void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    public final void setJoinLink(@Nullable String joinLink) {
        this.joinLink = joinLink;
    }

    public final void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    public final void setMeetingKey(@Nullable String meetingKey) {
        this.meetingKey = meetingKey;
    }

    public final void setPresenterAvatar(@Nullable String presenterAvatar) {
        this.presenterAvatar = presenterAvatar;
    }

    public final void setPresenterEmail(@Nullable String presenterEmail) {
        this.presenterEmail = presenterEmail;
    }

    public final void setPresenterFullName(@Nullable String presenterFullName) {
        this.presenterFullName = presenterFullName;
    }

    public final void setPresenterZuid(@Nullable String presenterZuid) {
        this.presenterZuid = presenterZuid;
    }

    public final void setPwd(@Nullable String pwd) {
        this.pwd = pwd;
    }

    public final void setRecurring(boolean isRecurring) {
        this.isRecurring = isRecurring;
    }

    public final void setStartTime(@Nullable String startTime) {
        this.startTime = startTime;
    }

    public final void setStartTimeinMilliSec(@Nullable Long startTimeinMilliSec) {
        this.startTimeinMilliSec = startTimeinMilliSec;
    }

    public final void setStaticMeeting(@Nullable Boolean isStaticMeeting) {
        this.isStaticMeeting = isStaticMeeting;
    }

    public final void setSysId(@Nullable String sysId) {
        this.sysId = sysId;
    }

    public final void setTimezone(@Nullable String timezone) {
        this.timezone = timezone;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void set_meetingTitle(@Nullable String meetingTitle) {
        this._meetingTitle = meetingTitle;
    }
}

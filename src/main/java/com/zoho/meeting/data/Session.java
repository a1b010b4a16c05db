/*
 * Holds one meeting session that Gson reads from a JSON object, mapping each key to a nullable
 * field through @SerializedName, so any key missing from the JSON leaves its field null. Several
 * keys differ only in letter case, such as meetingkey and meetingKey, audioConference and
 * audioconference, or starttime and startTime. Gson matches names case-sensitively, so each pair
 * fills two separate fields. Callers read and change fields through the accessors, and toString
 * joins most fields into one line. Because Session is Serializable, Java serialization of it also
 * needs the Audioconference, agenda and recordings values it holds to be serializable.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class Session implements Serializable {

    public static final int $stable = 8;

    /**
     * Filled from the lowercase key meetingkey and kept apart from meetingKey below; toString
     * prints this field, not meetingKey, under the MeetingKey label.
     */
    @SerializedName("meetingkey")
    @Expose
    @Nullable
    private String editMeetingKey;

    @SerializedName("meetingKey")
    @Expose
    @Nullable
    private String meetingKey;

    /**
     * This field, updatedStartdate and displayName have no setter in this class, and toString does
     * not print them.
     */
    @SerializedName("pwd")
    @Expose
    @Nullable
    private String pwd;

    @SerializedName("presenter")
    @Expose
    @Nullable
    private String presenter;

    @SerializedName("presenter_email")
    @Expose
    @Nullable
    private String presenterEmail;

    @SerializedName("joinLink")
    @Expose
    @Nullable
    private String joinLink;

    @SerializedName("topic")
    @Expose
    @Nullable
    private String topic;

    /**
     * Bound to key startdate, while starttime fills editStartTime and startTime fills startTime,
     * so the three date and time values never overwrite one another.
     */
    @SerializedName("startdate")
    @Expose
    @Nullable
    private String updatedStartdate;

    @SerializedName("starttime")
    @Expose
    @Nullable
    private String editStartTime;

    /**
     * Kept as the raw JSON string, so a caller that needs a number must parse it and handle null
     * or non-numeric text.
     */
    @SerializedName("duration")
    @Expose
    @Nullable
    private String duration;

    /**
     * Key audioConference with a capital C fills this field and key audioconference fills the next
     * one, so a response carrying only one key leaves the other null.
     */
    @SerializedName("audioConference")
    @Expose
    @Nullable
    private Audioconference editAudioConference;

    @SerializedName("audioconference")
    @Expose
    @Nullable
    private Audioconference audioconference;

    @SerializedName("displayName")
    @Expose
    @Nullable
    private String displayName;

    /**
     * Typed as Object, so by default Gson picks the shape from the JSON value: a string stays a
     * String, an object becomes a map, an array becomes a list and a number becomes a Double.
     */
    @SerializedName("agenda")
    @Expose
    @Nullable
    private Object agenda;

    /**
     * Boxed Long, so a missing key gives null rather than 0, and unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("startTimeMillisec")
    @Expose
    @Nullable
    private Long startTimeMillisec;

    @SerializedName("status")
    @Expose
    @Nullable
    private Integer status;

    @SerializedName("timezone")
    @Expose
    @Nullable
    private String timezone;

    @SerializedName("startTime")
    @Expose
    @Nullable
    private String startTime;

    @SerializedName("startLink")
    @Expose
    @Nullable
    private String startLink;

    @SerializedName("brandId")
    @Expose
    @Nullable
    private String brandId;

    @SerializedName("endtime")
    @Expose
    @Nullable
    private String editEndTime;

    @SerializedName("recording_status")
    @Expose
    @Nullable
    private Integer recordingStatus;


    /**
     * The wildcard element type makes Gson fill the list with generic values such as maps, strings
     * and doubles rather than instances of a specific class.
     */
    @SerializedName("recordings")
    @Expose
    @Nullable
    private List<? extends Object> recordings;

    /**
     * Has three states: true, false, or null when the key is absent; Boolean.TRUE.equals on the
     * getter result treats null as false without unboxing it.
     */
    @SerializedName("isPastSession")
    @Expose
    @Nullable
    private Boolean isPastSession;

    @Nullable
    public final String getMeetingKey() {
        return this.meetingKey;
    }

    public final void setMeetingKey(@Nullable String meetingKey) {
        this.meetingKey = meetingKey;
    }

    @Nullable
    public final String getPwd() {
        return this.pwd;
    }

    @Nullable
    public final String getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@Nullable String presenter) {
        this.presenter = presenter;
    }

    @Nullable
    public final String getPresenterEmail() {
        return this.presenterEmail;
    }

    public final void setPresenterEmail(@Nullable String presenterEmail) {
        this.presenterEmail = presenterEmail;
    }

    @Nullable
    public final String getTopic() {
        return this.topic;
    }

    public final void setTopic(@Nullable String topic) {
        this.topic = topic;
    }

    @Nullable
    public final String getUpdatedStartdate() {
        return this.updatedStartdate;
    }

    @Nullable
    public final String getEditStartTime() {
        return this.editStartTime;
    }

    public final void setEditStartTime(@Nullable String editStartTime) {
        this.editStartTime = editStartTime;
    }

    @Nullable
    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(@Nullable String duration) {
        this.duration = duration;
    }

    @Nullable
    public final Audioconference getEditAudioConference() {
        return this.editAudioConference;
    }

    public final void setEditAudioConference(@Nullable Audioconference editAudioConference) {
        this.editAudioConference = editAudioConference;
    }

    @Nullable
    public final Audioconference getAudioconference() {
        return this.audioconference;
    }

    public final void setAudioconference(@Nullable Audioconference audioconference) {
        this.audioconference = audioconference;
    }

    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }

    @Nullable
    public final Object getAgenda() {
        return this.agenda;
    }

    public final void setAgenda(@Nullable Object agenda) {
        this.agenda = agenda;
    }

    @Nullable
    public final Long getStartTimeMillisec$app_meetingGlobalRelease() {
        return this.startTimeMillisec;
    }

    public final void setStartTimeMillisec$app_meetingGlobalRelease(@Nullable Long startTimeMillisec) {
        this.startTimeMillisec = startTimeMillisec;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @Nullable
    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(@Nullable String timezone) {
        this.timezone = timezone;
    }

    @Nullable
    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(@Nullable String startTime) {
        this.startTime = startTime;
    }

    @Nullable
    public final String getStartLink() {
        return this.startLink;
    }

    public final void setStartLink(@Nullable String startLink) {
        this.startLink = startLink;
    }

    @Nullable
    public final String getBrandId() {
        return this.brandId;
    }

    public final void setBrandId(@Nullable String brandId) {
        this.brandId = brandId;
    }

    @Nullable
    public final String getEditEndTime() {
        return this.editEndTime;
    }

    @Nullable
    public final String getEditMeetingKey() {
        return this.editMeetingKey;
    }

    public final void setEditEndTime(@Nullable String editEndTime) {
        this.editEndTime = editEndTime;
    }

    public final void setEditMeetingKey(@Nullable String editMeetingKey) {
        this.editMeetingKey = editMeetingKey;
    }

    @Nullable
    public final Integer getRecordingStatus$app_meetingGlobalRelease() {
        return this.recordingStatus;
    }

    public final void setRecordingStatus$app_meetingGlobalRelease(@Nullable Integer recordingStatus) {
        this.recordingStatus = recordingStatus;
    }

    @Nullable
    public final String getJoinLink$app_meetingGlobalRelease() {
        return joinLink;
    }

    public final void setJoinLink$app_meetingGlobalRelease(@Nullable String joinLink) {
        this.joinLink = joinLink;
    }


    /**
     * The cast does not copy, so the caller gets the stored list object itself, and any change
     * made through the returned list shows up in this Session.
     */
    @Nullable
    public final List<Object> getRecordings$app_meetingGlobalRelease() {
        return (List<Object>) recordings;
    }

    public final void setRecordings$app_meetingGlobalRelease(@Nullable List<? extends Object> recordings) {
        this.recordings = recordings;
    }

    @Nullable
    public final Boolean isPastSession$app_meetingGlobalRelease() {
        return isPastSession;
    }

    public final void setPastSession$app_meetingGlobalRelease(@Nullable Boolean isPastSession) {
        this.isPastSession = isPastSession;
    }

    /**
     * String concatenation prints null for unset fields and calls toString on editAudioConference,
     * agenda and recordings. Six fields are not printed: meetingKey, pwd, updatedStartdate,
     * audioconference, displayName and startTime. For example, a session with only status 1 set
     * begins MeetingKey:null, Status:1 presenter:null.
     */
    @Override
    @NotNull
    public String toString() {
        return "MeetingKey:" + this.editMeetingKey + ", Status:" + this.status + " presenter:" + this.presenter + " , Topic:" + this.topic + ", Start Time:" + this.editStartTime + ", Duration:" + this.duration + ", Timezone:" + this.timezone + ", BrandId:" + this.brandId + ", Audioconference:" + this.editAudioConference + ", EndTime:" + this.editEndTime + ", recordingStatus:" + this.recordingStatus + ", Join Link:" + this.joinLink + ", presenterEmail:" + this.presenterEmail + " StartLink:" + this.startLink + ", Agenda: " + this.agenda + ", startTimeMillisec:" + this.startTimeMillisec + ", recordings:" + this.recordings +", isPastSession: "+this.isPastSession;
    }
}

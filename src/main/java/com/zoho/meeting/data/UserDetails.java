/*
 * Describes a user account as Gson reads it from JSON: display and organization names, admin,
 * paid, free, trial, add-on and privilege flags, a user count, an organization id and a nested
 * FeatureAvailability object. Every field except isZVPMeeting has a boxed, nullable type, so a
 * missing key yields null and callers must check before unboxing. The class is Serializable and is
 * reached through ZsoAuth, so Java serialization of that wrapper also writes this object and needs
 * its FeatureAvailability value to be serializable.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UserDetails implements Serializable {
    public static final int $stable = 8;

    @SerializedName("displayName")
    @Expose
    @Nullable
    private String displayName;

    @SerializedName("orgName")
    @Expose
    @Nullable
    private String orgName;

    @SerializedName("isAdmin")
    @Expose
    @Nullable
    private Boolean isAdmin;

    @SerializedName("redirectionServer")
    @Expose
    @Nullable
    private String redirectionServer;

    @SerializedName("edition")
    @Expose
    @Nullable
    private String edition;

    /**
     * Read as a Long here, while ZsoidPojo reads the same key zsoid as a String; a JSON string
     * that is not numeric makes Gson throw JsonSyntaxException for this field.
     */
    @SerializedName("zsoid")
    @Expose
    @Nullable
    private Long zsoid;

    @SerializedName("isPaidUser")
    @Expose
    @Nullable
    private Boolean isPaidUser;

    /**
     * The field name and the key differ: the JSON key isfreeUser, with a lowercase f, fills
     * isMeetingFreeUser.
     */
    @SerializedName("isfreeUser")
    @Expose
    @Nullable
    private Boolean isMeetingFreeUser;

    @SerializedName("isMeetingPaidUser")
    @Expose
    @Nullable
    private Boolean isMeetingPaidUser;

    @SerializedName("isWebinarPaidUser")
    @Expose
    @Nullable
    private Boolean isWebinarPaidUser;

    @SerializedName("isTrialUser")
    @Expose
    @Nullable
    private Boolean isTrialUser;

    /**
     * Boxed Integer, so it is null when the key is absent, and using it in arithmetic without a
     * check throws NullPointerException.
     */
    @SerializedName("userCount")
    @Expose
    @Nullable
    private Integer userCount;

    @SerializedName("superAdminZuid")
    @Expose
    @Nullable
    private String superAdminZuid;

    @SerializedName("isRecordingAddonUser")
    @Expose
    @Nullable
    private Boolean isRecordingAddonUser;

    @SerializedName("isPrivilegedUser")
    @Expose
    @Nullable
    private Boolean isPrivilegedUser;

    /**
     * Nested object that Gson parses into FeatureAvailability; it is null when the key is absent,
     * so calls chained on it need a null check.
     */
    @SerializedName("featureAvailability")
    @Expose
    @Nullable
    private FeatureAvailability featureAvailability;

    /**
     * The only primitive field here, so it is never null: a missing key leaves it false, and its
     * getter returns a plain boolean.
     */
    @SerializedName("isZVPMeeting")
    @Expose
    private boolean isZVPMeeting;


    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(@Nullable String displayName) {
        this.displayName = displayName;
    }

    @Nullable
    public final String getOrgName() {
        return this.orgName;
    }

    public final void setOrgName(@Nullable String orgName) {
        this.orgName = orgName;
    }

    /**
     * Each isX getter here except isZVPMeeting returns the boxed value, so a bare if
     * (details.isAdmin()) throws NullPointerException when the key was absent; Boolean.TRUE.equals
     * treats null as false.
     */
    @Nullable
    public final Boolean isAdmin() {
        return this.isAdmin;
    }

    public final void setAdmin(@Nullable Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Nullable
    public final String getRedirectionServer() {
        return this.redirectionServer;
    }

    public final void setRedirectionServer(@Nullable String redirectionServer) {
        this.redirectionServer = redirectionServer;
    }

    @Nullable
    public final String getEdition() {
        return this.edition;
    }

    public final void setEdition(@Nullable String edition) {
        this.edition = edition;
    }

    @Nullable
    public final Long getZsoid() {
        return this.zsoid;
    }

    public final void setZsoid(@Nullable Long zsoid) {
        this.zsoid = zsoid;
    }

    @Nullable
    public final Boolean isPaidUser() {
        return this.isPaidUser;
    }

    public final void setPaidUser(@Nullable Boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
    }

    @Nullable
    public final Boolean isMeetingFreeUser() {
        return this.isMeetingFreeUser;
    }

    public final void setMeetingFreeUser(@Nullable Boolean isMeetingFreeUser) {
        this.isMeetingFreeUser = isMeetingFreeUser;
    }

    @Nullable
    public final Boolean isMeetingPaidUser() {
        return this.isMeetingPaidUser;
    }

    public final void setMeetingPaidUser(@Nullable Boolean isMeetingPaidUser) {
        this.isMeetingPaidUser = isMeetingPaidUser;
    }

    @Nullable
    public final Boolean isWebinarPaidUser() {
        return this.isWebinarPaidUser;
    }

    public final void setWebinarPaidUser(@Nullable Boolean isWebinarPaidUser) {
        this.isWebinarPaidUser = isWebinarPaidUser;
    }

    @Nullable
    public final Boolean isTrialUser() {
        return this.isTrialUser;
    }

    public final void setTrialUser(@Nullable Boolean isTrialUser) {
        this.isTrialUser = isTrialUser;
    }

    @Nullable
    public final Integer getUserCount() {
        return this.userCount;
    }

    public final void setUserCount(@Nullable Integer userCount) {
        this.userCount = userCount;
    }

    @Nullable
    public final String getSuperAdminZuid() {
        return this.superAdminZuid;
    }

    public final void setSuperAdminZuid(@Nullable String superAdminZuid) {
        this.superAdminZuid = superAdminZuid;
    }

    public final boolean isZVPMeeting() {
        return this.isZVPMeeting;
    }

    public final void setZVPMeeting(boolean isZVPMeeting) {
        this.isZVPMeeting = isZVPMeeting;
    }

    @Nullable
    public final Boolean isRecordingAddonUser() {
        return this.isRecordingAddonUser;
    }

    public final void setRecordingAddonUser(@Nullable Boolean isRecordingAddonUser) {
        this.isRecordingAddonUser = isRecordingAddonUser;
    }

    @Nullable
    public final Boolean isPrivilegedUser() {
        return this.isPrivilegedUser;
    }

    public final void setPrivilegedUser(@Nullable Boolean isPrivilegedUser) {
        this.isPrivilegedUser = isPrivilegedUser;
    }

    public final void setFeatureAvailability(@Nullable FeatureAvailability featureAvailability) {
        this.featureAvailability = featureAvailability;
    }

    @Nullable
    public final FeatureAvailability getFeatureAvailability() {
        return this.featureAvailability;
    }
}

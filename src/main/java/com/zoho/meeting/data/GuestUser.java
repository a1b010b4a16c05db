/*
 * Maps one guest user. The id, name, email, photo id, status and verification status are strings,
 * and the added and unread times are boxed longs, each null when its key is absent.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GuestUser {
    public static final int $stable = 8;

    /**
     * A Long rather than a long, so an absent key gives null, and assigning getAddedTime() to a
     * long then throws NullPointerException. Gson also rejects a fractional JSON value such as 1.5
     * here with a parse error.
     */
    @SerializedName("added_time")
    @Nullable
    private Long addedTime;

    @SerializedName("email_id")
    @Nullable
    private String emailId;

    @SerializedName("id")
    @Nullable
    private String id;

    @SerializedName("name")
    @Nullable
    private String name;

    @SerializedName("photo_id")
    @Nullable
    private String photoId;

    /**
     * status and verificationStatus are free text; nothing here limits them to fixed values.
     */
    @SerializedName("status")
    @Nullable
    private String status;

    /**
     * Unlike addedTime, this field keeps the snake_case spelling of its key, so its accessors are
     * getUnread_time and setUnread_time; Gson reads it through the annotation either way.
     */
    @SerializedName("unread_time")
    @Nullable
    private Long unread_time;

    @SerializedName("verification_status")
    @Nullable
    private String verificationStatus;

    @Nullable
    public final Long getAddedTime() {
        return this.addedTime;
    }

    public final void setAddedTime(@Nullable Long addedTime) {
        this.addedTime = addedTime;
    }

    @Nullable
    public final String getEmailId() {
        return this.emailId;
    }

    public final void setEmailId(@Nullable String emailId) {
        this.emailId = emailId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getPhotoId() {
        return this.photoId;
    }

    public final void setPhotoId(@Nullable String photoId) {
        this.photoId = photoId;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final Long getUnread_time() {
        return this.unread_time;
    }

    public final void setUnread_time(@Nullable Long unread_time) {
        this.unread_time = unread_time;
    }

    @Nullable
    public final String getVerificationStatus() {
        return this.verificationStatus;
    }

    public final void setVerificationStatus(@Nullable String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }
}

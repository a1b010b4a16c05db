/*
 * Maps one entry of IxvaLorNumbersPojo's list onto eight strings, each null when its key is
 * absent. They are ixvaLorNumber and its id, a country code and country name, a region, a status,
 * a type and a comment. It is Serializable, like the wrapper that holds the list.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class IxvaLorNumberPojo implements Serializable {
    public static final int $stable = 8;

    @SerializedName("comment")
    @Nullable
    private String comment;

    /**
     * Held as text, so a value like "007" keeps its leading zeros. A JSON number here arrives as
     * its digits without them, for example 7 as "7".
     */
    @SerializedName("countryCode")
    @Nullable
    private String countryCode;

    @SerializedName("countryName")
    @Nullable
    private String countryName;

    /**
     * Also a String, so any separators or a leading plus sign in the JSON value are kept exactly;
     * nothing here normalizes or checks the format.
     */
    @SerializedName("ixvaLorNumber")
    @Nullable
    private String ixvaLorNumber;

    @SerializedName("ixvaLorNumberId")
    @Nullable
    private String ixvaLorNumberId;

    @SerializedName("region")
    @Nullable
    private String region;

    /**
     * status and type accept any string, and callers comparing them should expect null when the
     * key is missing.
     */
    @SerializedName("status")
    @Nullable
    private String status;

    @SerializedName("type")
    @Nullable
    private String type;

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    public final void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    @Nullable
    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(@Nullable String countryCode) {
        this.countryCode = countryCode;
    }

    @Nullable
    public final String getCountryName() {
        return this.countryName;
    }

    public final void setCountryName(@Nullable String countryName) {
        this.countryName = countryName;
    }

    @Nullable
    public final String getIxvaLorNumber() {
        return this.ixvaLorNumber;
    }

    public final void setIxvaLorNumber(@Nullable String ixvaLorNumber) {
        this.ixvaLorNumber = ixvaLorNumber;
    }

    @Nullable
    public final String getIxvaLorNumberId() {
        return this.ixvaLorNumberId;
    }

    public final void setIxvaLorNumberId(@Nullable String ixvaLorNumberId) {
        this.ixvaLorNumberId = ixvaLorNumberId;
    }

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(@Nullable String region) {
        this.region = region;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}

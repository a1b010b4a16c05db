/*
 * Maps the JSON keys "details", "id" and "type" onto three nullable strings, with getters and
 * setters that store and return them unchanged.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Audioconference implements Serializable {
    public static final int $stable = 8;

    @SerializedName("details")
    @Expose
    @Nullable
    private String details;

    @SerializedName("id")
    @Expose
    @Nullable
    private String id;

    @SerializedName("type")
    @Expose
    @Nullable
    private String type;

    @Nullable
    public final String getDetails() {
        return details;
    }

    public final void setDetails(@Nullable String details) {
        this.details = details;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}

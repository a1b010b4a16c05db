/*
 * Holds an id string and a value string, which Gson fills from the JSON keys "id" and "value",
 * with getters and setters that store and return them unchanged.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import strings.StringUtils;

import java.io.Serializable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Agenda implements Serializable {
    public static final int $stable = 8;

    @SerializedName("id")
    @Expose
    @Nullable
    private String id;

    @SerializedName("value")
    @Expose
    @Nullable
    private String value;

    @Nullable
    public final String getId() {
        return id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        // Only the id goes into the string and value is left out, so two entries with the same id
        // print alike.
        return StringUtils.concat("id: ", this.id);
    }
}

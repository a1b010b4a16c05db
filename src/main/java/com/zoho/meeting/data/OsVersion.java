/*
 * Pairs a "manufacturer" string with an "os" integer, and both can be null. OEM uses the same key
 * as an array, so each class fits only its own payload shape.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OsVersion implements Serializable {
    public static final int $stable = 8;
    @SerializedName("manufacturer")
    @Nullable
    private String manufacturer;
    /**
     * This is a boxed Integer, so a missing "os" key gives null rather than 0.
     */
    @SerializedName("os")
    @Nullable
    private Integer os;

    @Nullable
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Nullable
    public final Integer getOs() {
        return this.os;
    }

    public final void setManufacturer(@Nullable String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setOs(@Nullable Integer os) {
        this.os = os;
    }
}

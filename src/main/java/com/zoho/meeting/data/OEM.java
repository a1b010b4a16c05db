/*
 * Decodes the "manufacturer" key as a JSON array of strings. If the payload has a single string
 * there, Gson throws JsonSyntaxException because it expects an array. A missing key leaves the
 * list null.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OEM implements Serializable {
    public static final int $stable = 8;
    @SerializedName("manufacturer")
    @Nullable
    private List<String> manufacturers;

    @Nullable
    public final List<String> getManufacturers() {
        return this.manufacturers;
    }

    public final void setManufacturers(@Nullable List<String> manufacturers) {
        this.manufacturers = manufacturers;
    }
}

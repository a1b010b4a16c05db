/*
 * Describes one device as a manufacturer string and a model string, each null when its key is
 * absent. It is the element type of DeviceIdentity's model list.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Being Serializable lets a DeviceIdentity that holds these in its list be written with Java
 * serialization.
 */
@StabilityInferred(parameters = 0)
public final class DeviceModel implements Serializable {
    public static final int $stable = 8;

    @SerializedName("manufacturer")
    @Nullable
    private String manufacturer;

    @SerializedName("model")
    @Nullable
    private String model;

    @Nullable
    public final String getManufacturer() {
        return manufacturer;
    }

    public final void setManufacturer(@Nullable String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Nullable
    public final String getModel() {
        return model;
    }

    public final void setModel(@Nullable String model) {
        this.model = model;
    }
}

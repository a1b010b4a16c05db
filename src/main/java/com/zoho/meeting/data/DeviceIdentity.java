/*
 * Pairs a list of DeviceModel entries, read from the JSON key "model", with a list of OsVersion
 * entries, read from "osVersion".
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DeviceIdentity implements Serializable {
    public static final int $stable = 8;

    /**
     * The JSON must hold an array under this key; a single object under "model" makes Gson fail
     * the parse instead of wrapping it in a list.
     */
    @SerializedName("model")
    @Nullable
    private List<DeviceModel> models;

    @SerializedName("osVersion")
    @Nullable
    private List<OsVersion> osVersions;

    @Nullable
    public final List<DeviceModel> getModels() {
        return models;
    }

    public final void setModels(@Nullable List<DeviceModel> models) {
        this.models = models;
    }

    @Nullable
    public final List<OsVersion> getOsVersions() {
        return osVersions;
    }

    public final void setOsVersions(@Nullable List<OsVersion> osVersions) {
        this.osVersions = osVersions;
    }
}

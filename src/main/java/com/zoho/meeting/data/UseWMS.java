/*
 * Holds three settings that Gson reads from JSON, each starting with a default that stays when its
 * key is missing; an explicit JSON null replaces the default with null.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UseWMS {

    public static final int $stable = 8;

    @SerializedName("avParam")
    @Expose
    @Nullable
    private Boolean avParam = false;

    /**
     * Set from avParam's value when the object is built, so it starts false, and later calls to
     * setAvParam do not change it.
     */
    @SerializedName("wmsInitialization")
    @Expose
    @Nullable
    private Boolean others = avParam;

    /**
     * Kept as a String with the default 90, so callers must parse it.
     */
    @SerializedName("avReconnectTime")
    @Expose
    @Nullable
    private String avReconnectTime = "90";

    @Nullable
    public final Boolean getAvParam() {
        return this.avParam;
    }

    @Nullable
    public final Boolean getOthers() {
        return this.others;
    }

    @Nullable
    public final String getAvReconnectTime() {
        return this.avReconnectTime;
    }

    public final void setAvParam(@Nullable Boolean avParam) {
        this.avParam = avParam;
    }

    public final void setOthers(@Nullable Boolean others) {
        this.others = others;
    }

    public final void setAvReconnectTime(@Nullable String avReconnectTime) {
        this.avReconnectTime = avReconnectTime;
    }
}

/*
 * Holds one boolean flag that Gson maps from JSON.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class WebinarFeatureAvailability {
    public static final int $stable = 8;

    @SerializedName("webinarHandout")
    private boolean webinarHandout;

    public final boolean getWebinarHandout() {
        return this.webinarHandout;
    }

    public final void setWebinarHandout(boolean webinarHandout) {
        this.webinarHandout = webinarHandout;
    }
}

/*
 * Wraps the JSON key userDetails so Gson can parse a response whose user data sits one level down;
 * getUserDetails returns null when that key is absent, and Java serialization writes the nested
 * UserDetails with this wrapper.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ZsoAuth implements Serializable {
    public static final int $stable = 8;

    @SerializedName("userDetails")
    @Expose
    @Nullable
    private UserDetails userDetails;

    @Nullable
    public final UserDetails getUserDetails() {
        return this.userDetails;
    }

    public final void setUserDetails(@Nullable UserDetails userDetails) {
        this.userDetails = userDetails;
    }
}

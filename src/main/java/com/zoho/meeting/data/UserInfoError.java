/*
 * Wraps the object found under the JSON key error; Gson leaves errorDetails null when that key is
 * absent, so callers check it before reading the message, key or errorCode.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UserInfoError {

    public static final int $stable = 8;

    @SerializedName("error")
    @Expose
    @Nullable
    private UserInfoErrorDetails errorDetails;

    @Nullable
    public final UserInfoErrorDetails getErrorDetails() {
        return this.errorDetails;
    }

    public final void setErrorDetails(@Nullable UserInfoErrorDetails userInfoErrorDetails) {
        this.errorDetails = userInfoErrorDetails;
    }
}

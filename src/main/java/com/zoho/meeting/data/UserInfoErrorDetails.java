/*
 * Carries the three parts of an error object as Gson reads them: a message, a key string and a
 * numeric errorCode.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UserInfoErrorDetails {

    public static final int $stable = 8;

    @SerializedName("message")
    @Expose
    @Nullable
    private String message;

    @SerializedName("key")
    @Expose
    @Nullable
    private String key;

    /**
     * Boxed Integer, null when the key is absent, so compare it with equals or check it for null
     * before unboxing; a JSON value that is not an integer makes Gson throw JsonSyntaxException.
     */
    @SerializedName("errorCode")
    @Expose
    @Nullable
    private Integer errorCode;

    @Nullable
    public final Integer getErrorCode() {
        return this.errorCode;
    }

    @Nullable
    public final String getKey() {
        return this.key;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setErrorCode(@Nullable Integer errorCode) {
        this.errorCode = errorCode;
    }

    public final void setKey(@Nullable String key) {
        this.key = key;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }
}

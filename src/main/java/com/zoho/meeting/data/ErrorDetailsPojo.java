/*
 * Maps error details onto an integer error code plus key, message and status code strings, each
 * null when its key is absent.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ErrorDetailsPojo implements Serializable {
    public static final int $stable = 8;

    /**
     * Null when the key is absent, so check it before unboxing.
     */
    @SerializedName("errorCode")
    @Nullable
    private Integer errorCode;

    @SerializedName("key")
    @Nullable
    private String key;

    @SerializedName("message")
    @Nullable
    private String message;

    /**
     * Kept as a String while errorCode is an Integer. Gson still reads a JSON number here as its
     * text, so 404 arrives as "404" and must be parsed before any numeric comparison.
     */
    @SerializedName("statusCode")
    @Nullable
    private String statusCode;

    @Nullable
    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(@Nullable Integer errorCode) {
        this.errorCode = errorCode;
    }

    @Nullable
    public final String getKey() {
        return this.key;
    }

    public final void setKey(@Nullable String key) {
        this.key = key;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final String getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(@Nullable String statusCode) {
        this.statusCode = statusCode;
    }
}

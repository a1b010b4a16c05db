package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Shares its simple name with java.lang.Error, so other code in this package sees this class when
 * it writes Error.
 */
@StabilityInferred(parameters = 0)
public final class Error {
    public static final int $stable = 8;

    /**
     * Boxed so a missing code stays null instead of becoming 0.
     */
    @SerializedName("code")
    @Expose
    @Nullable
    private Integer code;

    @SerializedName("message")
    @Expose
    @Nullable
    private String message;

    /**
     * Reads the snake_case key "parameter_name"; null when the error is not tied to one parameter.
     */
    @SerializedName("parameter_name")
    @Expose
    @Nullable
    private String parameterName;

    @Nullable
    public final Integer getCode() {
        return code;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final String getParameterName() {
        return parameterName;
    }

    public final void setParameterName(@Nullable String parameterName) {
        this.parameterName = parameterName;
    }
}

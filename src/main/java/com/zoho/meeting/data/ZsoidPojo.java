/*
 * Holds the zsoid key as a String, unlike UserDetails, which reads the same key as a Long.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ZsoidPojo {
    public static final int $stable = 8;

    @SerializedName("zsoid")
    @Nullable
    private String _zsoid;

    @Nullable
    public final String get_zsoid() {
        return this._zsoid;
    }

    public final void set_zsoid(@Nullable String zsoid) {
        this._zsoid = zsoid;
    }
}

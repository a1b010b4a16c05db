/*
 * Holds two counts that Gson reads, userCount and usedCount, both boxed Integers that stay null
 * when their keys are missing.
 */
package com.zoho.meeting.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class Webinar implements Serializable {
    public static final int $stable = 8;

    @SerializedName("userCount")
    @Expose
    @Nullable
    private Integer userCount;

    /**
     * Arithmetic on the two counts, such as userCount minus usedCount, unboxes both and throws
     * NullPointerException if either key was absent.
     */
    @SerializedName("usedCount")
    @Expose
    @Nullable
    private Integer usedCount;

    @Nullable
    public final Integer getUsedCount() {
        return this.usedCount;
    }

    public final void setUsedCount(@Nullable Integer usedCount) {
        this.usedCount = usedCount;
    }

    @Nullable
    public final Integer getUserCount() {
        return this.userCount;
    }

    public final void setUserCount(@Nullable Integer userCount) {
        this.userCount = userCount;
    }
}

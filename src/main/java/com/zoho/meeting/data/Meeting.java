/*
 * Carries two counts that Meta nests under its "meeting" key. Both are boxed Integers, so a
 * missing key gives null rather than 0, and callers must check before unboxing.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Meeting implements Serializable {
    public static final int $stable = 8;
    /**
     * The key is "usedCount", one letter away from the next field's "userCount". Swapping the two
     * annotations would mix up the values without any error.
     */
    @Expose
    @SerializedName("usedCount")
    @Nullable
    private Integer usedCount;
    @Expose
    @SerializedName("userCount")
    @Nullable
    private Integer userCount;

    @Nullable
    public final Integer getUsedCount() {
        return this.usedCount;
    }

    @Nullable
    public final Integer getUserCount() {
        return this.userCount;
    }

    public final void setUsedCount(@Nullable Integer usedCount) {
        this.usedCount = usedCount;
    }

    public final void setUserCount(@Nullable Integer userCount) {
        this.userCount = userCount;
    }
}

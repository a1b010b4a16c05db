/*
 * Reads the "data" key into a GuestUrlDataResponse. getGuestUrlData returns null when that key is
 * missing or null, so callers must check it before reaching the chat or the guest users.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GuestUrlResponse {
    public static final int $stable = 8;

    @SerializedName("data")
    @Nullable
    private GuestUrlDataResponse guestUrlData;

    @Nullable
    public final GuestUrlDataResponse getGuestUrlData() {
        return this.guestUrlData;
    }

    public final void setGuestUrlData(@Nullable GuestUrlDataResponse guestUrlDataResponse) {
        this.guestUrlData = guestUrlDataResponse;
    }
}

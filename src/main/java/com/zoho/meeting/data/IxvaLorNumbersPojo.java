package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Wrapper for the "ixvaLorNumbers" array; null when the key is missing, empty when the array is
 * empty.
 */
@StabilityInferred(parameters = 0)
public final class IxvaLorNumbersPojo implements Serializable {
    public static final int $stable = 8;

    @SerializedName("ixvaLorNumbers")
    @Nullable
    private List<IxvaLorNumberPojo> ixvaLorNumbersList;

    @Nullable
    public final List<IxvaLorNumberPojo> getIxvaLorNumbersList() {
        return this.ixvaLorNumbersList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through.
     */
    public final void setIxvaLorNumbersList(@Nullable List<IxvaLorNumberPojo> ixvaLorNumbersList) {
        this.ixvaLorNumbersList = ixvaLorNumbersList;
    }
}

/*
 * Describes one element of the "members" array held by MemberDetails. Every field is boxed and
 * nullable, so absent JSON keys decode to null. Role and status arrive as raw integers, and
 * nothing here maps them to named values.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Member implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("email")
    @Nullable
    private String email;
    /**
     * This is a boxed Long, so ids beyond int range still fit. Compare two ids with equals,
     * because == on boxed Longs compares references outside the small cached range.
     */
    @Expose
    @SerializedName("id")
    @Nullable
    private Long id;
    @Expose
    @SerializedName("name")
    @Nullable
    private String name;
    @Expose
    @SerializedName("role")
    @Nullable
    private Integer role;
    @Expose
    @SerializedName("status")
    @Nullable
    private Integer status;

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Integer getRole() {
        return this.role;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRole(@Nullable Integer role) {
        this.role = role;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }
}

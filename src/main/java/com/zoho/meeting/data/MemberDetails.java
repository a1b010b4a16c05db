/*
 * Decodes a payload that holds a "members" array of Member objects and a "meta" object, and each
 * is null when its key is absent. Nothing here checks either count in Meta against the size of the
 * list.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MemberDetails implements Serializable {
    public static final int $stable = 8;
    /**
     * The setter stores the given list reference directly without copying it, so later changes to
     * that list show through getMembers.
     */
    @Expose
    @SerializedName("members")
    @Nullable
    private List<Member> members;
    @Expose
    @SerializedName("meta")
    @Nullable
    private Meta meta;

    @Nullable
    public final List<Member> getMembers() {
        return this.members;
    }

    @Nullable
    public final Meta getMeta() {
        return this.meta;
    }

    public final void setMembers(@Nullable List<Member> members) {
        this.members = members;
    }

    public final void setMeta(@Nullable Meta meta) {
        this.meta = meta;
    }
}

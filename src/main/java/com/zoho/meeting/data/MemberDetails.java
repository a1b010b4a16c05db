package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pi0.m_2;

import r4.c0_2;

/**
 * This is the members reply. It holds the member list plus a "meta" block with license and usage
 * data, and either part may be null if absent.
 */
@c0_2(parameters = 0)
public final class MemberDetails implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("members")
    @m_2
    private List<Member> members;
    @Expose
    @SerializedName("meta")
    @m_2
    private Meta meta;

    @m_2
    public final List<Member> getMembers() {
        return this.members;
    }

    @m_2
    public final Meta getMeta() {
        return this.meta;
    }

    public final void setMembers(@m_2 List<Member> members) {
        this.members = members;
    }

    public final void setMeta(@m_2 Meta meta) {
        this.meta = meta;
    }
}

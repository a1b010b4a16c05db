package com.zoho.meeting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pi0.m_2;

import r4.c0_2;

/**
 * One entry of the "members" array. Every field is boxed, so any key the reply omits reads as
 * null.
 */
@c0_2(parameters = 0)
public final class Member implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("email")
    @m_2
    private String email;
    @Expose
    @SerializedName("id")
    @m_2
    private Long id;
    @Expose
    @SerializedName("name")
    @m_2
    private String name;
    /**
     * role and status are raw integer codes. Their meanings are decided by the server, not defined
     * in this class.
     */
    @Expose
    @SerializedName("role")
    @m_2
    private Integer role;
    @Expose
    @SerializedName("status")
    @m_2
    private Integer status;

    @m_2
    public final String getEmail() {
        return this.email;
    }

    @m_2
    public final Long getId() {
        return this.id;
    }

    @m_2
    public final String getName() {
        return this.name;
    }

    @m_2
    public final Integer getRole() {
        return this.role;
    }

    @m_2
    public final Integer getStatus() {
        return this.status;
    }

    public final void setEmail(@m_2 String email) {
        this.email = email;
    }

    public final void setId(@m_2 Long id) {
        this.id = id;
    }

    public final void setName(@m_2 String name) {
        this.name = name;
    }

    public final void setRole(@m_2 Integer role) {
        this.role = role;
    }

    public final void setStatus(@m_2 Integer status) {
        this.status = status;
    }
}

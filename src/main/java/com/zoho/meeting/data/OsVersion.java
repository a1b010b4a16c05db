package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pi0.m_2;

import r4.c0_2;

/**
 * This pairs a manufacturer with an integer OS level from the "os" key. The level is boxed, so it
 * can be null.
 */
@c0_2(parameters = 0)
public final class OsVersion implements Serializable {
    public static final int $stable = 8;
    @SerializedName("manufacturer")
    @m_2
    private String manufacturer;
    @SerializedName("os")
    @m_2
    private Integer os;

    @m_2
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @m_2
    public final Integer getOs() {
        return this.os;
    }

    public final void setManufacturer(@m_2 String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setOs(@m_2 Integer os) {
        this.os = os;
    }
}

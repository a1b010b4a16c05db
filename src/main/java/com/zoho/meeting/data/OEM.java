package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pi0.m_2;

import r4.c0_2;

/**
 * This class holds the device manufacturer names listed under the singular JSON key
 * "manufacturer". The list is null if the key is absent.
 */
@c0_2(parameters = 0)
public final class OEM implements Serializable {
    public static final int $stable = 8;
    @SerializedName("manufacturer")
    @m_2
    private List<String> manufacturers;

    @m_2
    public final List<String> getManufacturers() {
        return this.manufacturers;
    }

    public final void setManufacturers(@m_2 List<String> manufacturers) {
        this.manufacturers = manufacturers;
    }
}

/*
 * Gson-mapped, Serializable holder for an IP lookup result, with the address, country, DID country
 * name and a list of number entries.
 */
package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class IpDetailsPojo : Serializable {

    @SerializedName("ip")
    var ip: String? = null

    @SerializedName("country")
    var country: String? = null

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("ixvaLorNumbers")
    var ixvaLorNumbers: ArrayList<IxvaLorNumberPojo> = ArrayList()

    @SerializedName("didCountryName")
    var didCountryName: String? = null
}

/*
 * Serializable phone number record. The countrycode key maps to countryCode, and every nullable
 * property lacks a default, so each key is required even though its value may be null.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumber(
    @SerialName("countrycode") val countryCode : String? ,
    val country     : String? ,
    val number      : String? ,
    val type        : Int?    ,
    val region      : String? ,
    val status      : Int?
) {
    companion object {}

    override fun toString(): String {
        return "{countryCode=" + countryCode + ", country=" + country + ", number=" + number + ", type=" + type + ", region=" + region + ", status=" + status + "}"
    }
}

/*
 * Holds one notification payload read with Gson, where each property maps to the snake_case JSON
 * key in its SerializedName annotation rather than to its Kotlin name.
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

/**
 * Only sessionToken, time, country and city are nullable, while title, declineMsg, pushType,
 * device, country and city are var and can be reassigned after parsing.
 */
data class IAMNotification(
    @SerializedName("session_token") val sessionToken: String?,
    @SerializedName("push_msg") val pushMessage : String,
    @SerializedName("watch_title") var title: String,
    @SerializedName("decline_msg") var declineMsg: String,
    @SerializedName("random_numbers") val randomNumbers : String,
    @SerializedName("push_type") var pushType: String,
    @SerializedName("category") val category: String,
    @SerializedName("device") var device: String,
    @SerializedName("browser") val browser: String,
    @SerializedName("time") val time : Long?,
    @SerializedName("country") var country: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("ip") val ip:String,
    @SerializedName("unique_id") val uniqueId : Int,
    @SerializedName("zuid") val zuid : String
)

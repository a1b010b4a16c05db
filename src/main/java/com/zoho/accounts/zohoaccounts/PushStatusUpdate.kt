/*
 * Gson payload pairing a numeric push status with a type string.
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

data class PushStatusUpdate(
    @SerializedName("status") val status: Int,
    @SerializedName("type") val type: String
)

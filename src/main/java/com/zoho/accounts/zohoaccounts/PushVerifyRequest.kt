/*
 * Gson wrapper that sends a PushStatusUpdate under the key "zappspushstatus".
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

data class PushVerifyRequest(
    @SerializedName("zappspushstatus") val pushStatusUpdate: PushStatusUpdate
)

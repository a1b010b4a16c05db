/*
 * Bundles device details as JSON with a throwable. toString joins both fields and prints "null"
 * for any field that is unset.
 */
package com.zoho.accounts.zohoaccounts

import org.json.JSONObject

internal class IAMLog() {
    var deviceDetails: JSONObject? = null
    var throwable: Throwable? = null

    constructor(jsonObject: JSONObject, th: Throwable) : this() {
        this.deviceDetails = jsonObject
        this.throwable = th
    }

    override fun toString(): String {
        return "Device Details =" + deviceDetails?.toString() + "Throwable = " + throwable?.toString()
    }
}

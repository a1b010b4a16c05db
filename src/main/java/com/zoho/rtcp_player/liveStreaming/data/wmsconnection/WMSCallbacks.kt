/*
 * Immutable value pairing a WMS operation with an optional JSON message body and optional integer
 * type, read through plain getters.
 */
package com.zoho.rtcp_player.liveStreaming.data.wmsconnection

import org.json.JSONObject

data class WMSCallbacks(
    val operation: WMSOperations,
    val wmsMessage: JSONObject? = null,
    val mType:Int? = null
) {
    fun getType():Int?{
        return mType
    }
    fun getOperationName():WMSOperations{
        return operation
    }
    fun getMessageBody():JSONObject?{
        return wmsMessage
    }
}

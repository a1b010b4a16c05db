/*
 * Serializable wrapper; rtcpBaseWMSMessage may be absent, but mType, prd and seq must appear,
 * possibly as null.
 */
package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RTCPWMSResponse(
    val rtcpBaseWMSMessage: JsonObject? = null,
    val mType: String?,
    val prd: String?,
    val seq: Int?,
)

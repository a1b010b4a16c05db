package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized log entry (its keys as RtcpLogSerializer names them); both additionalInfo fields are nullable.
 */
@Serializable
internal data class RTCPLog(
    @SerialName("actionid") val actionId: Long,
    @SerialName("subcategory") val subCategory: SubCategory,
    @SerialName("sessionid") val sessionId: String,
    @SerialName("message") val message: ChannelState,
    @SerialName("ctime") val createdTime: Long,
    @SerialName("addinfo2") val additionalInfo2: StringValue?,
    @SerialName("addinfo3") val additionalInfo3: TextValue?
)

package app.meeting4

import kotlinx.serialization.Serializable

/**
 * Serialized log entry; both additionalInfo fields are nullable.
 */
@Serializable
internal data class RTCPLog(
    val actionId: Long,
    val subCategory: SubCategory,
    val sessionId: String,
    val message: ChannelState,
    val createdTime: Long,
    val additionalInfo2: StringValue?,
    val additionalInfo3: TextValue?
)

/*
 * Serializable record of a meeting's static link, name and password details.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status lacks a default, so decoding input without it fails, while other missing fields
 * become empty strings.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.StaticMeetingDetails")
data class StaticMeetingDetails(
    val longUrl: String = "",
    val password: String = "",
    val staticId: String = "",
    val shortenLink: String = "",
    val staticName: String = "",
    val status: String
)

/*
 * Holds a serializable meeting error as a numeric code, a lookup key and a message.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.Error")
data class MeetingError(val errorCode: Int, val key: String, val message: String)

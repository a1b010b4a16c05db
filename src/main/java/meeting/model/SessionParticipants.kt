/*
 * Holds one session participant for kotlinx serialization; email is required, while id and name
 * default to empty.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.SessionParticipants")
data class SessionParticipants(var id: String = "", var email: String, var name: String = "")

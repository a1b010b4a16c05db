/*
 * Wraps one MeetingError for decoding a server's error reply.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * error has no default, so decoding fails when that key is absent.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.ServerError")
data class ServerError(
    val error: MeetingError
) {
    override fun toString(): String {
        return "ServerError(error=$error)"
    }
}

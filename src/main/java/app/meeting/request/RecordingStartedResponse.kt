/*
 * Serializable flag for whether recording started, written under a fixed serial name instead of
 * its class name.
 */
package app.meeting.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.Usecases.Meetings.RecordingStartedResponse")
data class RecordingStartedResponse(
    val status : Boolean,
)

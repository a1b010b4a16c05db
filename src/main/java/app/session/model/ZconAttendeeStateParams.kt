/*
 * Serializable wrapper around a list of attendee states.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.ZconAttendeeStateParams")
data class ZconAttendeeStateParams(
    val attendees: List<ZconAttendeeState>
)

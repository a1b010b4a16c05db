/*
 * Serializable attendee-limit status; fields default to 0 and false, so missing keys still decode.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.SessionStatusAttendeeObject")
data class SessionStatusAttendee(var attendeeLimit: Int = 0,var isAttendeeLimitReached: Boolean = false)

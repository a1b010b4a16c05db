/*
 * Serializable record of an attendee cap and whether it has been hit.
 */
package meeting.model

import kotlinx.serialization.Serializable

@Serializable
data class AttendeeLimitObject(
    var attendeeLimit: Int = 0,
    var isLimitReached: Boolean = false
)

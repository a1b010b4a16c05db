package meeting.model

import kg0.u_2
import meeting.request.EntityState

/**
 * Duration defaults to one hour, and the end time, recurrence and repeat end date are optional, so
 * a plain one-off session needs only the start fields.
 */
data class SessionEventDetails(
    var zuid: String,
    var entityState: EntityState,
    var ZSOID: String,
    var sessionID: String,
    var meetingKey: String,
    var timezone: String?,
    var startTime: u_2,
    var startTimeInMilli: Long?,
    var timeToStart: Long,
    var endTime: u_2? = null,
    // one hour
    var durationInMilli: Long = 3600000L,
    var isRecurring: Boolean = false,
    var repeatCount: Int = 0,
    var repeatEndDate: u_2? = null
)

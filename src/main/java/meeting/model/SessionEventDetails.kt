/*
 * Mutable record of one session event: owner, entity state, meeting identifiers, start timing and
 * optional recurrence.
 */
package meeting.model

import kotlinx.datetime.LocalDateTime
import meeting.request.EntityState

/**
 * Every field up to timeToStart must be supplied, while the rest default to no end time, a fixed
 * duration and no recurrence.
 */
data class SessionEventDetails(
    var zuid: String,
    var entityState: EntityState,
    var ZSOID: String,
    var sessionID: String,
    var meetingKey: String,
    var timezone: String?,
    var startTime: LocalDateTime,
    var startTimeInMilli: Long?,
    var timeToStart: Long,
    var endTime: LocalDateTime? = null,
    // one hour
    var durationInMilli: Long = 3600000L,
    var isRecurring: Boolean = false,
    var repeatCount: Int = 0,
    var repeatEndDate: LocalDateTime? = null
)

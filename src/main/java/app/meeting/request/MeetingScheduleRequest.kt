/*
 * Collects the details of a scheduled meeting under a required zuid and zsoid. Every other field
 * is optional and defaults to null, except recurring, which defaults to false.
 */
package app.meeting.request

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import meeting.request.AbstractRequest2

/**
 * Only zuid is passed to AbstractRequest2, so AbstractRequest2 supplies the request type.
 */
class MeetingScheduleRequest(
        override var zuid: String,
        var ownerId: String? = null,
        var zsoid: String,
        var meetingTime: JsonArray? = null,
        var topic: String? = null,
        var joinUrl: String? = null,
        var host: LocalDateTime? = null,
        var location: String? = null,
        var startTime: Long? = null,
        var recurring: Boolean = false,
        var recurrence: JsonArray? = null,
        var agenda: String? = null,
        var roomId: String? = null,
        var ticket: String? = null)
    :AbstractRequest2(zuid)

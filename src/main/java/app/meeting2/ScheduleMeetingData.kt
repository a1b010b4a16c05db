package app.meeting2

import app.meeting.request.Contact

/**
 * Only the nullable fields have defaults. The flags are nullable Booleans, so null is possible
 * besides true or false. isPastSession defaults to true.
 */
data class ScheduleMeetingData(
    var meetingKey: String,
    var zuid: String,
    var title: String,
    var timeInMilliSec: Long,
    var duration: String,
    var timezone: String,
    var host: Contact? = null,
    var coHost: ArrayList<Contact?>? = arrayListOf(),
    var participants: ArrayList<Contact?>? = arrayListOf(),
    var instanceId: String? = null,
    var agenda: String? = null,
    var type: String,
    var isRecurrence: Boolean? = false,
    var isPastSession: Boolean? = true,
    var isStaticMeeting: Boolean? = false,
    var isVideoMeeting: Boolean? = true,
    /** The user's role in the meeting ("participant" cannot manage it or list its participants). */
    var role: String? = null
)

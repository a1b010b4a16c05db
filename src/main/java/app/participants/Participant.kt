/*
 * Immutable record of one participant, joining attendee details, a background colour, an untyped
 * renderer and a fit mode.
 */
package app.participants

import app.meeting.components.VideoFitMode
import app.session.model.MeetingAttendee

data class Participant(
    val clientId: String,
    val details: MeetingAttendee,
    val bgColor: Long,
    val renderer: Any?,
    val scalingType: VideoFitMode = VideoFitMode.FILL
) {
    /**
     * Rebuilt on each read, e.g. name A with clientId 7 gives "[A : 7]".
     */
    val displayLabel: String
        get() = "[${details.name} : ${clientId}]"
}

/*
 * Wraps a ConferenceType as a function value that returns its participant list on each call.
 */
package app.participants

import app.session.model.MeetingAttendee

class ParticipantListProvider(private val receiver: ConferenceType) : () -> List<MeetingAttendee> {
    override operator fun invoke(): List<MeetingAttendee> {
        return receiver.getParticipantList()
    }
}

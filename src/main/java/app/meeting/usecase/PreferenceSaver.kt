/*
 * Passes a preference key and a Boolean value, both fixed at construction, to
 * MeetingController.setParticipantMuted on each save call.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class PreferenceSaver constructor(
    private val preference: String,
    private val value: Boolean,
    private val meetingRepository: MeetingController
) {

    fun save() {
        return meetingRepository.setParticipantMuted(
            preference = preference,
            value = value
        )
    }
}

/*
 * Reads the count from MeetingController.getParticipantCount synchronously on each call; nothing
 * is cached here.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class ParticipantCountProvider constructor(
    private val meetingRepository: MeetingController
) {

    fun getParticipantCount(): Int {
        return meetingRepository.getParticipantCount()
    }
}

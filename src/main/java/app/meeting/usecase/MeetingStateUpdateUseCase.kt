/*
 * Writes the given AttendanceState to the controller through setPreferences, returning nothing and
 * checking nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingStateUpdateUseCase(private val meetingRepository: MeetingController) {
    fun updateState(state: AttendanceState) {
        meetingRepository.setPreferences(state)
    }
}

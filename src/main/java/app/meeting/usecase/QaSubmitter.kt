/*
 * Submits the question given at construction as a broadcast question, tagged with the member's
 * userId and name.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository
import meeting.MeetingMember

class QaSubmitter(
    private val question: String,
    private val member: MeetingMember,
    private val qaRepository: QaRepository
) {
    suspend fun submitQuestion() {
        qaRepository.addBroadcastQuestion(question, member.userId, member.name)
    }
}

/*
 * observeChatHistory returns QaRepository.getQuestions as is, a MeetingResult wrapping a Flow of
 * Question lists.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository
import qna.Question
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ObserveChatHistoryUseCase(
private val qaRepository: QaRepository) {
    fun observeChatHistory(): MeetingResult<Flow<List<Question>>> = qaRepository.getQuestions()
}

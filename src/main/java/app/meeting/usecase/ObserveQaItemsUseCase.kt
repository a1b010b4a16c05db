/*
 * observeQaItems returns QaRepository.getQAObject unchanged, a MeetingResult wrapping a Flow of
 * QaSettings values.
 */
package app.meeting.usecase

import app.meeting.api.QaSettings
import app.meeting.repository.QaRepository
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ObserveQaItemsUseCase(
    private val qaRepository: QaRepository) {
    fun observeQaItems(): MeetingResult<Flow<QaSettings>> = qaRepository.getQAObject()
}

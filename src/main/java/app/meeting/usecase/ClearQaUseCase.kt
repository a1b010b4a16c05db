package app.meeting.usecase

import app.meeting.repository.QaRepository

class ClearQaUseCase(private val qaRepository: QaRepository) {
    /**
     * Signals a refresh on the Q&A repository (emitRefresh); returns nothing.
     */
    suspend fun clearQa() {
        qaRepository.emitRefresh()
    }
}

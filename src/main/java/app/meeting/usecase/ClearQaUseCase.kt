package app.meeting.usecase

import app.meeting.repository.QaRepository

class ClearQaUseCase(private val qaRepository: QaRepository) {
    /**
     * Delegates to clearQa on the Q&A repository; returns nothing.
     */
    suspend fun clearQa() {
        qaRepository.clearQa()
    }
}

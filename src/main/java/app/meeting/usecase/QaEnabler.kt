/*
 * Suspending call that forwards the stored enabled flag to QaRepository.setLoading and returns
 * Unit.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository

class QaEnabler(
    private val enabled: Boolean,
    private val qaRepository: QaRepository,
) {

    suspend operator fun invoke() {
        qaRepository.setLoading(enabled)
    }
}

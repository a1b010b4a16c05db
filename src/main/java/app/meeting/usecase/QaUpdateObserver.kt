/*
 * On invoke, exposes the QaRepository's refreshFlow, a SharedFlow of Unit signals, without a
 * MeetingResult wrapper.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository
import kotlinx.coroutines.flow.SharedFlow

class QaUpdateObserver(
    private val qaRepository: QaRepository,
) {
    operator fun invoke(): SharedFlow<Unit> = qaRepository.refreshFlow
}

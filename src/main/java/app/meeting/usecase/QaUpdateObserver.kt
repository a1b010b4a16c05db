package app.meeting.usecase

import app.meeting.repository.QaRepository
import zf0.n0_2

class QaUpdateObserver(
    private val qaRepository: QaRepository,
) {
    /**
     * Returns the repository's update stream as is, without wrapping it.
     */
    operator fun invoke(): n0_2<Unit> = qaRepository.observeUpdates()
}

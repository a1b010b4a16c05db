/*
 * Suspend use case whose execute calls getQuestionList on QaRepository and returns its
 * MeetingResult of Unit; the dispatcher is only forwarded to BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class QaFetchAction(
    private val qaRepository: QaRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return qaRepository.getQuestionList()
    }
}

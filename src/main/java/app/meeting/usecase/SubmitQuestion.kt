/*
 * Use case that forwards one Q&A question, with its token, anonymity flag and type, to the Q&A
 * repository. It runs on the Default dispatcher unless another is given.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult
import qna.QuestionType

/** Sends a question (or, anonymously, one without its asker) to the session's Q&A. */
class SubmitQuestion(
    private val token: String,
    private val question: String,
    private val anonymous: Boolean,
    private val questionType: QuestionType,
    private val qaRepository: QaRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    /**
     * The repository's result is returned unchanged; nothing here retries or maps errors.
     */
    override suspend fun execute(): MeetingResult<Unit> =
        qaRepository.submitQuestion(token, question, anonymous, questionType)
}

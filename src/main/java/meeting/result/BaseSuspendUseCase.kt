/*
 * Subclasses implement execute; invoke runs it on the given dispatcher and returns its result, or
 * logs any throwable it raises and returns a Failure wrapping it instead of rethrowing.
 */
package meeting.result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import meeting.util2.Logger2

abstract class BaseSuspendUseCase<ResultType>(
    private val dispatcher: CoroutineDispatcher,
) {

    private val TAG = "ZMBaseSuspendUseCase"

    suspend operator fun invoke(): MeetingResult<ResultType> {
        return withContext(dispatcher) {
            runCatching {
                execute()
            }.getOrElse { throwable ->
                Logger2.instance.logDebug(TAG, "Exception in ZMBaseSuspendUseCase: ${throwable.stackTraceToString()}")
                MeetingResult.Failure(
                    MeetingError2(
                        cause = throwable,
                        message = "Unhandled exception in ZMBaseSuspendUseCase: ${throwable.message}"
                    )
                )
            }
        }
    }

    @Throws(InterruptedException::class, MeetingException::class)
    abstract suspend fun execute(): MeetingResult<ResultType>
}
